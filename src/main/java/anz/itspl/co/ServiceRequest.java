/*
 * Shows a fixed screen, choosing a small layout for displays no larger than 320 by 480 pixels,
 * storing density and size in static fields, and closing MainActivity's static progress dialog
 * once the content is set.
 */
package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class ServiceRequest extends Activity 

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
        if( (height<=480)&&((width<=320)))
        	{
        		Log.i("Tab", "Tab" );
            	setContentView(R.layout.enq_page_s);
                	}
        	else
        	{
        		setContentView(R.layout.enq_page);
        	}
        }
        
       // MainActivity.pDialog is a static field and must already hold a dialog here, otherwise
       // this call throws NullPointerException.
       MainActivity.pDialog.dismiss();
       
    }
    
    protected boolean isRouteDisplayed() 
    {
        return false;
    }
}
