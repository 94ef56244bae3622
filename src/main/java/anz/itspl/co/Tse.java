/*
 * Serves as a menu screen with three image buttons: imageView2 opens Enquiry2, imageView3 opens
 * Call_list, and imageView4 opens the ContactList chat screen. onCreate chooses the compact layout
 * only when the display is at most 480 pixels high and 320 wide. Pressing back does not leave
 * directly; it asks for logout confirmation and finishes the activity only on OK.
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

public class Tse extends Activity {
	public static ProgressDialog pDialog;
	/**
	 * Refreshed on every onCreate from a local DisplayMetrics, so the static metrics field above
	 * is never filled by this class.
	 */
	public static int dpi,height,width;
    public static DisplayMetrics metrics = new DisplayMetrics();
	public ImageView calldata, createdata,chat;
	public static String newsName;
	public static int cnt = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 dpi = metrics.densityDpi; 
		 height = metrics.heightPixels; 
		 width = metrics.widthPixels;
		 Log.i("Tab", "Tab"+height+"----"+width);
		 // small screens get the compact layout
		 if(height<=480&& width<=320){
		        Log.i("Tab", "Tab");
		        setContentView(R.layout.tse_s);

		    } else {
		        setContentView(R.layout.tse);
		    }
		createdata = (ImageView) findViewById(R.id.imageView2);
		calldata = (ImageView) findViewById(R.id.imageView3);
		chat = (ImageView) findViewById(R.id.imageView4);

		createdata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Tse.this, Enquiry2.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		});
		
		calldata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Tse.this, Call_list.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);

			}
		});
		chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unlike the other two buttons, this launch sets no custom transition, so the
				// system default animation applies.
				Intent in = new Intent(Tse.this, ContactList.class);
				startActivity(in);
				
				

			}
		});
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set the message to display
		alertDialogBuilder.setNegativeButton("Cancel", null);
		// Cancel has no listener and only closes the dialog; setCancelable(true) also lets back or
		// an outside tap close it without finishing the activity.
		alertDialogBuilder.setMessage("Are you sure you want to Logout")
				.setCancelable(true)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// if this button is clicked, close current
						// activity
						dialog.cancel();
						Tse.this.finish();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}
}
