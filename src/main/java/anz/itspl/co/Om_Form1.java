/*
 * Loads rows from a remote list endpoint as the screen is created, fills a spinner with them, and
 * on a tap of the submit image posts the picked row's value with values taken from static fields
 * of OmService_list to an update endpoint. onCreate sends MainActivity.newsName; when the reply
 * reports success 1, each object in its "news" array becomes a map in rowsList, the list behind
 * the spinner adapter. Selecting a spinner row copies text from that row's views into the static
 * fields cust_name1 and userid1. BDE_Summary reads userid1, so it only sends a chosen value after
 * a selection event. When the update reply reports success 1, the task starts OmService_list and
 * closes this form.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Om_Form1 extends Activity {

	ImageView smlimage, submit;
	JSONObject json;
	ArrayList<HashMap<String, String>> productsList;
	String img;
	public static Bitmap bitmap;
	public static String lnk;
	/**
	 * Endpoint posted to by BDE_Summary; the url_all_products field below is used once in onCreate
	 * for the row list.
	 */
	private static String url_all_products1 = "https://app.example/mobile_file/omservice_update.php";
	/**
	 * userid1 holds the text of the selected row's category view and is sent as "userid"; static,
	 * so shared across every instance of this class.
	 */
	public static String custid, userid, userid1;
	JSONParser jsonParser = new JSONParser();
	private static String url_all_products = "https://app.example/mobile_file/omservicelist.php";
	// JSON Node names
	static final String TAG_SUCCESS = "success";
	public static int count = 0;
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID1 = "userid";
	static final String TAG_compName = "type";
	static final String TAG_custId = "empname";
	static final String TAG_mobile = "contact";
	static final String TAG_person = "empid";
	static final String TAG_add1 = "emailid";
	static final String TAG_add2 = "status";
	static final String TAG_phone = "depart";
	static final String TAG_SET = "null";
	// products JSONArray
	JSONArray products = null;
	public static String id;
	ListView list;
	public static String projname;
	public static String name;
	public static String address, phone, mobile, email, emailtxt, mobiletxt,
			disttxt, landmarktxt;

	TextView headline;
	TextView fullnews, dt;
	public static ProgressDialog pDialog;
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	Spinner list1;
	LazyAdapter_omService_list1 adapter;
	// JSON Parser instance
	JSONParser jParser = new JSONParser();
	public static String aps = "Km";
	Button editbtn;
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	public static String storename;
	public static float distInKm2;
	public static double ll1;
	public static double ll2;
	public static int layout = 0;
	public static String exp;
	public static String website;
	public static String pid;
	public static String cust_name1;
	public static String spc;
	public static String docimg;
	public static int l11;
	public static int l22;
	public static String l1, l2;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		Log.i("Tab", "Tab" + height + "----" + width);
		// The two branches load the same omform1 layout; only the log output differs, e.g. 320x480
		// goes to the first branch and 1080x1920 to the second.
		if (height <= 480 && (width <= 320)) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.omform1);
		} else {

			setContentView(R.layout.omform1);
		}

		submit = (ImageView) findViewById(R.id.submit);

		// Each tap creates a new BDE_Summary since one AsyncTask instance cannot be executed
		// twice.
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new BDE_Summary().execute();
			}
		});
		// Hashmap for ListView

		productsList = new ArrayList<HashMap<String, String>>();

		// Remains 0 when the reply has no readable success value, which sends control to the NOT
		// AVAILABLE dialog.
		try {
			// Building Parameters
			int success = 0;

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName",
					MainActivity.newsName));

			// getting JSON string from URL
			json = jsonParser.makeHttpRequest(url_all_products, "POST",
					params);
			// Catches every exception from reading success, so a bad reply ends in the alert
			// branch rather than the loop.
			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {

				// productObj and product are fields declared below onCreate; after the loop they
				// hold the array and its final entry.
				productObj = json.getJSONArray(TAG_PRODUCTS); // JSON Array

				Log.d("productObj.length()", "" + productObj.length());

				for (int i = 0; i < productObj.length(); i++) {

					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());

					HashMap<String, String> map = new HashMap<String, String>();

					// A missing key makes getString throw JSONException, ending the loop at the
					// outer catch with only the earlier rows kept; the spinner is still set up
					// afterwards.
					String pid = product.getString(TAG_PID1);
					String id = product.getString(TAG_custId);
					String name = product.getString(TAG_compName);
					map.put(TAG_PID1, pid);
					map.put(TAG_custId, id);
					map.put(TAG_compName, name);
					// Each map is keyed by "userid", "empname" and "type" and lands in the list
					// the adapter is given, so spinner order follows array order.
					rowsList.add(map);

				}
			} else {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Om_Form1.this);
				// The dialog cannot be dismissed by back or outside taps; OK is the only exit and
				// it finishes this activity.
				alertDialogBuilder
						.setMessage("NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// if this button is clicked, close
										// current activity
										dialog.cancel();
										finish();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached after any fetch outcome; with a non-success reply the spinner is built over an
		// empty rowsList.
		list1 = (Spinner) findViewById(R.id.spinner1);

		// Getting adapter by passing xml data ArrayList
		adapter = new LazyAdapter_omService_list1(Om_Form1.this, rowsList);
		list1.setAdapter(adapter);
		list1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// Reads the pid and category TextViews of the selected row view rather than
				// looking up rowsList by position, so the values depend on what the adapter put
				// into those views.
				TextView text = (TextView) view.findViewById(R.id.pid);
				String name1 = text.getText().toString();
				cust_name1 = name1;

				TextView cName = (TextView) view.findViewById(R.id.category);
				String compName = cName.getText().toString();
				userid1 = compName;

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

	}

	JSONObject product;
	JSONArray productObj;

	/**
	 * Sends the service update: shows a progress dialog, posts four parameters to
	 * url_all_products1, and on success 1 opens OmService_list.
	 */
	class BDE_Summary extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Om_Form1.this);
			pDialog.setMessage("Please wait.........");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {

			List<NameValuePair> params1 = new ArrayList<NameValuePair>();

			// pId comes from OmService_list.cust_name rather than this screen's cust_name1; date
			// and time are likewise OmService_list statics.
			params1.add(new BasicNameValuePair("pId",
					OmService_list.cust_name));
			params1.add(new BasicNameValuePair("userid", userid1));
			params1.add(new BasicNameValuePair("date", OmService_list.date2));
			params1.add(new BasicNameValuePair("time", OmService_list.time2));

			JSONParser jParser = new JSONParser();

			JSONObject json1 = jParser.makeHttpRequest(url_all_products1,
					"POST", params1);
			Log.i("params data", "" + params1.toString());
			Log.i("Create Response", json1.toString());

			try {
				Log.i("params data", "" + params1.toString());
				int success = json1.getInt("success");

				Log.i("Create Response-------", json1.toString());
				// Navigation happens only for success 1; any other value or a JSONException keeps
				// this form open after the dialog closes.
				if (success == 1) {

					Intent in = new Intent(Om_Form1.this,
							OmService_list.class);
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
			// Closes the static progress dialog opened in onPreExecute once doInBackground
			// returns.
			pDialog.dismiss();
		}

	}

}
