/*
 * Shows the splash layout, then opens MainActivity after a delay and finishes itself.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	private static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// postDelayed counts milliseconds, so the home menu starts two seconds after onCreate, and
		// finish keeps the splash off the back stack.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent in = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(in);
				SplashActivity.this.finish();
			}
		}, SPLASH_TIME);
	}
}
