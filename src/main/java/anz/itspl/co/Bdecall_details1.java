/*
 * Measures the display, picks the small or the full call-details layout, and attaches a click
 * handler to each of five image buttons. Each handler launches a separate screen
 * (Bdefollowup_list, Ni, Ptcna, Survey_list or Confirm) and then applies the push-down animation
 * pair. Density, width and height are kept in static fields that each onCreate overwrites.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Bdecall_details1 extends Activity{
	
	public ImageView followup, ptcna, confirm, notintersted, survey;
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Shared across instances of this class and replaced with the current display's values every
	 * time onCreate runs.
	 */
	public static int width,height, dpi;
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
       
        
        // getMetrics fills this local object; the static field of the same name is shadowed here
        // and isn't written.
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width=metrics.widthPixels;
		Log.i("Tab","Tab" + height + "----" + width);
		
		
		// Small layout only when height is 480 pixels or less and width 320 or less. For example,
		// 480x800 fails both tests and gets bdecall_details, and 320x480 passes both and gets
		// bdecall_details_s.
		if(height <= 480 && width <= 320){
			Log.i("Tab","Tab");
			setContentView(R.layout.bdecall_details_s);
		}	
		else{
			setContentView(R.layout.bdecall_details);
		}
		
        
        // The ids imageView2 to imageView6 have to exist in both layouts; otherwise a field stays
        // null and attaching its listener throws.
        followup = (ImageView)findViewById(R.id.imageView2);
        notintersted = (ImageView)findViewById(R.id.imageView5);
        ptcna = (ImageView)findViewById(R.id.imageView3);
        survey = (ImageView)findViewById(R.id.imageView6);
        confirm = (ImageView)findViewById(R.id.imageView4);
    		
    		followup.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details1.this,Bdefollowup_list.class);
                    startActivity(in);
                  
                  // overridePendingTransition must come straight after startActivity to apply to
                  // the activity being launched.
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		notintersted.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details1.this,Ni.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		ptcna.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details1.this,Ptcna.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		
    		survey.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details1.this,Survey_list.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		confirm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdecall_details1.this,Confirm.class);
                    startActivity(in);
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
        
    }    
    
    protected boolean isRouteDisplayed() {
		return false;
	} 
}
