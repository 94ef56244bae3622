/*
 * Supervisor home screen with three icons: survey opens Sup_Survey_list, service opens the
 * Supervisor1 submenu, and chat opens ContactList. onCreate stores the display density and pixel
 * size in public static fields, picks a compact layout for small screens, then attaches the click
 * handlers. Back is intercepted and asks for logout confirmation before the screen closes.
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

public class Supervisor extends Activity
{
	
	public static ProgressDialog pDialog;
	public static String newsName;
	public ImageView survey,service,chat;
	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Overwritten on every onCreate, so other classes reading them see the values from the most
	 * recent creation of this screen.
	 */
	public static int dpi, height, width;
	static final String TAG_userid = "userid";
	public static int cnt=0;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		// Both bounds must hold. A 320x480 screen gets supervisor_s, while 480x320 landscape gets
		// supervisor, because its width is 480.
		if(height<=480 && width<=320)
		{
			Log.i("Tab", "Tab");
			setContentView(R.layout.supervisor_s);
		}
		else
		{
			setContentView(R.layout.supervisor);
		}
		
		survey=(ImageView)findViewById(R.id.imageView2);
		service=(ImageView)findViewById(R.id.imageView3);
		chat=(ImageView)findViewById(R.id.imageView4);
		
		survey.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(Supervisor.this,Sup_Survey_list.class);
				startActivity(in);
				// The push-down animations replace the default transition for survey and service.
				// Chat opens with the default one.
				overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);	
			}
		});
		chat.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(Supervisor.this,ContactList.class);
				startActivity(in);
				
				
			}
		});
		service.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent in=new Intent(Supervisor.this,Supervisor1.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);
				
				
			}
		});
		
	}


	
	/**
	 * Returns a constant false, and nothing in this class calls it.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
	
	

	/**
	 * Back does not close the screen directly. A dialog asks first, and only OK calls finish.
	 * Cancel has no listener and just dismisses the dialog, and since it is cancelable, back or an
	 * outside tap also dismiss it without leaving.
	 */
	@Override
	public void onBackPressed() 
	  {
							
							
						
							AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Supervisor.this);
							alertDialogBuilder.setNegativeButton("Cancel", null);
							alertDialogBuilder
									.setMessage("Are you sure you want to Logout")
									.setCancelable(true)
									.setPositiveButton("OK",
											new DialogInterface.OnClickListener() 
											{
												public void onClick(
														DialogInterface dialog,
														int id) 
												{
													dialog.cancel();
													finish();
											
													
												} 
											});
							AlertDialog alertDialog = alertDialogBuilder.create();
							alertDialog.show();
					
	    

	    
	  }
	
	}
