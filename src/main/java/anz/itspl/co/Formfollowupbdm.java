/*
 * Runs a follow-up form where a user records a customer outcome. Each of five radio buttons stores
 * a status label and shows or hides the date icon, the date and time labels and the amount field.
 * The date icon opens a picker dialog that writes into the datetime and time labels. Submit copies
 * the date, remark and amount and starts BDE_Summary, which posts them with the time label,
 * Bdmfollowup_list.cust_name, Login.userid and GPS coordinates. A response "success" of 1 opens
 * Bdmfollowup_list and closes this screen.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class Formfollowupbdm extends Activity {
	EditText amount, flat, floor, remark;
	SessionManager session;
	String amnt, flattxt,floortxt,datetxt;
	TextView sale_detail, datetime, time;
	private ProgressDialog pDialog;
	GPSTracker gps;
	ImageView date,submit;
	/**
	 * Static, so each onCreate of this class replaces the values left by the last one.
	 */
	public static int dpi, height, width;public static String name12;
	EditText project_name;
	String project_nametxt, remarktxt,lag,lat;
	public static DisplayMetrics metrics = new DisplayMetrics();
	RadioButton followup,no_int,ptc,survey,service;
	/**
	 * Endpoint that receives the follow-up POST built in doInBackground.
	 */
	private static String bdesummary = "https://portal.example/mobile_file/bde_summary.php";
	
	/**
	 * Set only by a radio click; with no click it is still null when submitted.
	 */
	String status; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Only screens with height at most 480 and width at most 320 get form_s; 800x480 gets
		// form.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.form_s);
		} else {

			setContentView(R.layout.form);
		}
    // Dismisses the static progress dialog held by MainActivity once this screen's layout is in
    // place.
    MainActivity.pDialog.dismiss();
		date = (ImageView) findViewById(R.id.date);
		submit = (ImageView) findViewById(R.id.submit);
		datetime = (TextView) findViewById(R.id.datetime);
		time = (TextView) findViewById(R.id.time);
		amount = (EditText) findViewById(R.id.editText1);
		remark = (EditText) findViewById(R.id.remark);
		
		followup = (RadioButton) findViewById(R.id.followup);
		no_int = (RadioButton) findViewById(R.id.notinterested);
		ptc = (RadioButton) findViewById(R.id.ptc);
		survey = (RadioButton) findViewById(R.id.site_visit);
		service = (RadioButton) findViewById(R.id.radioButton1);
		
		gps = new GPSTracker(this);
		// The date icon is the only way the picker dialog is opened, and the picker is what fills
		// datetime and time.
		date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDateTimeDialog();
			}
		});
		// Date, remark and amount are copied on the UI thread before the task starts; each click
		// starts a new task.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datetxt = datetime.getText().toString();
				remarktxt = remark.getText().toString();
				amnt = amount.getText().toString();
				new BDE_Summary().execute();
			}
		});
		
       // followup, Survey and Service show the date widgets; only Service shows the amount field.
       // INVISIBLE keeps the layout space, and a hidden amount field's text is still copied and
       // sent on submit.
       followup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount.setVisibility(View.INVISIBLE);
				
				status="followup";
			}});
       
       survey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount.setVisibility(View.INVISIBLE);
				status="Survey";
			}});
       // Not-interested and not-available hide every optional widget, but any date, time or amount
       // already entered is still posted.
       no_int.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date.setVisibility(View.INVISIBLE);
				datetime.setVisibility(View.INVISIBLE);
				time.setVisibility(View.INVISIBLE);
				amount.setVisibility(View.INVISIBLE);
				status="not interested";
			}});
       ptc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date.setVisibility(View.INVISIBLE);
				datetime.setVisibility(View.INVISIBLE);
				time.setVisibility(View.INVISIBLE);
				amount.setVisibility(View.INVISIBLE);
				status="not available";
			}});
       // The only choice that shows the amount field.
       service.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount.setVisibility(View.VISIBLE);
				status="Service";
			}});
	}

	/**
	 * Builds the picker dialog. Its Set button writes year-month-day, adding 1 to the zero-based
	 * Calendar.MONTH, and a time without zero padding, so 9:05 appears as "9:5". Cancel and Reset
	 * leave both labels unchanged.
	 */
	private void showDateTimeDialog() {
		final Dialog mDateTimeDialog = new Dialog(this);
		final RelativeLayout mDateTimeDialogView = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.date_time_dialog, null);
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView
				.findViewById(R.id.DateTimePicker);
		String timeS = android.provider.Settings.System.getString(getContentResolver(),
				android.provider.Settings.System.TIME_12_24);
		// A null setting or "12" means 12-hour mode; any other value means 24-hour mode.
		final boolean is24Hour = timeS == null ? false : !timeS.equals("12");

		Button SetDateTime = (Button) mDateTimeDialogView.findViewById(R.id.SetDateTime);
		SetDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mDateTimePicker.clearFocus();
				((TextView) findViewById(R.id.datetime)).setText(new StringBuilder().append(mDateTimePicker.get(Calendar.YEAR))
						.append("-").append((mDateTimePicker.get(Calendar.MONTH)+1)).append("-").append(mDateTimePicker.get(Calendar.DAY_OF_MONTH))
						.toString());
				// The format follows the picker's mode, set from is24Hour below; 12-hour mode
				// appends AM or PM.
				if (mDateTimePicker.is24HourView()) {

					((TextView) findViewById(R.id.time)).setText(new StringBuilder().append(mDateTimePicker.get(Calendar.HOUR_OF_DAY))
							.append(":").append(mDateTimePicker.get(Calendar.MINUTE)).toString());

				} else {

					((TextView) findViewById(R.id.time)).setText(new StringBuilder().append(mDateTimePicker.get(Calendar.HOUR))
							.append(":").append(mDateTimePicker.get(Calendar.MINUTE)).append(" ")
							.append(((mDateTimePicker.get(Calendar.AM_PM) == Calendar.AM) ? "AM" : "PM")).toString());
				}

				mDateTimeDialog.dismiss();
			}
		});
		Button CancelDialog = (Button) mDateTimeDialogView.findViewById(R.id.CancelDialog);
		CancelDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDateTimeDialog.cancel();
			}
		});
		Button ResetDateTime = (Button) mDateTimeDialogView.findViewById(R.id.ResetDateTime);
		ResetDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDateTimePicker.reset();
			}
		});
		mDateTimePicker.setIs24HourView(is24Hour);
		mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDateTimeDialog.setContentView(mDateTimeDialogView);
		mDateTimeDialog.show();

	}

	static final String TAG_SUCCESS = "success";

	/**
	 * Progress dialog on the UI thread, network request off it, dismissal in onPostExecute.
	 */
	class BDE_Summary extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Formfollowupbdm.this);
			pDialog.setMessage("Please wait.........");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();

		}

		protected boolean isRouteDisplayed() {
			return false;
		}

		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();

			Log.i("gps", "gps"+gps.getLongitude()+"--"+gps.getLatitude());
			
			params1.add(new BasicNameValuePair("bdmstatus", status));
			params1.add(new BasicNameValuePair("bdmdate", datetxt));
			// The time is read from the label when the task runs, not copied on submit like the
			// date.
			params1.add(new BasicNameValuePair("bdmtime", time.getText().toString()));
			// The customer id and user id come from static fields of other classes, read when the
			// task runs.
			params1.add(new BasicNameValuePair("pId", Bdmfollowup_list.cust_name));
			params1.add(new BasicNameValuePair("bdmremark", remarktxt));
			params1.add(new BasicNameValuePair("Lat",Double.toString(gps.getLatitude())));
			params1.add(new BasicNameValuePair("Lag", Double.toString(gps.getLongitude())));
			params1.add(new BasicNameValuePair("userid", Login.userid));
			// Sent even when the amount field is hidden; it is whatever text was typed.
			params1.add(new BasicNameValuePair("amount", amnt));

			

			JSONParser jParser = new JSONParser();
			JSONObject json1 = jParser.makeHttpRequest(bdesummary, "POST",params1);
			Log.i("params data", "" + params1.toString());
			Log.i("Create Response", json1.toString());
			try {
				Log.i("params data", "" + params1.toString());
				// A missing or non-integer "success" throws JSONException, which is only logged,
				// and the form stays open.
				int success = json1.getInt(TAG_SUCCESS);
				Log.i("Create Response-------", json1.toString());
				// Only 1 navigates back to the list; any other value leaves the form open without
				// a message.
				if (success == 1) {
					Intent in = new Intent(Formfollowupbdm.this,Bdmfollowup_list.class);
					startActivity(in);
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Runs on the UI thread after the request, on success or failure.
			pDialog.dismiss();
		}
	}
}
