/*
 * Shows a share screen whose buttons open the Facebook or Twitter activity with a push-down
 * transition. onCreate picks the compact layout only for displays at most 480 pixels high and 320
 * wide. It then dismisses MainActivity.pDialog, so MainActivity must have shown that dialog before
 * starting this screen.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class Tell_Friend extends Activity {

	public Button fb,twt,li;
	/**
	 * Overwritten by every onCreate with the current display's density and size; onCreate fills a
	 * local DisplayMetrics, so the static metrics field keeps its initial empty values.
	 */
	public static int dpi,height,width;
    public static DisplayMetrics metrics = new DisplayMetrics();

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 dpi = metrics.densityDpi; 
		 height = metrics.heightPixels; 
		 width = metrics.widthPixels;
		 Log.i("Tab", "Tab"+height+"----"+width);
		// small screens get the compact layout
		 if(height<=480&& width<=320){
		        Log.i("Tab", "Tab");
		        setContentView(R.layout.ac_home_s);

		    } else {
		        setContentView(R.layout.ac_home);
		    }
		MainActivity.pDialog.dismiss();
		
		fb = (Button)findViewById(R.id.button_share_facebook);
		twt = (Button)findViewById(R.id.button_share_twitter);
		fb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Tell_Friend.this, Facebook.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
				
			}
		});
		
		twt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Tell_Friend.this, Twitter.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
				
			}
		});

	}

	protected boolean isRouteDisplayed() {
		return false;
	}

}
