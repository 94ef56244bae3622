/*
 * Shows a contact screen, using the small contact_us_s layout when the display is at most 480 by
 * 320 pixels, then dismisses MainActivity's shared progress dialog.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Contactus extends Activity 
{

	/**
	 * Static, so after onCreate these hold the last measured density and pixel size for other
	 * classes.
	 */
	public static int dpi,height,width;
	public static DisplayMetrics metrics=new DisplayMetrics();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayMetrics metrics = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(metrics);
	       dpi= metrics.densityDpi;
	       height= metrics.heightPixels;
	       width= metrics.widthPixels;
	       
     	   Log.i("Tab","Tab"+height+"----"+width);
        if(height <=480  && width <=320 ){
            Log.i("Tab","Tab");
            setContentView(R.layout.contact_us_s);
                    }
        
        else{
        	setContentView(R.layout.contact_us);
        }
		
		// MainActivity.pDialog must be set before this screen opens.
		MainActivity.pDialog.dismiss();
		
		
	}
	
	
}
