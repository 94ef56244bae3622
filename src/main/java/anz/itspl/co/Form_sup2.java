/*
 * Runs a form screen where a supervisor records a completed service: a payment mode, a collection
 * status, an amount and a remark. Each radio button click stores a fixed label in a field. The
 * submit handler copies the text inputs into fields and starts BDE_Summary, which posts all of
 * these values, plus values read from static fields of Service_list5 and Login and the current GPS
 * coordinates, to a remote endpoint. A response whose "success" is 1 opens Service_list5 and
 * closes this screen. The listeners therefore have to run before submit for their labels to be
 * sent.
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

public class Form_sup2 extends Activity {
	EditText amount, duration, interval, remark;
	SessionManager session;
	String amnt, durtxt,intervaltxt,datetxt;
	TextView sale_detail, datetime, time;
	private ProgressDialog pDialog;
	GPSTracker gps;
	ImageView date,submit;
	/**
	 * These are static, so each onCreate of this class overwrites the screen size left by the last
	 * one.
	 */
	public static int dpi, height, width;public static String name12;
	String project_nametxt, remarktxt, flattxt, floortxt;
	public static DisplayMetrics metrics = new DisplayMetrics();
	RadioButton cash,chaque,collect,notcollect,service;
	/**
	 * Endpoint that receives the service-completion POST built in doInBackground.
	 */
	private static String bdesummary = "https://portal.example/mobile_file/service_update1.php";
	/**
	 * status1 holds the payment mode and status2 the collection state, each set only by a radio
	 * click; status is fixed at submit time.
	 */
	String status1,status2,caq,cas,coll,ncoll,status,status3,status4; 
	/**
	 * JSON key read from the response; only the integer 1 is treated as success.
	 */
	static final String TAG_SUCCESS = "success";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// A small layout is used only when both dimensions are small: 480x320 gets
		// form_supervisor1_s, while 800x480 fails the height test and gets form_supervisor1.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.form_supervisor1_s);
		} else {

			setContentView(R.layout.form_supervisor1);
		}

		// These lookups must follow setContentView, and both layouts must define every id used
		// here.
		submit = (ImageView) findViewById(R.id.submit);
		amount = (EditText) findViewById(R.id.editText1);
		remark = (EditText) findViewById(R.id.editText2);

		cash = (RadioButton) findViewById(R.id.radio1);
		chaque = (RadioButton) findViewById(R.id.radio0);
		
		collect = (RadioButton) findViewById(R.id.radio2);
		notcollect = (RadioButton) findViewById(R.id.radio3);
		
		
		// The tracker is created once per screen; its coordinates are read later, when the task
		// runs.
		gps = new GPSTracker(this);
		// Clicks only record a label; with no click, status1 or status2 is still null when the
		// request is built.
		chaque.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status1="By Chaque";
			}});
		cash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status1="By Cash";
			}});
		collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status2="Collected";
			}});
		notcollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status2="Not Collected";
			}});
		
		// Text is copied on the UI thread before the task starts, because doInBackground reads
		// these fields; each click starts a new task.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remarktxt = remark.getText().toString();
				amnt = amount.getText().toString();
				status = "Service Completed";
				new BDE_Summary().execute();
			}
		});
	}

	/**
	 * Builds a date-time picker dialog whose Set button writes the picked date as year-month-day,
	 * adding 1 to the zero-based Calendar.MONTH (picker month 2 shows as 3), and the time without
	 * zero padding, so 9:05 shows as "9:5".
	 */
	private void showDateTimeDialog() {
		final Dialog mDateTimeDialog = new Dialog(this);
		final RelativeLayout mDateTimeDialogView = (RelativeLayout) this.getLayoutInflater()
				.inflate(R.layout.date_time_dialog, null);
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView
				.findViewById(R.id.DateTimePicker);
		String timeS = android.provider.Settings.System.getString(getContentResolver(),
				android.provider.Settings.System.TIME_12_24);
		// A null setting or "12" gives 12-hour mode, and any other value, such as "24", gives
		// 24-hour mode.
		final boolean is24Hour = timeS == null ? false : !timeS.equals("12");

		Button SetDateTime = (Button) mDateTimeDialogView.findViewById(R.id.SetDateTime);
		SetDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				mDateTimePicker.clearFocus();
				((TextView) findViewById(R.id.datetime)).setText(new StringBuilder().append(mDateTimePicker.get(Calendar.YEAR))
						.append("-").append((mDateTimePicker.get(Calendar.MONTH)+1)).append("-").append(mDateTimePicker.get(Calendar.DAY_OF_MONTH))
						.toString());
				// Chooses the time format from the picker's own mode, which is set from is24Hour
				// before the dialog is shown.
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

	/**
	 * Shows a progress dialog on the UI thread, sends the request off it, then dismisses the
	 * dialog in onPostExecute.
	 */
	class BDE_Summary extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Form_sup2.this);
			pDialog.setMessage("Please wait.........");
			pDialog.setIndeterminate(false);
			// Cancelling hides the dialog but does not stop the running request.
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
			
			
			params1.add(new BasicNameValuePair("supstatus", status));
			// The customer id, contract fields and user id are read from static fields of other
			// classes at the moment the task runs.
			params1.add(new BasicNameValuePair("pId", Service_list5.cust_name));
			params1.add(new BasicNameValuePair("modeofpayment", status1));
			params1.add(new BasicNameValuePair("amount", amnt));
			params1.add(new BasicNameValuePair("amountstatus", status2));
			params1.add(new BasicNameValuePair("remark", remarktxt));
			params1.add(new BasicNameValuePair("dura", Service_list5.dura1));
			params1.add(new BasicNameValuePair("amcinter", Service_list5.inter1));
			params1.add(new BasicNameValuePair("nextservicedate", Service_list5.date1));
			params1.add(new BasicNameValuePair("Lat",Double.toString(gps.getLatitude())));
			params1.add(new BasicNameValuePair("Lag", Double.toString(gps.getLongitude())));
			params1.add(new BasicNameValuePair("userid", Login.userid));

			JSONParser jParser = new JSONParser();
			JSONObject json1 = jParser.makeHttpRequest(bdesummary, "POST",params1);
			Log.i("params data", "" + params1.toString());
			Log.i("Create Response", json1.toString());
			try {
				Log.i("params data", "" + params1.toString());
				// A missing or non-integer "success" throws JSONException, which is only logged,
				// so the form stays open.
				int success = json1.getInt(TAG_SUCCESS);
				Log.i("Create Response-------", json1.toString());
				// Any value other than 1 leaves the form open and shows the user no message.
				if (success == 1) {
					Intent in = new Intent(Form_sup2.this,Service_list5.class);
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
			// Runs on the UI thread after doInBackground returns, whatever the outcome.
			pDialog.dismiss();
		}
	}
}
