/*
 * Shows a menu screen with three image buttons that open the survey list, the service list and the
 * chat contact list. onCreate stores the screen's density and size in static fields and picks a
 * smaller layout for small screens. It then dismisses MainActivity's progress dialog before wiring
 * the buttons, and pressing back asks for confirmation before finishing.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.xabber.android.ui.ContactList;

public class Om_Login extends Activity{
	public static DisplayMetrics metrics = new DisplayMetrics();

	public ImageView service,chat,survey;
	 /**
	  * Overwritten on every onCreate and public static, so other classes see the values of the
	  * last screen created.
	  */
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
	// The small layout is used only when both limits hold: 320x480 gets om_login_s, while 480x800
	// gets om_login.
	if(height <= 480 && width <= 320){
		Log.i("Tab", "Tab");
		setContentView(R.layout.om_login_s);
	} else {
		setContentView(R.layout.om_login);
	}
	
	// Closes the dialog MainActivity showed while opening this screen; MainActivity.pDialog must
	// already be set or this throws.
	MainActivity.pDialog.dismiss();
	
	survey=(ImageView)findViewById(R.id.imageView2);
	service=(ImageView)findViewById(R.id.imageView3);
	chat=(ImageView)findViewById(R.id.imageView4);
	
	survey.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
   
			Intent in = new Intent(Om_Login.this, OmSurvey_list.class);
			startActivity(in);
			

		}
	});
	
	service.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent in = new Intent(Om_Login.this, OmService_list.class);
			startActivity(in);

		}
	});
	
	chat.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Chat opens the contact list activity from the bundled Xabber library.
			Intent in = new Intent(Om_Login.this, ContactList.class);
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
	// A null listener means Cancel only closes the dialog and the user stays on this screen.
	alertDialogBuilder.setNegativeButton("Cancel",null);
	alertDialogBuilder
			.setMessage("Are you sure you want to Logout")
			.setCancelable(true)
			.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
							// Finishing this activity is the whole logout step here; no other
							// state is cleared.
							finish();
						}
					});

	AlertDialog alertDialog = alertDialogBuilder.create();
	alertDialog.show();
}
}
