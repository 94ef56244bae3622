/*
 * Collects an enquiry (name, company, email, mobile, message) on one screen and posts it, with the
 * user id and current coordinates, to a remote script. onCreate picks a layout by screen size,
 * binds the fields and wires the send image. A click either marks empty required fields with red
 * hints or starts BDE_Summary. BDE_Summary builds the POST parameters and reads the reply's
 * success flag off the UI thread. Its onPostExecute then raises a notification, shows a toast and
 * closes the screen on success, or leaves the form filled for another try.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Enquiry2 extends Activity {
	
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int height,width;
	private ProgressDialog pDialog;
	String pesttxt="";
	String dirttxt = "";
	String landtxt = "";
	String apptxt = "";
	String survtxt = "";
	String serctxt = "";
	CheckBox landscap, dirt, pest;
	RadioButton app, surv, serc;
	ImageView send,date;
	public TextView datetime1,time1,weblink;
	static final String TAG_SUCCESS = "success";
	GPSTracker gps; 
	EditText email,msg,name,mobile,cname;
	JSONParser jsonParser = new JSONParser();
	private static String url_all_products = "https://portal.example/acme/mobile_file/enq_detail1.php";
	String nm,em,mtxt,mn;
	

	/** Called when the activity is first created. */
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Only screens no taller than 480 px and no wider than 320 px get the compact layout:
		// 320x480 portrait does, 480x800 does not, and 480x320 landscape does not because its
		// width exceeds 320.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.enq_page2_s);
		}
		else {
			setContentView(R.layout.enq_page2);
		}
       // Closes the progress dialog held statically by MainActivity, which must already exist when
       // this screen opens or this line throws.
       MainActivity.pDialog.dismiss();
		   name = (EditText) findViewById(R.id.name);
		   cname = (EditText) findViewById(R.id.cname);
			email = (EditText) findViewById(R.id.email) ;	
			mobile = (EditText) findViewById(R.id.mobile) ;
			msg = (EditText) findViewById(R.id.editText2);
			send = (ImageView) findViewById(R.id.imageView10);
		
			
			
			
			gps = new GPSTracker(this);
			
				send.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
				
					
					
						// Name, company, email and message are required; mobile may be empty.
						// Example: with only email blank, just the email field gets the red hint
						// and nothing is sent.
						if(name.getText().length()==0 || cname.getText().length()==0 || email.getText().length()==0 || msg.getText().length()==0 )
						{

							if(name.getText().length()==0 )
							name.setHint(Html.fromHtml("<font color='#FF0000'>Enter your Name</font> "));
							if(email.getText().length()==0)
							{
							     email.setHint(Html.fromHtml("<font color='#FF0000'>Enter Email Id</font> "));    	
							}
							if(msg.getText().length()==0)
							{
							    msg.setHint(Html.fromHtml("<font color='#FF0000'>Enter Address.</font> "));				  
							}
							if(cname.getText().length()==0)
							{
							cname.setHint(Html.fromHtml("<font color='#FF0000'>Enter Company Name.</font> "));
							}
							
						}else{
							
							// Each valid click starts a new task, so repeated taps can post the
							// same enquiry more than once.
							new BDE_Summary().execute();
						}
					}
				});
			}
	 protected boolean isRouteDisplayed() {
			
		return false;
		
	}
	// class to get and paste post data on server work on background

	class BDE_Summary extends AsyncTask<String, String, String> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Reads the field texts and coordinates when the task runs, posts them as form pairs and
		 * returns TAG_SUCCESS only when the reply's success value is 1; a reply of 0, another
		 * number or one without that key gives null.
		 */
		protected String doInBackground(String... args) {
			
			// builing list of parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			Log.i("gps", "gps" + gps.getLongitude() + "--" + gps.getLatitude());

			params.add(new BasicNameValuePair("Name", name.getText().toString()));
			params.add(new BasicNameValuePair("companyname", cname.getText().toString()));
			params.add(new BasicNameValuePair("Email", email.getText().toString()));
			params.add(new BasicNameValuePair("MobileNo", mobile.getText().toString()));
			params.add(new BasicNameValuePair("Message", msg.getText().toString()));
			params.add(new BasicNameValuePair("userid",
					Login.userid));

			// Coordinates are whatever gps reports at send time, sent as decimal text by
			// Double.toString, for example 12.5 becomes "12.5".
			params.add(new BasicNameValuePair("Lat", Double.toString(gps
					.getLatitude())));
			params.add(new BasicNameValuePair("Lag", Double.toString(gps
					.getLongitude())));

			JSONParser jParser = new JSONParser();
			JSONObject json = jParser.makeHttpRequest(
					url_all_products, "POST", params);

			// The reply is logged through json.toString() before the try, so a null reply from
			// makeHttpRequest would throw here rather than reach the JSONException catch.
			Log.i("params data", "" + params.toString());
			// checking log for json response
			Log.i("Create Response", json.toString());
			
			try {
				Log.i("params data", "" + params.toString());
				// success tag for json
				int success = json.getInt(TAG_SUCCESS);
				Log.i("Create Response-------", json.toString());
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
		 * message and close the screen; else the form stays open to send again
		 * **/
		protected void onPostExecute(String file_url) {
			// Only the TAG_SUCCESS string from doInBackground reaches this branch; null shows a
			// retry toast and keeps the activity and its typed text.
			if (file_url != null) {
				NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

				String MyText = "Reminder";
				Notification mNotification = new Notification(
						R.drawable.chat, MyText,
						System.currentTimeMillis());

				String MyNotificationTitle = "Acme!";
				String MyNotificationText = "Enquiry succeccfully submit";

				Intent MyIntent = new Intent(Intent.ACTION_VIEW);

				PendingIntent StartIntent = PendingIntent.getActivity(
						getApplicationContext(), 0, MyIntent,Intent.FLAG_ACTIVITY_NEW_TASK);

				mNotification.setLatestEventInfo(
						getApplicationContext(), MyNotificationTitle,
						MyNotificationText, StartIntent);
				// The fixed id 1 means a later successful enquiry replaces this notification
				// instead of adding another.
				final int NOTIFICATION_ID = 1;
				notificationManager.notify(NOTIFICATION_ID, mNotification);
				Toast.makeText(getApplicationContext(), "You Have submitted Form Sucessfully.",Toast.LENGTH_LONG).show();
				// finish runs after the toast is queued on the application context, so the message
				// still appears once the screen closes.
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "Form not submitted. Please try again.", Toast.LENGTH_LONG).show();
			}
		}
	}

}
