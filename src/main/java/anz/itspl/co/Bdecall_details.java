/*
 * Chooses a small or full call-details layout from the display's pixel size, then wires five image
 * buttons so that each opens its own screen (Bdefollowup_list, Ni, Ptcna, Survey_list or Confirm)
 * with a push-down animation. The measured density, width and height go into static fields, which
 * hold the values from the latest onCreate of this class.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Bdecall_details extends Activity{
	
	public ImageView followup, ptcna, confirm, notintersted, survey;
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Static, so they are shared by every instance and overwritten on each onCreate; the pixel
	 * sizes are for the orientation current at that moment.
	 */
	public static int width,height, dpi;
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
       
        
        // This local object shadows the static metrics field, so only the local one is filled by
        // getMetrics below.
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width=metrics.widthPixels;
		Log.i("Tab","Tab" + height + "----" + width);
		
		
		// Both bounds must hold. A portrait 320x480 screen (width 320, height 480) gets the small
		// layout, while the same device in landscape (width 480, height 320) fails the width test
		// and gets the full one.
		if(height <= 480 && width <= 320){
			Log.i("Tab","Tab");
			setContentView(R.layout.bdecall_details_s);
		}	
		else{
			setContentView(R.layout.bdecall_details);
		}
		
        
        // Both layouts must define imageView2 through imageView6; a missing id makes findViewById
        // return null, and the setOnClickListener call that follows would throw.
        followup = (ImageView)findViewById(R.id.imageView2);
        notintersted = (ImageView)findViewById(R.id.imageView5);
        ptcna = (ImageView)findViewById(R.id.imageView3);
        survey = (ImageView)findViewById(R.id.imageView6);
        confirm = (ImageView)findViewById(R.id.imageView4);
    		
    		followup.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details.this,Bdefollowup_list.class);
                    startActivity(in);
                  
                  // Called right after startActivity, so the push-down animations replace the
                  // default transition for this launch.
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		notintersted.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details.this,Ni.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		ptcna.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details.this,Ptcna.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		
    		survey.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details.this,Survey_list.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details.this,Confirm.class);
                    startActivity(in);
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
        
    }    
    
    protected boolean isRouteDisplayed() {
		return false;
	} 
}
