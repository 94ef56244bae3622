/*
 * Shows the customer menu, with five image buttons that open profile editing, a service request
 * form, two history lists and a feedback screen. onCreate saves screen density and size in static
 * fields and picks the small layout only when the screen is at most 320 wide and 480 high. Every
 * button starts its screen with the same push-down transition. Pressing back asks to confirm
 * logout, and confirming finishes this activity.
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

public class Plogin extends Activity {

	public static DisplayMetrics metrics = new DisplayMetrics();

	public ImageView servicerequest, servicehistory, suggestion, profile, serviceplan;
	public static ProgressDialog pDialog;
	public static int dpi;
	public static int height;
	public static int width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Both conditions must hold: 320x480 loads customer_login_s, and 480x800 loads
		// customer_login.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.customer_login_s);
		} else {
			setContentView(R.layout.customer_login);
		}

		// Fields are bound by view ID, and the ID numbers do not follow the order of the buttons
		// on screen.
		profile = (ImageView) findViewById(R.id.imageView2);
		servicerequest = (ImageView) findViewById(R.id.imageView5);
		servicehistory = (ImageView) findViewById(R.id.imageView3);
		suggestion = (ImageView) findViewById(R.id.imageView6);
		serviceplan = (ImageView) findViewById(R.id.imageView4);

		servicerequest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A service request opens the Enquiry screen.
				Intent in = new Intent(Plogin.this, Enquiry.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);

			}
		});

		servicehistory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Service history opens History_list, while the service plan button below opens
				// History_list1.
				Intent in = new Intent(Plogin.this, History_list.class);
				startActivity(in);
				// Called right after startActivity so the animation applies to this transition.
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		});

		suggestion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Suggestions go to the Feedback screen.
				Intent in = new Intent(Plogin.this, Feedback.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);

			}
		});

		profile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Profile opens Edit_Profile.
				Intent in = new Intent(Plogin.this, Edit_Profile.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		});

		serviceplan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Plogin.this, History_list1.class);
				startActivity(in);
				overridePendingTransition(R.anim.push_down_in,
						R.anim.push_down_out);
			}
		});
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// Cancel has no listener, so it only closes the dialog.
		alertDialogBuilder.setNegativeButton("Cancel", null);
		alertDialogBuilder
				.setMessage("Are you sure you want to Logout")
				.setCancelable(true)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// OK closes the dialog and finishes this menu; no session state is
								// cleared here.
								finish();
							}
						});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
}
