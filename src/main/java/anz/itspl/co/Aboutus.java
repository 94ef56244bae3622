/*
 * Shows the about screen in one of two layouts picked from the display's pixel size, then closes
 * the progress dialog that MainActivity keeps in a static field.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Aboutus  extends Activity{
	public static int dpi;
	public static int width; 
	public static  int height;
	public static DisplayMetrics metrics = new DisplayMetrics();
	@Override
	protected  void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
			DisplayMetrics dm = new DisplayMetrics ();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			dpi = dm.densityDpi;
			height = dm.heightPixels;
			width = dm.widthPixels;
			Log.i("Tab","Tab"+height+"----"+width);
			
			
			// Both bounds must hold, so a 320x480 screen gets the compact layout while a 480x800
			// screen gets the full one.
			if(height<=480  && width<=320)
			{
			Log.i("Tab","Tab");
			setContentView(R.layout.aboutus_s);
			}
			else
			{
				setContentView(R.layout.aboutus);
			}
	
		MainActivity.pDialog.dismiss();
	}
	
	 


	protected boolean isRouteDisplayed() {
		return false;
	}

	


}
