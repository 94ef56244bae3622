package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public class Mosquito extends Activity {
	public static int dpi,height,width;
	public static DisplayMetrics metrics = new DisplayMetrics();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 DisplayMetrics metrics = new DisplayMetrics(); 
	        // This fills the local metrics, not the static field of the same name; only dpi,
	        // height and width are stored statically.
	        getWindowManager().getDefaultDisplay().getMetrics(metrics);         
	        dpi = metrics.densityDpi;
	        height = metrics.heightPixels;
	        width= metrics.widthPixels;
	        
	        Log.i("Tab","Tab"+height+"----"+width);
			if(height<=480 && width<=320)
			{
						
				Log.i("Tab","Tab");
				setContentView(R.layout.mosquito_s);
				
			}
			else
			{
				setContentView(R.layout.mosquito);
			}
			
       // Closes the progress dialog held by PestControl once the layout is set.
       PestControl.pDialog.dismiss();
	}

	protected boolean isRouteDisplayed() {
		return false;
	}
	

}
