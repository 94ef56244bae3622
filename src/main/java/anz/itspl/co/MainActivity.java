/*
 * Home screen that picks a small or normal layout from the display size, then wires nine image
 * tiles so that each one opens its own screen with a slide animation and shows a loading dialog.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends Activity {
	public static String newsName;
	/**
	 * Static, so it can be reached from other classes; each tile click replaces it with a new
	 * dialog.
	 */
	public static ProgressDialog pDialog;
	public static int dpi,height,width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab","Tab"+height+"----"+width);
		// Both limits must hold: 480x320 gets activity_main_s, and any larger width or height gets
		// activity_main.
		if(height<=480 && width<=320)
		{
			Log.i("Tab","Tab");
			setContentView(R.layout.activity_main_s);
		}
		else
		{
			setContentView(R.layout.activity_main);
		}
		pDialog = new ProgressDialog(MainActivity.this);
		tile(R.id.imageView1, Aboutus.class);
		tile(R.id.imageView2, Services.class);
		tile(R.id.imageView3, Offer_list.class);
		tile(R.id.imageView4, Contactus.class);
		tile(R.id.imageView5, Tell_Friend.class);
		tile(R.id.imageView6, Quality.class);
		tile(R.id.imageView7, Info.class);
		tile(R.id.imageView8, Enquiry.class);
		tile(R.id.imageView9, Login.class);
	}

	/**
	 * Takes the tile's view id and the activity class to start when it is tapped.
	 */
	private void tile(int id, final Class<?> target) {
		ImageView image = (ImageView) findViewById(id);
		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(MainActivity.this, target);
				startActivity(in);
				// Must follow startActivity at once to replace the default transition with the
				// push_down pair.
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
				pDialog = new ProgressDialog(MainActivity.this);
				pDialog.setMessage("Loading Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				// The dialog is shown after the new screen is requested and is left open here; the
				// screen that starts must close it through the static field.
				pDialog.show();
			}
		});
	}
}
