package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Asks the player to rate the game; Home opens it on the sixth launch. Rate opens the game's store
 * page, Later only closes.
 */
public class RateApp extends Activity implements OnClickListener {

	Button rate, later;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rateapp);
		rate = (Button) findViewById(R.id.rateButton);
		later = (Button) findViewById(R.id.laterButton);
		rate.setOnClickListener(this);
		later.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rateButton:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName())));
			finish();
			break;

		case R.id.laterButton:
			finish();
			break;
		}
	}
}
