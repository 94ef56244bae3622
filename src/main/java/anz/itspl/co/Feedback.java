/*
 * Collects a written suggestion, four star ratings and a yes/no recommendation and posts them,
 * with the user id and a timestamp, to a remote script. onCreate chooses a layout by screen size,
 * binds the widgets and wires the submit image, which refuses an empty suggestion and otherwise
 * starts Email_post. Email_post shows its own progress dialog and builds and sends the POST off
 * the UI thread. On a success value of 1 it opens SplashActivity and finishes this screen before
 * returning, and onPostExecute then closes the dialog and toasts the outcome.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends Activity {

	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int height,width;
	ImageView submit;
	EditText sug;
	RatingBar quality,profession,technician,staffprofer;
	RadioButton yes,no;
	String sugtxt = "";
	 private ProgressDialog pDialog;
	 JSONParser jsonParser = new JSONParser();
	static final String TAG_SUCCESS = "success";
	private static String url_all_products = "https://portal.example/globex/mobile_file/feedback.php";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Same size rule as the enquiry form: at most 480 px high and 320 px wide selects the
		// compact feedback layout.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.feedback_s);
		}
		else
		{
		setContentView(R.layout.feedback);
		}
 // Dismisses MainActivity's static progress dialog, which has to be set by then or this throws.
 MainActivity.pDialog.dismiss();
		sug=(EditText)findViewById(R.id.editText1);
		quality=(RatingBar)findViewById(R.id.ratingBar1);
		profession=(RatingBar)findViewById(R.id.ratingBar2);
		technician=(RatingBar)findViewById(R.id.ratingBar3);
		staffprofer=(RatingBar)findViewById(R.id.ratingBar4);
		yes=(RadioButton)findViewById(R.id.radioButton1);
		no=(RadioButton)findViewById(R.id.radioButton2);
		submit=(ImageView)findViewById(R.id.imageView2);
		
		
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only the suggestion is required; ratings and the radio buttons are sent whatever
				// their state.
				if(sug.getText().length()==0)
				{
					
					if(sug.getText().length()==0)
					sug.setHint(Html.fromHtml("<font color='#FF0000'>Enter your Suggestion</font> "));
					
				}else{
					
					new Email_post().execute();	
				}
			}
		});
	}
	 protected boolean isRouteDisplayed() {
			
			return false;
	 }
			
	 class Email_post extends AsyncTask<String, String, String> {
			protected void onPreExecute() {
				super.onPreExecute();
				// A new dialog is made per task and it is cancelable, so Back hides it while the
				// request keeps running; onPostExecute still calls dismiss on it.
				pDialog = new ProgressDialog(Feedback.this);
				pDialog.setMessage("Please wait.........");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();

			}

			protected String doInBackground(String... args) {
				// The timestamp is device local time as day-month-year then hours:minutes:seconds,
				// and the fixed US locale keeps that format independent of the device language.
				final SimpleDateFormat sdfDateTime = new SimpleDateFormat(
						"dd-MM-yyyy HH:mm:ss", Locale.US);
				String time = sdfDateTime.format(new Date(System
						.currentTimeMillis()));
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				Log.i("name", sug.getText().toString());
				params.add(new BasicNameValuePair("suggestion", sug.getText().toString()));
				// Ratings go as float text from String.valueOf, e.g. three and a half stars gives
				// "3.5" and a bar at zero gives "0.0".
				params.add(new BasicNameValuePair("quality",String.valueOf(quality.getRating())));
				params.add(new BasicNameValuePair("profession",String.valueOf(profession.getRating())));
				params.add(new BasicNameValuePair("technician",String.valueOf(technician.getRating())));
				params.add(new BasicNameValuePair("staffprofer",String.valueOf(staffprofer.getRating())));
				params.add(new BasicNameValuePair("userid", Login.userid));
				params.add(new BasicNameValuePair("date", time));
				// recommend is YES only when the yes button is checked; no selection at all is
				// sent as NO.
				if(yes.isChecked())
				{
				  params.add(new BasicNameValuePair("recommend", "YES"));	
				}else
				{
					params.add(new BasicNameValuePair("recommend", "NO"));
				}
				// getting JSON Object
				// Note that create product url accepts POST method
				JSONParser jParser = new JSONParser();
				JSONObject json = jParser.makeHttpRequest(
						url_all_products, "POST", params);

				// check log cat for response
				Log.i("params data", "" + params.toString());
				Log.i("Create Response", json.toString());
				
				// check for success tag
				try {
					Log.i("params data", "" + params.toString());
					int success = json.getInt(TAG_SUCCESS);
					Log.i("Create Response-------", json.toString());
					// On success the next screen is launched and this activity finished from the
					// background method, before onPostExecute shows its toast.
					if (success == 1) {
						// successfully created product
						Log.i("params data", "" + params.toString());

						Intent in = new Intent(
								getApplicationContext(),
								SplashActivity.class);
						startActivity(in);
						finish();
						return TAG_SUCCESS;
					} else {
						// failed to create product
						Log.i("failed to create product", toString());
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// null covers both a success value other than 1 and a reply missing the key, and
				// leads to the retry toast.
				return null;
			}

			/**
			 * After completing background task Dismiss the progress dialog
			 * **/
			protected void onPostExecute(String file_url) {
				// dismiss the dialog once done
				
				pDialog.dismiss();
				if (file_url != null) {
					Toast.makeText(
							Feedback.this,
							"Thank You For Your Feedback", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText(Feedback.this, "Feedback not sent. Please try again.", Toast.LENGTH_LONG).show();
				}
			}
		}

	 
	
	 
	 }
