/*
 * Collects a supervisor's survey entry and posts it, along with the device's GPS position, to a
 * server script. onCreate picks a layout by screen size and wires two buttons. The date button
 * opens a date/time picker dialog that writes into the datetime and time views. The submit button
 * copies the form fields into instance strings and starts BDE_Summary. That task builds the POST
 * parameters from those strings, the time view, Sup_Survey_list's static cust_name and Login's
 * userid, and returns to Sup_Survey_list when the reply's success field equals 1.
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

public class Form_sup extends Activity {
	/**
	 * Form values are copied here by the submit handler, so the background task reads plain
	 * strings instead of the edit views.
	 */
	String datetxt, remarktxt, amnt, flattxt, floortxt, durtxt, intervaltxt, project_nametxt;
	ImageView date, submit;
	TextView datetime, time, sale_detail;
	EditText remark, amount, duration, interval;
	private ProgressDialog pDialog;
	static final String TAG_SUCCESS = "success";
	/**
	 * Endpoint that receives the survey update as a POST.
	 */
	private static String bdesummary = "https://server.example/mobile_file/survey_update.php";
	RadioButton ptc, followup, survey,service, no_int;
	/**
	 * Set to "Survey Done" on every submit and sent as supstatus.
	 */
	String status;
	GPSTracker gps;
	public static int height;
	public static int width, dpi;
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static String name12;
	SessionManager session;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A local DisplayMetrics is filled here and shadows the static metrics field. Only the
		// static height, width and dpi are updated from it.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);

		/* Use the small layout on screens up to 320x480 */
		if (height <= 480 && width <= 320) {
			// Both limits must hold. A 320x480 portrait screen gets the small layout, but 480x320
			// landscape does not, because its width of 480 exceeds 320.
			Log.i("Tab", "Tab");
			setContentView(R.layout.form_supervisor_s);
		} else {
			setContentView(R.layout.form_supervisor);
		}
		// The views are looked up by the same ids whichever layout was chosen, so both layouts
		// must define them.
		date = (ImageView) findViewById(R.id.date);
		submit = (ImageView) findViewById(R.id.submit);
		datetime = (TextView) findViewById(R.id.datetime);

		time = (TextView) findViewById(R.id.time);
		amount = (EditText) findViewById(R.id.editText4);
		remark = (EditText) findViewById(R.id.remark);
		duration = (EditText) findViewById(R.id.editText2);
		interval = (EditText) findViewById(R.id.editText3);
		// The tracker is created once here, and the task reads its latitude and longitude at
		// submit time.
		gps = new GPSTracker(this);
		date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDateTimeDialog();
			}
		});
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The datetime text has the form year-month-day with no zero padding, so March 7
				// appears as 3-7 after the year.
				datetxt = datetime.getText().toString();
				remarktxt = remark.getText().toString();
				amnt = amount.getText().toString();
				durtxt = duration.getText().toString();
				intervaltxt = interval.getText().toString();
				status = "Survey Done";
				// A new task is created on each click because an AsyncTask instance can be
				// executed only once.
				new BDE_Summary().execute();

			}
		});
	}

	class BDE_Summary extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is kept in the activity field so onPostExecute can dismiss it. It is
			// cancelable, so the user can close it while the request carries on.
			pDialog = new ProgressDialog(Form_sup.this);
			pDialog.setMessage("Please wait.........");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		/**
		 * Sends the survey update to the server
		 * */
		@Override
		protected String doInBackground(String... args) {
			int success;
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();

			Log.i("gps", "gps" + gps.getLongitude() + "--" + gps.getLatitude());

			// Parameter names are the keys the server script reads. suptime is read from the time
			// view at this point rather than copied on submit.
			params1.add(new BasicNameValuePair("supstatus", status));
			params1.add(new BasicNameValuePair("supdate", datetxt));
			params1.add(new BasicNameValuePair("suptime", time.getText()
					.toString()));
			// pId takes the name held statically by Sup_Survey_list, so that value must already be
			// set when this screen submits.
			params1.add(new BasicNameValuePair("pId",
					Sup_Survey_list.cust_name));
			params1.add(new BasicNameValuePair("area", remarktxt));
			params1.add(new BasicNameValuePair("amount", amnt));
			params1.add(new BasicNameValuePair("dura", durtxt));
			params1.add(new BasicNameValuePair("inter", intervaltxt));
			// Coordinates are sent as Double.toString text; for example, 12.5 becomes "12.5".
			params1.add(new BasicNameValuePair("Lat", Double.toString(gps
					.getLatitude())));
			params1.add(new BasicNameValuePair("Lag", Double.toString(gps
					.getLongitude())));
			params1.add(new BasicNameValuePair("userid", Login.userid));
			JSONParser jParser = new JSONParser();
			// This call blocks the background thread until JSONParser returns the parsed reply.
			JSONObject json1 = jParser.makeHttpRequest(bdesummary, "POST",
					params1);
			Log.i("params data", "" + params1.toString());

			Log.i("Create Response", json1.toString());
			try {
				// show params data to log cat
				Log.i("params data", "" + params1.toString());

				// json success tag
				success = json1.getInt(TAG_SUCCESS);
				Log.i("Create Response-------", json1.toString());
				// Only success == 1 leaves the form, by opening Sup_Survey_list and finishing this
				// activity. Any other value, or a reply without the key, which raises
				// JSONException, keeps the user on the form.
				if (success == 1) {
					Intent in = new Intent(Form_sup.this,
							Sup_Survey_list.class);
					startActivity(in);
					finish();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The result is unused because onPostExecute only dismisses the dialog.
			return null;
		}

		protected boolean isRouteDisplayed() {

			return false;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// Runs on the UI thread after doInBackground, whether or not the post succeeded.
			pDialog.dismiss();
		}

	}

	private void showDateTimeDialog() {
		// A fresh dialog and picker are built on each call.
		final Dialog mDateTimeDialog = new Dialog(this);
		final RelativeLayout mDateTimeDialogView = (RelativeLayout) getLayoutInflater()
				.inflate(R.layout.date_time_dialog, null);
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView
				.findViewById(R.id.DateTimePicker);
		String timeS = android.provider.Settings.System.getString(
				getContentResolver(),
				android.provider.Settings.System.TIME_12_24);
		// A missing setting or "12" selects 12-hour mode, and any other value, such as "24",
		// selects 24-hour mode.
		boolean is24H = !(timeS == null || timeS.equals("12"));
		((Button) mDateTimeDialogView.findViewById(R.id.SetDateTime))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Calendar.MONTH is zero-based, hence the + 1 below: January reads as 0
						// and is shown as 1.
						mDateTimePicker.clearFocus();
						((TextView) findViewById(R.id.datetime))
								.setText(new StringBuilder()
										.append(mDateTimePicker.get(Calendar.YEAR))
										.append("-")
										.append((mDateTimePicker
												.get(Calendar.MONTH) + 1))
										.append("-")
										.append(mDateTimePicker
												.get(Calendar.DAY_OF_MONTH)));
										

						// In 12-hour mode Calendar.HOUR runs 0 to 11, so 12:05 PM shows as 0:5 PM,
						// and minutes are not padded.
						if (mDateTimePicker.is24HourView()) {
							((TextView) findViewById(R.id.time))
									.setText(new StringBuilder()
											.append(mDateTimePicker
													.get(Calendar.HOUR_OF_DAY))
											.append(":")
											.append(mDateTimePicker
													.get(Calendar.MINUTE)));
						} else {
							((TextView) findViewById(R.id.time))
									.setText(new StringBuilder()
											.append(mDateTimePicker
													.get(Calendar.HOUR))
											.append(":")
											.append(mDateTimePicker
													.get(Calendar.MINUTE))
											.append(" ")
											.append(mDateTimePicker
													.get(Calendar.AM_PM) == Calendar.AM ? "AM"
													: "PM"));
						}

						mDateTimeDialog.dismiss();
					}
				});

		((Button) mDateTimeDialogView.findViewById(R.id.CancelDialog))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Cancel closes the dialog without touching the datetime or time views.
						mDateTimeDialog.cancel();
					}
				});

		((Button) mDateTimeDialogView.findViewById(R.id.ResetDateTime))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mDateTimePicker.reset();
					}
				});

		// The mode is applied before the dialog is shown, so the Set handler's is24HourView check
		// sees the system setting.
		mDateTimePicker.setIs24HourView(is24H);
		// requestWindowFeature must precede setContentView, otherwise Android throws when the
		// feature is requested after content is added.
		mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDateTimeDialog.setContentView(mDateTimeDialogView);
		mDateTimeDialog.show();
	}
}
