/*
 * Shows a fixed screen whose layout depends on display size, storing density, height and width in
 * static fields, then closes the progress dialog that PestControl keeps in a static field.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Rodent extends Activity 
{
	public static DisplayMetrics metrics = new DisplayMetrics ();
   public static int dpi, height, width;
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dpi = metrics.densityDpi;
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        Log.i("Tab", "Tab"+height +"----"+ width);
        {
        	// Both limits must hold: a 240x320 screen gets rodent_s, while a 480x800 screen gets
        	// rodent because both sizes exceed their limits.
        	if( (height<=480)&&((width<=320)))
        	{
        		Log.i("Tab", "Tab" );
            	setContentView(R.layout.rodent_s);
                	}
        	else
        	{
        		setContentView(R.layout.rodent);
        	}
        }
  
       
      
       PestControl.pDialog.dismiss();
       
    }
    
    protected boolean isRouteDisplayed() 
    {
        return false;
    }
}
