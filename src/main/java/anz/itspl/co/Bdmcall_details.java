/*
 * Shows five image buttons for a call and opens a matching screen for each: Bdmfollowup_list, Ni1,
 * Ptcna1, Survey_list3 and Confirm1, each entered with the push-down animation. The layout is
 * chosen by screen size, and the screen's dpi, height and width are kept in static fields.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Bdmcall_details extends Activity
{
	
	public ImageView followup;
	public ImageView notintersted;
	public ImageView ptcna;
	public ImageView survey;
	public ImageView confirm;
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi,height,width;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This local shadows the static metrics field, so only dpi, height and width are published
		// as statics.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 dpi = metrics.densityDpi;
		 height = metrics.heightPixels;
		 width = metrics.widthPixels;
		
		Log.i("Tab", "Tab"+height+"----"+width);
		// The small layout is used only when height is at most 480 and width at most 320 pixels,
		// so 320x480 gets bdmcall_details_s.
		if(height<=480 && width<=320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.bdmcall_details_s);
			
		}
		else{
			
			setContentView(R.layout.bdmcall_details);
		}
		
		 // View ids are not in button order (imageView2 follow-up, 3 ptcna, 4 confirm, 5
		 // notintersted, 6 survey). Both layouts need all five, or the setOnClickListener calls
		 // below fail.
		 followup = (ImageView)findViewById(R.id.imageView2);
		 notintersted = (ImageView)findViewById(R.id.imageView5); 
		 ptcna = (ImageView)findViewById(R.id.imageView3); 
		 survey = (ImageView)findViewById(R.id.imageView6); 
		 confirm = (ImageView)findViewById(R.id.imageView4); 
		 
		 
		 
		 
		 followup.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details.this,Bdmfollowup_list.class);
				    startActivity(in);
				    // This is called right after startActivity so that the push-down pair replaces
				    // the default transition. This screen is not finished, so back returns here.
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 notintersted.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details.this,Ni1.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 ptcna.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details.this,Ptcna1.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 
		
		 
		 survey.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details.this,Survey_list3.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 confirm.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details.this,Confirm1.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 
		 
		 
		 }
	
	protected boolean isRouteDisplayed() {
		return false;
	}
	
}
