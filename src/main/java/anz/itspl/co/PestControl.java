/*
 * Shows a menu of six pest types, each an image button that opens that pest's screen with a
 * push-down animation. onCreate records screen density and size in static fields, chooses a small
 * or normal layout, and dismisses the progress dialog left open by Services. Each tap runs the
 * same sequence: start the pest activity, set the transition, then create and show a "Loading"
 * dialog that is stored in the static pDialog. That dialog is not dismissed in this class, and the
 * static field is the only reference to it.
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

public class PestControl extends Activity {
	/**
	 * Replaced on every tap, so after several taps it refers only to the latest dialog.
	 */
	public static ProgressDialog pDialog;

public ImageView 	bedbug,rodent,cockroach,mosquito,woddborer,honeybee;
public static DisplayMetrics metrics = new DisplayMetrics();
 public static int dpi;
 public static int height;
 public static int width;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	 dpi=  metrics.densityDpi;
	 height = metrics.heightPixels;
	 width = metrics.widthPixels;
	Log.i("Tab", "Tab"+height+"----"+width);
	// Both limits must hold for the small layout: 320x480 uses pestcontrol_s, and any wider or
	// taller screen uses pestcontrol.
	if(height <= 480 && width <= 320){
		Log.i("Tab", "Tab");
		setContentView(R.layout.pestcontrol_s);
	} else {
		setContentView(R.layout.pestcontrol);
	}
	
	// Services.pDialog must already exist when this screen opens, or this call throws.
	Services.pDialog.dismiss();
	// Buttons are bound by view ID, and the ID numbers do not follow the order of the fields.
	bedbug=(ImageView)findViewById(R.id.imageView2);
	rodent=(ImageView)findViewById(R.id.imageView5);
	cockroach=(ImageView)findViewById(R.id.imageView3);
	mosquito=(ImageView)findViewById(R.id.imageView6);
	woddborer=(ImageView)findViewById(R.id.imageView4);
	honeybee=(ImageView)findViewById(R.id.imageView7);
	
	bedbug.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent in = new Intent(PestControl.this, Bedbug.class);
			startActivity(in);
			// Must come straight after startActivity to apply the push-down animation to this
			// transition instead of the default one.
			overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
			// The dialog is attached to this activity and shown after the pest screen has already
			// been started.
			pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
		}
	});
	
rodent.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Same start, animation and dialog sequence as the bed bug button, opening Rodent.
			Intent in = new Intent(PestControl.this, Rodent.class);
			startActivity(in);
			overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
			pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
		}
	});
cockroach.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Same sequence, opening Cockroach.
		Intent in = new Intent(PestControl.this, Cockroach.class);
		 startActivity(in);
		 overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
		 pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
	}
});

mosquito.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Same sequence, opening Mosquito.
		Intent in = new Intent(PestControl.this, Mosquito.class);
		 startActivity(in);
		 overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
		 pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
	}
});

woddborer.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Same sequence, opening Woodborer.
		Intent in = new Intent(PestControl.this, Woodborer.class);
		 startActivity(in);
		 overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
		 pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
	}
});

honeybee.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		// Same sequence, opening Honeybee; this is the sixth and last button.
		Intent in = new Intent(PestControl.this, Honeybee.class);
		 startActivity(in);
		 overridePendingTransition(R.anim.push_down_in,
					R.anim.push_down_out);
		 pDialog = new ProgressDialog(
					PestControl.this);
			// Set progressdialog message
			pDialog
					.setMessage("Loading Please wait...");
			pDialog.setIndeterminate(false);
			// Show progressdialog
			pDialog.setCancelable(true);
			pDialog.show();
	}
});
}
protected boolean isRouteDisplayed() {
	return false;
}
}
