/*
 * Shows a static woodborer screen, choosing the compact layout only when the display is at most
 * 480 pixels high and 320 wide. It then dismisses PestControl.pDialog, so PestControl must have
 * shown that dialog before starting this activity.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Woodborer extends Activity{
	
	public static int dpi,height,width;
    public static DisplayMetrics metrics = new DisplayMetrics();
	
	

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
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
		        setContentView(R.layout.woodborer_s);

		    } else {
		        setContentView(R.layout.woodborer);
		    }
		PestControl.pDialog.dismiss();
		

	}

	protected boolean isRouteDisplayed() {
		return false;
	}
}
