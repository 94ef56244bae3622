/*
 * Records the outcome of one appointment. The screen layout depends on the screen size, and each
 * status radio button sets the `status` string and shows or hides the date, time and amount
 * fields. The date icon opens a date-time dialog that writes into the `datetime` and `time`
 * TextViews. Submit copies the field text and runs `BDE_Summary`, which POSTs status, date, time,
 * remark, amount and `Bdmappoint_list.cust_name` to the summary endpoint. On a success value of 1
 * it opens `Bdmappoint_list` and closes this form. `status` stays null until one of the five radio
 * buttons is clicked.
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

public class Bde_Form extends Activity {

	static final String TAG_SUCCESS = "success";
	/**
	 * Static, so every `onCreate` overwrites them with the current display's values, and other
	 * classes can read them.
	 */
	public static int dpi, height, width;
	public static DisplayMetrics metrics = new DisplayMetrics();
	ImageView date, submit;
	TextView datetime, time;
	RadioButton followup, ptc, service, no_int, survey;
	String datetxt, remarktxt, amnt, status;
	EditText flat ,amount,remark, floor, project_name;
	String flattxt, floortxt, project_nametxt;
	private ProgressDialog pDialog;
	TextView sale_detail;
	SessionManager session;
	public static String name12;
	GPSTracker gps;

	/**
	 * Endpoint that `BDE_Summary.doInBackground` POSTs the form fields to.
	 */
	private static String bdesummary = "https://backend.example/mobile_file/bde_summary.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// This local shadows the static `metrics` field, which is never filled here; only `dpi`,
		// `height` and `width` get published.
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Both bounds must hold for the small layout. A 320x480 portrait screen gets `form_s`. A
		// 480-wide, 320-high screen fails the width test and gets `form`.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.form_s);
		} else {
			setContentView(R.layout.form);
		}
		// Requires `MainActivity.pDialog` to have been created before this activity starts; it is
		// dismissed as soon as the layout is set.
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

		// The tracker's coordinates are only written to the log during submit, never sent.
		gps= new GPSTracker(Bde_Form.this);

		date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showDateTimeDialog();
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Date, remark and amount are copied here on the UI thread before the task starts.
				// Fields hidden by a status choice still keep their text and are sent anyway.
				datetxt = datetime.getText().toString();

				remarktxt = remark.getText().toString();
				amnt = amount.getText().toString();
				new BDE_Summary().execute();
			}
		});

		// `followup` and `survey` show the date and time but hide the amount. `service` shows all
		// four views. `notinterested` and `ptc` hide all four.
		followup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount.setVisibility(View.INVISIBLE);

				// This exact string is sent as `bdmstatus`, so the casing and spelling must match
				// what the server expects.
				status = "followup";
			}
		});
		
		survey.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v){
				
				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount
						.setVisibility(View.INVISIBLE);
				
				status = "Survey";
			}
		});

		no_int.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				date.setVisibility(View.INVISIBLE);
				datetime.setVisibility(View.INVISIBLE);
				time.setVisibility(View.INVISIBLE);
				amount.setVisibility(View.INVISIBLE);

				status = "not interested";
			}
		});

		ptc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				date.setVisibility(View.INVISIBLE);
				datetime.setVisibility(View.INVISIBLE);
				time.setVisibility(View.INVISIBLE);
				amount.setVisibility(View.INVISIBLE);
				// The `ptc` button reports the status "not available".
				status = "not available";
			}
		});

		service.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				date.setVisibility(View.VISIBLE);
				datetime.setVisibility(View.VISIBLE);
				time.setVisibility(View.VISIBLE);
				amount.setVisibility(View.VISIBLE);
				
				status = "Service";
			}
		});

	}
	
	/**
	 * Shows a progress dialog, runs the POST off the UI thread, then dismisses the dialog in
	 * `onPostExecute`.
	 */
	class BDE_Summary extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Bde_Form.this);
			pDialog.setMessage("Please wait.........");
			pDialog.setIndeterminate(false);
			// Cancelling the dialog only closes it; no cancel listener is set, so the request
			// carries on.
			pDialog.setCancelable(true);
			pDialog.show();
		}
			
		protected boolean isRouteDisplayed() {
			return false;
		}

		/**
		 * Sends the appointment summary
		 * */
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();

			// GPS values go to the log only; none of the parameters below carries them.
			Log.i("gps", "gps" + gps.getLongitude() + "--" + gps.getLatitude());
			
			params1.add(new BasicNameValuePair("bdmstatus", status));
			params1.add(new BasicNameValuePair("bdmdate", datetxt));
			// Unlike the other fields, the time is read straight from the TextView at this point
			// rather than copied on submit.
			params1.add(new BasicNameValuePair("bdmtime", time.getText().toString()));
			// The appointment id comes from a static field of `Bdmappoint_list`; it must be set
			// before submit or a null value is posted.
			params1.add(new BasicNameValuePair("pId", Bdmappoint_list.cust_name));
			params1.add(new BasicNameValuePair("bdmremark", remarktxt));
			params1.add(new BasicNameValuePair("amount", amnt));
			
			
			JSONParser jParser = new JSONParser();
			JSONObject json1 = jParser.makeHttpRequest(bdesummary, "POST",
					params1);
			Log.i("params data", "" + params1.toString());

			Log.i("Create Response", json1.toString());
			try {
				Log.i("params data", "" + params1.toString());
				// A missing or non-numeric "success" throws `JSONException`, which is caught here.
				// Any value other than 1 leaves the user on the form, with only the dialog
				// dismissed.
				int success = json1.getInt("success");
				Log.i("Create Response-------", json1.toString());

				if (success == 1) {

					Intent in = new Intent(Bde_Form.this,
							Bdmappoint_list.class);

					startActivity(in);
					// Finishing removes the form from the back stack, so Back from the list does
					// not return to it.
					finish();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The return value is ignored; `onPostExecute` only dismisses the dialog.
			return null;
		}

		protected void onPostExecute(String file_url) {
			pDialog.dismiss();
		}
	}

	/**
	 * Builds a title-less dialog from `date_time_dialog`. Its OK button writes the picked values
	 * into this screen's `datetime` and `time` views; Cancel and Reset touch only the dialog.
	 */
	private void showDateTimeDialog() {
		// Create the dialog
		final Dialog mDateTimeDialog = new Dialog(this);
		// Inflate the root layout
		final RelativeLayout mDateTimeDialogView = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.date_time_dialog, null);
		// Grab widget instance
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView
				.findViewById(R.id.DateTimePicker);
		// Check if system is set to use 24h time
		final String timeS = Settings.System.getString(
				getContentResolver(),
				Settings.System.TIME_12_24);
		// A null setting or "12" gives a 12-hour picker; any other value, such as "24", gives a
		// 24-hour one.
		final boolean is24h = !(timeS == null || timeS.equals("12"));
		// Update the date and time TextViews when the "OK" button is clicked
		((Button) mDateTimeDialogView.findViewById(R.id.SetDateTime))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// `Calendar.MONTH` is zero-based, hence the +1: index 0 becomes "1". No
						// part is zero-padded, so the ninth day shows as "9", not "09".
						mDateTimePicker.clearFocus();
						((TextView) findViewById(R.id.datetime))
								.setText(mDateTimePicker.get(Calendar.YEAR)
										+ "/" + (mDateTimePicker.get(Calendar.MONTH) + 1) + "/"
										+ mDateTimePicker.get(Calendar.DAY_OF_MONTH));

						// With 24-hour view, `HOUR_OF_DAY` runs 0 to 23. Otherwise `HOUR` runs 0
						// to 11, plus an AM/PM suffix. Minutes are unpadded, so five past nine
						// shows as "9:5".
						if (mDateTimePicker.is24HourView()) {
							((TextView) findViewById(R.id.time))
									.setText(mDateTimePicker.get(Calendar.HOUR_OF_DAY)
											+ ":" + mDateTimePicker.get(Calendar.MINUTE));
						} else {
							((TextView) findViewById(R.id.time))
									.setText((mDateTimePicker.get(Calendar.HOUR))
											+ ":" + mDateTimePicker.get(Calendar.MINUTE)
											+ " " + (mDateTimePicker.get(Calendar.AM_PM) == Calendar.AM ? "AM": "PM"));

						}
						mDateTimeDialog.dismiss();
					}
				});
		// Cancel the dialog when the "Cancel" button is clicked
		((Button) mDateTimeDialogView.findViewById(R.id.CancelDialog))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel closes the dialog without touching the date and time views, so
						// earlier values stay.
						mDateTimeDialog.cancel();
					}
				});
		// Reset Date and Time pickers when the "Reset" button is clicked
		((Button) mDateTimeDialogView.findViewById(R.id.ResetDateTime))
				.setOnClickListener(new View.OnClickListener() {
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

}
