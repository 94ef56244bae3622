/*
 * Menu screen that chooses a small or normal layout by screen size and routes three image buttons.
 * The first opens the appointment list, the second opens the chat contact list, and the third
 * opens call details. Back asks for confirmation before finishing.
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

public class Bde_login extends Activity{

	/**
	 * Static so that `Bdeappoint_list` can dismiss this dialog from its own `onCreate`.
	 */
	public static ProgressDialog pDialog;
	public static int dpi,height,width;
	public static DisplayMetrics metrics = new DisplayMetrics();
	
	public ImageView myAppoint, calldetails, chat;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi=metrics.densityDpi;
		height=metrics.heightPixels;
		width=metrics.widthPixels;
		Log.i("Tab","Tab"+height+"----"+width);
		if(height<=480 && width<=320){
			Log.i("Tab","Tab");
			setContentView(R.layout.bde_login_s);
		}
		else{

			setContentView(R.layout.bde_login);
		}
		
		myAppoint = (ImageView)findViewById(R.id.imageView2);
		calldetails = (ImageView)findViewById(R.id.imageView3);
		chat = (ImageView)findViewById(R.id.imageView4);
		
		myAppoint.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent in = new Intent(Bde_login.this, Bdeappoint_list.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
				// The dialog is created after `startActivity` within the same click. The new
				// activity's `onCreate` runs only after this handler returns, so the dialog exists
				// by the time `Bdeappoint_list` dismisses it.
				pDialog = new ProgressDialog(Bde_login.this);
				pDialog.setMessage("Loading Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
				
			}
		});
		
		chat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent in = new Intent(Bde_login.this, ContactList.class);
				startActivity(in);
				
			}
		});
		
		calldetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent in = new Intent(Bde_login.this,Bdecall_details.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out); 
				
			}
		});
		
	}
	
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Replaces the default Back behaviour. Only OK finishes this screen; Cancel or dismissing the
	 * dialog leaves it open.
	 */
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setNegativeButton("Cancel",null);
		alertDialogBuilder.setMessage("Are you sure you want to Logout").setCancelable(true)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				finish();
			}
		});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();	
	}
}
