/*
 * Shows the help layout and finishes when its back button is tapped, going back to the screen that
 * opened it.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Explains the three modes; opened from Home's help button.
 */
public class Help extends Activity {

	Button helpclose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		helpclose = (Button) findViewById(R.id.BackHelpButton);

		// The listener's only action is finish; no result is set.
		helpclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

	}

}
