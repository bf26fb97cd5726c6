/*
 * Shows the classic-mode help screen; game music starts in onCreate and stops in onPause, and the
 * back button only finishes the activity.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.welritia.libgdxstuffs.Music_Manager;

public class PlayHelpScreen extends Activity {

	Button helpclose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_classic_helpscreen);
		Music_Manager.game_Start();
		helpclose = (Button) findViewById(R.id.BackHelpButton);

		helpclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();		
			}
		});

	}

	/**
	 * Music stops whenever the screen leaves the foreground but restarts only in onCreate, not on
	 * resume.
	 */
	protected void onPause() {
		super.onPause();
		Music_Manager.game_stop();
	}

}
