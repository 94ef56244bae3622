/*
 * Shows a menu of three service images and opens the matching screen for each. onCreate records
 * the display's pixel size and density in static fields, picks a compact or normal layout, and
 * closes MainActivity.pDialog. Each image's click starts PestControl, Landscaping or Cleaning with
 * a push-down transition, then shows a new cancelable "Loading" dialog held in the static pDialog.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Services extends Activity {
	public ImageView pestcontrol,landscaping,cleaning;
	/**
	 * Overwritten on every onCreate with the current display's values.
	 */
	public static int width ;
	public static int height ;
	public static int dpi ;
	public static ProgressDialog pDialog;
	public static DisplayMetrics metrics = new DisplayMetrics();
	
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  DisplayMetrics metrics = new DisplayMetrics();
  getWindowManager().getDefaultDisplay().getMetrics(metrics);
  dpi = metrics.densityDpi;
  height = metrics.heightPixels;
  width = metrics.widthPixels;

  Log.i("Tab", "Tab"+height+"----"+width);
  // Compact layout only when both limits hold, so 320x480 takes services_s and 480x800 takes
  // services.
  if (height <= 480 && width <= 320) {
	  Log.i("Tab", "Tab");
	 setContentView(R.layout.services_s);
  } else {
   setContentView(R.layout.services);
  }
  // MainActivity.pDialog must already hold a dialog here, or this call fails.
  MainActivity.pDialog.dismiss();
  pestcontrol=(ImageView)findViewById(R.id.imageView2);
  landscaping=(ImageView)findViewById(R.id.imageView3);
  cleaning=(ImageView)findViewById(R.id.imageView4);
  
  
  pestcontrol.setOnClickListener(new View.OnClickListener() {

	  @Override
	  public void onClick(View v) {


		  Intent in = new Intent(Services.this,
				  PestControl.class);

		  startActivity(in);
		  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		  // Each click replaces the static reference, so only the most recent dialog is reachable
		  // through Services.pDialog.
		  pDialog = new ProgressDialog(Services.this);
		  pDialog.setMessage("Loading Please wait...");
		  pDialog.setIndeterminate(false);
		  pDialog.setCancelable(true);
		  pDialog.show();
	  }

  });
  
  landscaping.setOnClickListener(new View.OnClickListener() {

	  @Override
	  public void onClick(View v) {

		  Intent in = new Intent(Services.this,
				  Landscaping.class);


		  startActivity(in);
		  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		  pDialog = new ProgressDialog(Services.this);
		  pDialog.setMessage("Loading Please wait...");
		  pDialog.setIndeterminate(false);
		  pDialog.setCancelable(true);
		  pDialog.show();
	  }

  });
  
  cleaning.setOnClickListener(new View.OnClickListener() {

	  @Override
	  public void onClick(View v) {


		  Intent in = new Intent(Services.this,
				  Cleaning.class);

		  startActivity(in);
		  overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		  pDialog = new ProgressDialog(Services.this);
		  pDialog.setMessage("Loading Please wait...");
		  pDialog.setIndeterminate(false);
		  pDialog.setCancelable(true);
		  pDialog.show();
	  }

  });
  
 }

 /**
  * Returns false unconditionally.
  */
 protected boolean isRouteDisplayed() {
  return false;
 }
}
