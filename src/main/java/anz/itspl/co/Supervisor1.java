/*
 * Service submenu opened from Supervisor, with two icons that open Service_list5 and Service_list3
 * using a push-down transition. onCreate records the display density and size in public static
 * fields. It picks admin2_s when the screen is at most 320 wide and 480 high, and admin2
 * otherwise.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Supervisor1 extends Activity
{
	public ImageView amcservice,newservice;
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Rewritten on each onCreate. They are separate from the same-named statics in Supervisor.
	 */
	public static int dpi, height, width;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		// Both limits must hold. A 480x320 landscape screen has width 480, so it gets admin2.
		if(height<=480 && width<=320)
		{
			Log.i("Tab", "Tab");
			setContentView(R.layout.admin2_s);
		}
		else
		{
			setContentView(R.layout.admin2);
		}
		amcservice=(ImageView)findViewById(R.id.imageView2);
		newservice=(ImageView)findViewById(R.id.imageView3);
		amcservice.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(Supervisor1.this,Service_list5.class);
				startActivity(in);	
				overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);	
			}
		});
		newservice.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(Supervisor1.this,Service_list3.class);
				startActivity(in);	
				overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);	
			}
		});
		
	}
	/**
	 * Returns a constant false, and this class never calls it.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
}
