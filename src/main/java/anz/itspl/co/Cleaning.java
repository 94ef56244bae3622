/*
 * Shows a fixed cleaning page, using the compact layout when the screen is at most 320 wide and
 * 480 high, and records the screen's density and size in static fields.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Cleaning extends Activity{
	
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int height;
	public static int width;
	

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);
	    
	    // This local shadows the static metrics, which stays unfilled. Only dpi, height and width
	    // reach the statics.
	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		dpi = metrics.densityDpi;
		 height = metrics.heightPixels;
	  	  width = metrics.widthPixels;
		
		
		Log.i("Tab", "Tab"+height+"----"+width);
		
		if(height <= 480  && width <= 320){
		Log.i("Tab", "Tab");
		setContentView(R.layout.cleaning_s);}
		else{
		    setContentView(R.layout.cleaning);
		  }
		
		
		// Services.pDialog must exist before this screen starts.
		Services.pDialog.dismiss();
		}
	  
	   protected boolean isRouteDisplayed() {
	     return false;
	  }
	}
