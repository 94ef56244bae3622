/*
 * Shows the same five-button screen and layouts as Bdmcall_details, but the buttons open
 * Bdmfollowup_list1, Ni2, Ptcna2, Survey_list2 and Confirm2, each with the push-down animation.
 * The screen's dpi, height and width go into this class's own static fields.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Bdmcall_details1 extends Activity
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
		// Both bounds must hold for the small layout: 320x480 gets bdmcall_details_s, while
		// 480x800 gets bdmcall_details.
		if(height<=480 && width<=320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.bdmcall_details_s);
			
		}
		else{
			
			setContentView(R.layout.bdmcall_details);
		}
		
		 // The same view ids are used as in Bdmcall_details, and they are out of button order.
		 // Each layout must contain all five, or the listener setup below fails.
		 followup = (ImageView)findViewById(R.id.imageView2);
		 notintersted = (ImageView)findViewById(R.id.imageView5); 
		 ptcna = (ImageView)findViewById(R.id.imageView3); 
		 survey = (ImageView)findViewById(R.id.imageView6); 
		 confirm = (ImageView)findViewById(R.id.imageView4); 
		 
		 
		 
		 
		 followup.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details1.this,Bdmfollowup_list1.class);
				    startActivity(in);
				    // This screen stays open under the new one, so back returns to these buttons.
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 notintersted.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details1.this,Ni2.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 ptcna.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details1.this,Ptcna2.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 
		
		 
		 survey.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details1.this,Survey_list2.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 confirm.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent in=new Intent(Bdmcall_details1.this,Confirm2.class);
				    startActivity(in);
				    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
 
				}
	        });
		 
		 
		 
		 
		 }
	
	protected boolean isRouteDisplayed() {
		return false;
	}
	
}
