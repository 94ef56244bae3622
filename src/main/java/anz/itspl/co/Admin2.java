/*
 * A two-button variant of the service submenu: imageView2 opens Service_list1 and imageView3 opens
 * Service_list2, each with a push-down transition. The layout is chosen by the same 480 by 320
 * pixel bound as the other screens.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Admin2  extends Activity {


	
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int width; 
	public static  int height;
	public ImageView newservice,servicecompleted,amcservice ;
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
					// A 320x480 display gets the compact layout; 320x534 exceeds the height bound
					// and gets the full one.
					if(height<=480  && width<=320)
					{
					Log.i("Tab","Tab");
					setContentView(R.layout.admin2_s);
					}else
					{
						setContentView(R.layout.admin2);
					}
				// Both ids must be present in admin2 and admin2_s, or the setOnClickListener calls
				// below throw on a null view.
				amcservice = (ImageView)findViewById(R.id.imageView2);
				newservice = (ImageView)findViewById(R.id.imageView3);
			
					
				
		
				amcservice.setOnClickListener(new View.OnClickListener() {		

					@Override
					public void onClick(View v) {

						Intent in = new Intent(Admin2.this,Service_list1.class );

						startActivity(in);
						overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
							

					}});
				newservice.setOnClickListener(new View.OnClickListener() {		

					@Override
					public void onClick(View v) {

						Intent in = new Intent(Admin2.this,Service_list2.class );
						startActivity(in);
						overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
							

					}});
			
			
		}
		/**
		 * Returns false; nothing in this class calls it.
		 */
		protected boolean isRouteDisplayed() {
			return false;
		}
}
