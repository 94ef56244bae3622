/*
 * Serves as a menu screen: it picks a layout from the display size and sends four image buttons to
 * Bdmappoint_list, Bdm1, ContactList and Bdmappoint_allot_list. The back key is intercepted with a
 * logout confirmation dialog, so the activity finishes only after the user agrees.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.xabber.android.ui.ContactList;

public class Bdm_login extends Activity {
	
	public ImageView myAppoint, calldetails, chat, allot;
	public static ProgressDialog pDialog;
	static final String TAG_EMPNAME = "uId";

	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Static values replaced on every onCreate with the current display's density, width and
	 * height.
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
		
		
		// Small layout only when height is at most 480 and width at most 320 pixels. A 320x480
		// portrait screen qualifies, but 480x320 landscape does not, because its width is 480.
		if(height <= 480 && width <= 320){
			Log.i("Tab","Tab");
			setContentView(R.layout.bdm_login_s);
		}	
		else{
			setContentView(R.layout.bdm_login);
		}
		
        
        // The four ids must be present in both bdm_login and bdm_login_s, or a null view makes the
        // listener setup below throw.
        myAppoint = (ImageView)findViewById(R.id.imageView2);
        calldetails = (ImageView)findViewById(R.id.imageView3);
        chat = (ImageView)findViewById(R.id.imageView4);
        allot = (ImageView)findViewById(R.id.imageView5);
        
        
    		myAppoint.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdm_login.this,Bdmappoint_list.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		
    		calldetails.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                	Intent in = new Intent(Bdm_login.this,Bdm1.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
    		chat.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // No overridePendingTransition follows here, so ContactList opens with the
                    // default transition, unlike the other three buttons.
                    Intent in = new Intent(Bdm_login.this,ContactList.class);
                    startActivity(in);
                }
            });
    		
    		allot.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent in = new Intent(Bdm_login.this,Bdmappoint_allot_list.class);
                    startActivity(in);
                  
                  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
            });
    		
        
    }    
    
    protected boolean isRouteDisplayed() {
		return false;
	}
    
    /**
     * super.onBackPressed is not called, so back never closes the activity directly; only the
     * dialog's OK button does.
     */
    public void onBackPressed() {
    	
      	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      	    // A null listener lets Cancel just dismiss the dialog and keep this screen open.
      	    alertDialogBuilder.setNegativeButton("Cancel", null);
      	        // Cancelable, so pressing back while the dialog shows dismisses it without logging
      	        // out.
      	        alertDialogBuilder.setMessage("Are you sure you want to Logout")
      	    .setCancelable(true)
      	    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
      	        public void onClick(DialogInterface dialog, int id) {
      	              dialog.cancel();
      	              // finish removes this screen and returns to whatever activity is beneath it
      	              // in the task.
      	              finish();
      	        }
      	    });
      	      
      	    AlertDialog alertDialog = alertDialogBuilder.create();
      	      alertDialog.show();
      	 }
    
    
}
