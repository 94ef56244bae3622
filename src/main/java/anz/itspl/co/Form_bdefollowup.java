/*
 * Shows a form for recording the outcome of a follow-up and posts it, with GPS coordinates and the
 * logged-in user id, to a fixed server endpoint. Radio button listeners store a status string and
 * toggle the date, time and amount fields. Submit copies the text fields into string fields and
 * starts BDE_Summary, which posts them in the background. A reply with success equal to 1 opens
 * Bdefollowup_list and finishes this activity. The status is null if submit is pressed before any
 * radio button is clicked.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Form_bdefollowup extends Activity {
	SessionManager session;
	
	GPSTracker gps;
	static final String TAG_SUCCESS = "success";
	 public static DisplayMetrics metrics=new DisplayMetrics();
	 /**
	  * Static and shared by every instance of this class; each onCreate rewrites them from the
	  * default display.
	  */
	 public static int dpi,height,width;
	ImageView date,submit;
	 /**
	  * status comes only from the radio listeners; the other three are refreshed from the views on
	  * each submit click.
	  */
	 String datetxt,remarktxt,amnt,status;
	EditText project_name,flat,floor,remark,amount;
	 String project_nametxt,flattxt,floortxt;
	TextView sale_detail,datetime,time;
	RadioButton followup,no_int,ptc,survey,service;
	private static String bdesummary = "https://crm.example/app/mobile_file/bde_summary1.php";
	public static String name12;
	
	/**
	 * Replaced with a new dialog in each onPreExecute and dismissed in onPostExecute.
	 */
	private ProgressDialog pDialog;
	
	@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
DisplayMetrics metrics=new DisplayMetrics();
getWindowManager().getDefaultDisplay().getMetrics(metrics);
 dpi=metrics.densityDpi;
 height=metrics.heightPixels;
 width=metrics.widthPixels;
Log.i("Tab", "Tab"+height+"----"+width);
// The small layout needs both limits to hold: 480x320 picks form_s, while 480x480 or 800x480 picks
// form.
if(height<=480 && width<=320){
	Log.i("Tab", "Tab");
	setContentView(R.layout.form_s);	
}
else{
	setContentView(R.layout.form);	
}
 // Dismisses the dialog in MainActivity's static field; if that field is null this line throws a
 // NullPointerException.
 MainActivity.pDialog.dismiss();

date = (ImageView) findViewById(R.id.date);
submit=(ImageView)findViewById(R.id.submit);
datetime=(TextView)findViewById(R.id.datetime);
time=(TextView)findViewById(R.id.time);
amount=(EditText) findViewById(R.id.editText1);
remark=(EditText) findViewById(R.id.remark);
followup=(RadioButton) findViewById(R.id.followup);
no_int=(RadioButton) findViewById(R.id.notinterested);
ptc=(RadioButton) findViewById(R.id.ptc);
survey=(RadioButton) findViewById(R.id.site_visit);
service=(RadioButton) findViewById(R.id.radioButton1);
// Built once at creation and read on the background thread during posting.
gps=new GPSTracker(this);
	
	date.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			showDateTimeDialog();
			
		}
	
	
});
	
	submit.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Captured on the UI thread when submit is clicked; the time view is read later, in
			// doInBackground.
			datetxt=datetime.getText().toString();
			remarktxt=remark.getText().toString();
			amnt=amount.getText().toString();
			
			// Every click runs a new task, so two clicks send two posts.
			new BDE_Summary().execute();
			
		}
	});
	// Follow-up and survey show date and time and hide amount; service shows all three; the two
	// negative outcomes hide all three. Hidden fields keep their text and are still posted.
	followup.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			date.setVisibility(View.VISIBLE);
			datetime.setVisibility(View.VISIBLE);
			time.setVisibility(View.VISIBLE);
			amount.setVisibility(View.INVISIBLE);
			status="followup";
			
		}
	});
	survey.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			date.setVisibility(View.VISIBLE);
			datetime.setVisibility(View.VISIBLE);
			time.setVisibility(View.VISIBLE);
			amount.setVisibility(View.INVISIBLE);
			status="Survey";
			
		}
	});
	no_int.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			date.setVisibility(View.INVISIBLE);
			datetime.setVisibility(View.INVISIBLE);
			time.setVisibility(View.INVISIBLE);
			amount.setVisibility(View.INVISIBLE);
			status="not interested";
		}
	});
	
	ptc.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			date.setVisibility(View.INVISIBLE);
			datetime.setVisibility(View.INVISIBLE);
			time.setVisibility(View.INVISIBLE);
			amount.setVisibility(View.INVISIBLE);
			status="not available";
			
		}
	});
	service.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			date.setVisibility(View.VISIBLE);
			datetime.setVisibility(View.VISIBLE);
			time.setVisibility(View.VISIBLE);
			amount.setVisibility(View.VISIBLE);
			status="Service";
			
		}
	});
	
}
@SuppressWarnings("deprecation")
private void showDateTimeDialog() {
	// Create the dialog
	final Dialog mDateTimeDialog = new Dialog(Form_bdefollowup.this);
	
	// Inflate the root layout
	final RelativeLayout mDateTimeDialogView = (RelativeLayout) getLayoutInflater().inflate(R.layout.date_time_dialog, null);
	// Grab widget instance
	final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView.findViewById(R.id.DateTimePicker);
	
	// Check if system is set to use 24h time
	final String timeS = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
	// Null or "12" selects 12-hour mode; any other value selects 24-hour mode.
	final boolean is24h = !(timeS == null || timeS.equals("12"));
	
	// Update the date and time TextViews when the "OK" button is clicked 
	((Button) mDateTimeDialogView.findViewById(R.id.SetDateTime)).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// After this, the date is written as year-(MONTH+1)-DATE without padding: MONTH 0 and
			// DATE 5 give "-1-5" after the year.
			mDateTimePicker.clearFocus();
			// Update the textViews
			((TextView) findViewById(R.id.datetime)).setText(mDateTimePicker.get(Calendar.YEAR)+"-"+(mDateTimePicker.get(Calendar.MONTH)+1)+"-"+mDateTimePicker.get(Calendar.DATE));
			
			// Uses the picker's mode, which is set from is24h further down; minutes are unpadded,
			// so 9 and 5 show "9:5".
			if (mDateTimePicker.is24HourView()) {
				((TextView) findViewById(R.id.time)).setText(mDateTimePicker.get(Calendar.HOUR_OF_DAY)+":"+mDateTimePicker.get(Calendar.MINUTE));
			}
			else {
				((TextView) findViewById(R.id.time)).setText(mDateTimePicker.get(Calendar.HOUR)+":"+mDateTimePicker.get(Calendar.MINUTE)+" "+((mDateTimePicker.get(Calendar.AM_PM)==Calendar.AM)?"AM":"PM"));
			}
			// Closes only after both views are written; Cancel closes it without touching them.
			mDateTimeDialog.dismiss();
		}
	});

	// Cancel the dialog when the "Cancel" button is clicked
	((Button) mDateTimeDialogView.findViewById(R.id.CancelDialog)).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) { 
			mDateTimeDialog.cancel(); 
		} 
	}); 
	
	// Reset Date and Time pickers when the "Reset" button is clicked
	((Button) mDateTimeDialogView.findViewById(R.id.ResetDateTime)).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mDateTimePicker.reset();
		}
	});

	// Setup TimePicker
	mDateTimePicker.setIs24HourView(is24h);
	// No title on the dialog window
	mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	// Set the dialog content view
	mDateTimeDialog.setContentView(mDateTimeDialogView);
	// Display the dialog
	mDateTimeDialog.show();
}
/**
 * A non-static inner class, so it can read the form's fields and call startActivity and finish.
 */
class BDE_Summary extends AsyncTask<String, String, String> {
	
	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(Form_bdefollowup.this);
		pDialog.setMessage("Please wait.........");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();
	}

	/**
	 * Posts the BDE summary to the server
	 * */
	protected String doInBackground(String... args) {
		
		List<NameValuePair> params1 = new ArrayList<NameValuePair>();
		
		Log.i("gps", "gps"+gps.getLongitude()+"--"+gps.getLatitude());
		
		
		// Keys must match what the server reads; status may be null if no option was chosen.
		params1.add(new BasicNameValuePair("bdestatus", status));
		params1.add(new BasicNameValuePair("bdedate", datetxt));
		params1.add(new BasicNameValuePair("bdetime", time.getText().toString()));
		// pId is read from a static field of Bdefollowup_list at posting time.
		params1.add(new BasicNameValuePair("pId", Bdefollowup_list.cust_name));
		params1.add(new BasicNameValuePair("bderemark", remarktxt));
		// Latitude and longitude are sent as Double.toString text.
		params1.add(new BasicNameValuePair("Lat", Double.toString(gps.getLatitude())));
		params1.add(new BasicNameValuePair("Lag", Double.toString(gps.getLongitude())));
		params1.add(new BasicNameValuePair("userid", Login.userid));
		params1.add(new BasicNameValuePair("amount", amnt));
		// getting JSON Object
		
		JSONParser jParser = new JSONParser();
		// A blocking request, which is why it runs on the background thread.
		JSONObject json1 = jParser.makeHttpRequest(bdesummary,
				"POST", params1);

		// check log cat for response
		Log.i("params data", "" + params1.toString());
		Log.i("Create Response", json1.toString());

		// check for success tag
		try {
			Log.i("params data", "" + params1.toString());
			// A missing or non-integer success key throws JSONException; the catch only prints it,
			// leaving the form open.
			int success = json1.getInt(TAG_SUCCESS);
			Log.i("Create Response-------", json1.toString());
			

			// Any value other than 1 keeps the form open so it can be submitted again;
			// onPostExecute dismisses the dialog either way.
			if (success == 1) {
				// summary saved, go back to the follow-up list
				Intent in = new Intent(Form_bdefollowup.this,
						 Bdefollowup_list.class);
				startActivity(in);

				// closing this screen
				finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The null result is ignored; onPostExecute only closes the progress dialog.
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog once done
		pDialog.dismiss();
	}
	protected boolean isRouteDisplayed() {
		return false;
	}
}
}
