/*
 * Shows a fixed cockroach page in either the compact or the regular layout, stores density and
 * pixel size in static fields, and closes the progress dialog held by PestControl.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Cockroach extends Activity {
	
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int height;
	public static int width;
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);


	    // This shadows the static metrics field, which is never filled; only the three ints are
	    // stored.
	    DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		dpi = metrics.densityDpi;
		 height = metrics.heightPixels;
	  	 width = metrics.widthPixels;
		
		
		Log.i("Tab", "Tab"+height+"----"+width);
		
		if(height <= 480  && width <= 320){
		Log.i("Tab", "Tab");
		    setContentView(R.layout.cockroach_s);}
		else{
		    setContentView(R.layout.cockroach);
		  }
	    // This throws if PestControl.pDialog was never created.
	    PestControl.pDialog.dismiss();
	  }
	   protected boolean isRouteDisplayed() {
	     return false;
	  }
	}
