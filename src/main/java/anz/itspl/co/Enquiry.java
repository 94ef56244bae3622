/*
 * Collects a customer enquiry and posts it to a server: the chosen services, name, email, mobile
 * number, message and a preferred date and time. onCreate picks a layout by screen size, binds the
 * widgets and sets two click handlers. The calendar image opens showDateTimeDialog, which writes
 * the picked date and time into two text views. The send image turns checked boxes into service
 * texts held in fields and, when name, email and message are filled, starts a BDE_Summary task.
 * That task reads those fields and views, posts them through JSONParser and, on a reply whose
 * success is 1, posts a notification and closes the activity.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/** 
*	 <p>-The enquiry.java class is to define the actions required for getting requirement of potential and existing customer
*	  such a way that user can select the type of service to be rendered and submit all information for further actions.
*	 <p>Corresponding layout: <code>enq_page.xml</code>, <code>enq_page_s.xml</code> for small screens
*	 <p>-Each time the Submit button is clicked with the required fields filled in,
*	  a new background task is started which sends the data to the server.
*
*	@see android.app.Activity
*	@see android.os.AsyncTask
*    
*/
public class Enquiry extends Activity {

	public static DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Display density and pixel size, overwritten in every onCreate with the current display's
	 * values.
	 */
	public static int dpi;
	public static int height;
	public static int width;
	public TextView datetime1;// for showing the selected date
	ImageView date;
	public TextView time1;
	public TextView weblink;
	/**
	 * Each service text stays empty until its box is found checked on a send click, and ends in
	 * ';' so the texts can be joined in fixed order into ServiceType.
	 */
	String pesttxt = "";// Pest Control
	String dirttxt = "";
	CheckBox pest;
	CheckBox pest1;
	CheckBox pest2;
	CheckBox pest3;
	CheckBox pest4;
	CheckBox pest5;
	CheckBox pest6;
	CheckBox dirt;
	CheckBox landscap;
	String landtxt = "";
	String pesttxt1 = "";
	String pesttxt2 = "";
	String pesttxt3 = "";
	String pesttxt4 = "";
	String pesttxt5 = "";
	String pesttxt6 = "";
	EditText name;
	EditText email;
	EditText mobile;
	EditText msg;
	ImageView send;
	/**
	 * Endpoint that BDE_Summary posts the form parameters to.
	 */
	private static String url_all_products = "https://enquiry-backend.example/mobile_file/enq_detail.php";
	JSONParser jsonParser = new JSONParser();
	String nm;
	String em;
	String mn;
	String mtxt;
	/**
	 * Key read from the JSON reply, and also the value doInBackground returns to mark success, so
	 * onPostExecute only tests for non-null.
	 */
	static final String TAG_SUCCESS = "success";
	private ProgressDialog pDialog;

	/**
	 * Sets up the enquiry form: the service check boxes,
	 * the customer details fields (name of the customer, 
	 * customer email id, contact number, enquiry description),
	 * the date/time picker and the submit button.
	 * Selects the appropriate layout according to resolution.
	 * 
	 * @param savedInstanceState save current state of the activity in case of the termination in order to restore
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The local DisplayMetrics is filled and copied into the static dpi, height and width
		// fields.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Both limits must hold for the small layout: 320x480 gets enq_page_s, while 480x800 or
		// 320x533 gets enq_page.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.enq_page_s);
		} else {
			setContentView(R.layout.enq_page);
		}
		// Closes the progress dialog that MainActivity holds, so this activity expects that dialog
		// to exist when it starts.
		MainActivity.pDialog.dismiss();
		pest = (CheckBox) findViewById(R.id.checkBox1);
		pest1 = (CheckBox) findViewById(R.id.checkBox11);
		pest2 = (CheckBox) findViewById(R.id.checkBox12);
		pest3 = (CheckBox) findViewById(R.id.checkBox13);
		pest4 = (CheckBox) findViewById(R.id.checkBox14);
		pest5 = (CheckBox) findViewById(R.id.checkBox15);
		pest6 = (CheckBox) findViewById(R.id.checkBox16);
		dirt = (CheckBox) findViewById(R.id.checkBox2);
		landscap = (CheckBox) findViewById(R.id.checkBox3);
		name = (EditText) findViewById(R.id.name);
		email = (EditText) findViewById(R.id.email);
		mobile = (EditText) findViewById(R.id.mobile);
		msg = (EditText) findViewById(R.id.editText2);
		send = (ImageView) findViewById(R.id.imageView10);
		date = (ImageView) findViewById(R.id.imageView2);
		datetime1 = ((TextView) findViewById(R.id.datetime1));
		time1 = ((TextView) findViewById(R.id.time1));
		date.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDateTimeDialog();
			}
		});
		send.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The sub-service boxes are read only when the main pest box is checked. For
				// example, pest, pest2 and dirt give "Pest Control;Rodent Control;Dirt Buster;".
				if (pest.isChecked()) {
					pesttxt = "Pest Control;";
					if (pest1.isChecked()) {
						pesttxt1 = "BedBug Control;";
					}
					if (pest2.isChecked())
						pesttxt2 = "Rodent Control;";
					if (pest3.isChecked())
						pesttxt3 = "Woodborer And Termite;";
					if (pest4.isChecked())
						pesttxt4 = "GPC;";
					if (pest5.isChecked())
						pesttxt5 = "GPC And Rodent;";
					if (pest6.isChecked())
						pesttxt6 = "HoneyBee Control;";
				}
				if (dirt.isChecked())
					dirttxt = "Dirt Buster;";
				if (landscap.isChecked())
					landtxt = "Landscaping;";
				// Name, email and message are required, while mobile may be empty. Each click that
				// passes this check starts a new task, because an AsyncTask instance can run only
				// once.
				if (name.getText().length() != 0
						&& email.getText().length() != 0
						&& msg.getText().length() != 0) {
					final BDE_Summary pdetail = new BDE_Summary();
					pdetail.execute();
				} else {
					// Each empty required field gets a red hint in place of a toast; fields that
					// are already filled are left as they are.
					if (name.getText().length() == 0) {
						name.setHint(Html
								.fromHtml("<font color='#FF0000'>Enter your Name</font> "));
					}
					if (email.getText().length() == 0) {
						email.setHint(Html
								.fromHtml("<font color='#FF0000'>Enter Email Id</font> "));
					}
					if (msg.getText().length() == 0) {
						msg.setHint(Html
								.fromHtml("<font color='#FF0000'>Enter Message.</font> "));
					}
				}
			}
		});
	}

	/**
	 * Shows a dialog for picking date and time
	 * and puts the selection on screen
	 */
	private void showDateTimeDialog() {
		// Builds a fresh untitled dialog on every call. Its Set button writes the date and time
		// into datetime1 and time1 and dismisses it, Cancel closes it, and Reset leaves it open
		// and calls reset on the picker.
		final Dialog mDateTimeDialog = new Dialog(this);
		final RelativeLayout mDateTimeDialogView = (RelativeLayout) this
				.getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		final DateTimePicker mDateTimePicker = (DateTimePicker) mDateTimeDialogView
				.findViewById(R.id.DateTimePicker);
		String timeS = Settings.System.getString(getContentResolver(),
				Settings.System.TIME_12_24);
		// A missing setting or "12" means a 12-hour clock; any other value selects the 24-hour
		// view.
		boolean is24h = !(timeS == null || timeS.equals("12"));
		((Button) mDateTimeDialogView.findViewById(R.id.SetDateTime))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The picker loses focus before its values are read into the text views.
						mDateTimePicker.clearFocus();
						((TextView) findViewById(R.id.datetime1))
								.setText(new StringBuilder()
										.append(mDateTimePicker
												.get(Calendar.YEAR))
										.append("-")
										.append((mDateTimePicker
												.get(Calendar.MONTH) + 1))
										.append("-")
										.append(mDateTimePicker
												.get(Calendar.DAY_OF_MONTH)));
						// The text layout follows the picker's own mode, which is set from is24h
						// before the dialog is shown.
						if (mDateTimePicker.is24HourView()) {
							((TextView) findViewById(R.id.time1))
									.setText(new StringBuilder()
											.append(mDateTimePicker
													.get(Calendar.HOUR_OF_DAY))
											.append(":")
											.append(mDateTimePicker
													.get(Calendar.MINUTE)));
						} else {
							((TextView) findViewById(R.id.time1))
									.setText(new StringBuilder()
											.append(mDateTimePicker
													.get(Calendar.HOUR))
											.append(":")
											.append(mDateTimePicker
													.get(Calendar.MINUTE))
											.append((mDateTimePicker
													.get(Calendar.AM_PM) == Calendar.AM) ? " AM"
													: " PM"));
						}
						mDateTimeDialog.dismiss();
					};
				});
		((Button) mDateTimeDialogView.findViewById(R.id.CancelDialog))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mDateTimeDialog.cancel();
					};
				});
		((Button) mDateTimeDialogView.findViewById(R.id.ResetDateTime))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mDateTimePicker.reset();
					};
				});
		// requestWindowFeature has to come before setContentView, or Android throws when the
		// feature is requested.
		mDateTimePicker.setIs24HourView(is24h);
		mDateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDateTimeDialog.setContentView(mDateTimeDialogView);
		mDateTimeDialog.show();
	}

	/**
	 * Background Async Task to send the enquiry details
	 * */
	class BDE_Summary extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		/**
		 * Sending the enquiry
		 * */
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The parameter names are the keys the server receives in the POST body; Date and Time
			// are sent as whatever text the picker dialog left in the views.
			params.add(new BasicNameValuePair("Name", name.getText()
					.toString()));
			params.add(new BasicNameValuePair("Email", email.getText()
					.toString()));
			params.add(new BasicNameValuePair("MobileNo", mobile.getText()
					.toString()));
			params.add(new BasicNameValuePair("Message", msg.getText()
					.toString()));
			// Joins the service texts in fixed order; with no box checked this sends an empty
			// string.
			params.add(new BasicNameValuePair("ServiceType", pesttxt + pesttxt1
					+ pesttxt2 + pesttxt3 + pesttxt4 + pesttxt5 + pesttxt6
					+ dirttxt + landtxt));
			params.add(new BasicNameValuePair("Date", datetime1.getText()
					.toString()));
			params.add(new BasicNameValuePair("Time", time1.getText()
					.toString()));
			final JSONParser jParser = new JSONParser();
			// getting JSON Object
			final JSONObject json1 = jParser.makeHttpRequest(url_all_products,
					"POST", params);
			Log.i("params data", "" + params.toString());
			Log.i("Create Response", json1.toString());
			try {
				Log.i("params data", "" + params.toString());
				// Only a success value of 1 counts; any other number, or a reply without the key,
				// ends in the null return.
				int success = json1.getInt(TAG_SUCCESS);
				Log.i("Create Response-------", json1.toString());
				if (success == 1) {
					return TAG_SUCCESS;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task: on success the notification, the
		 * message and back; else the form stays open to send again
		 * **/
		protected void onPostExecute(String file_url) {
			// A non-null result means the server reported success.
			if (file_url != null) {
				final NotificationManager notificationManager = (NotificationManager) Enquiry.this
						.getSystemService(Context.NOTIFICATION_SERVICE);
				final String MyText = "Reminder";
				final Notification mNotification = new Notification(
						R.drawable.chat, MyText, System.currentTimeMillis());
				final String MyNotificationTitle = "Anz!";
				final String MyNotificationText = "Enquiry succeccfully submit";
				final Intent MyIntent = new Intent(Intent.ACTION_VIEW);
				final PendingIntent StartIntent = PendingIntent.getActivity(
						getApplicationContext(),
						0,
						MyIntent,
						Intent.FLAG_ACTIVITY_NEW_TASK);
				mNotification.setLatestEventInfo(getApplicationContext(),
						MyNotificationTitle, MyNotificationText, StartIntent);
				// Posting again with the same ID replaces the earlier notification rather than
				// adding a second one.
				final int NOTIFICATION_ID = 1; // has to be unique for each
												// notifcation in order to create
												// different notifications
				notificationManager.notify(NOTIFICATION_ID, mNotification);
				Toast.makeText(getApplicationContext(),
						"You Have submitted Form Sucessfully.",
						Toast.LENGTH_LONG).show();
				// Closes the form, returning to the previous screen, only after a successful send.
				finish();
			} else {
				// On failure the activity stays open with all fields kept, so the user can press
				// send again.
				Toast.makeText(getApplicationContext(), "Form not submitted. Please try again.", Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Returns false unconditionally.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}
}
