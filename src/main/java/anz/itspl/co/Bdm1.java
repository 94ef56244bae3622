/*
 * Offers two image buttons on a layout chosen by display size. team opens Bdmcall_details1 and
 * self opens Bdmcall_details, each with a push-down animation.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Bdm1 extends Activity{
	
	public ImageView team, self;
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Static and overwritten by every onCreate with the current display's density and pixel size.
	 */
	public static int width,height, dpi;
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        
       
        
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width=metrics.widthPixels;
		Log.i("Tab","Tab" + height + "----" + width);
		
		
		// Both limits must hold for bdm1_s. For example, 480x800 fails them and uses bdm1.
		if(height <= 480 && width <= 320){
			Log.i("Tab","Tab");
			setContentView(R.layout.bdm1_s);
		}	
		else{
			setContentView(R.layout.bdm1);
		}
		
        
        // imageView2 and imageView3 must exist in both layouts, or the listener calls below throw
        // on a null view.
        team = (ImageView)findViewById(R.id.imageView2);
        self = (ImageView)findViewById(R.id.imageView3);
        
    		
    		team.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdm1.this,Bdmcall_details1.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		self.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdm1.this,Bdmcall_details.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		
        
    }    
    
    protected boolean isRouteDisplayed() {
		return false;
	} 
}
