/*
 * Fetches a list of survey records for the logged-in user from a remote PHP endpoint, converts
 * each JSON record into a string map and shows the maps in a ListView through
 * LazyAdapter_omSurvey_list. onCreate runs every step in order: it chooses a layout by screen
 * size, posts MainActivity.newsName and Login.userid, dismisses MainActivity's progress dialog,
 * parses the reply into rowsList and binds the list. Tapping a row opens Om_Form and copies that
 * row's pid, date and time text into the static fields cust_name, date2 and time2. A result code
 * of 100 restarts this activity so the list is requested again.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OmSurvey_list extends Activity {
	public static String disttxt, mobiletxt, landmarktxt, emailtxt;
	TextView fullnews, headline, dt;
	String img;

	public static int count = 0;
	public static String aps = "Km";

	/**
	 * Set from the tapped row's TextViews in the click listener. As public statics, they are
	 * readable by any other class without Intent extras.
	 */
	public static String cust_name,date2,time2;
	public static String id, name, spc, address, phone, exp, email, lnk, mobile, website;
public static String pid,custid,storename;
	public static String projname, userid;
	JSONObject json;
	ImageView smlimage;
	JSONObject product;
	static final String TAG_SUCCESS = "success";
	public static Bitmap bitmap;
	public static String docimg;

	public static ProgressDialog pDialog;

	ArrayList<HashMap<String, String>> productsList;

	static final String TAG_PRODUCTS = "news";
	final static String TAG_PRODUCT = "news";
	Button editbtn;
	JSONArray productObj;

	JSONParser jsonParser = new JSONParser();
	ListView list;
	LazyAdapter_omSurvey_list adapter;

	public static double ll1,ll2;
	public static int l11,l22;
	public static String l1,l2;
	public static float distInKm2;

	public static int layout = 0;

	// url to get the survey list
	private static String url_all_products = "https://service-host.example/mobile_file/omsurvey.php";

	// JSON Node names
	static final String TAG_SET = "null";

	/**
	 * Every TAG_ string is both the key read from a JSON record and the key the value is stored
	 * under in the row map, so each map's keys equal the JSON field names.
	 */
	static final String TAG_PID = "pId";
	static final String TAG_custId = "custId";
	static final String TAG_compName = "companyname";
	static final String TAG_person = "contactperson";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_country = "country";
	static final String TAG_pincode = "pincode";
	static final String TAG_date = "date";
	static final String TAG_time = "time";

	static final String TAG_email = "emailid";
	static final String TAG_altemail = "altemailid";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "status";
	static final String TAG_service = "service";

	JSONParser jParser = new JSONParser();

	// products JSONArray
	JSONArray products = null;

	// Hashmap for ListView
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	/**
	 * Request, parsing and adapter binding all run synchronously before onCreate returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		Log.i("Tab", "Tab" + height + "----" + width);
		// Both limits must hold. At 320x480 the compact all_products_s layout is used; at 480x800,
		// or at 240x800 where the height exceeds 480, all_products is used.
		if(height<=480&&width<=320){			
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		}
		else
			setContentView(R.layout.all_products);
		

			productsList = new ArrayList<HashMap<String, String>>();
			try {
				int success = 0;
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				Log.i("i", "i" + MainActivity.newsName);
				params.add(new BasicNameValuePair("newsName",
						MainActivity.newsName));
				// Both values come from static fields of other classes at creation time, so those
				// fields must be set before this activity is started.
				params.add(new BasicNameValuePair("userid", Login.userid));
				json = jsonParser.makeHttpRequest(url_all_products, "POST",
						params);

				// Closes the dialog held in MainActivity.pDialog once the request has returned, on
				// success or failure alike. A null there raises NullPointerException, which the
				// JSONException catch below does not handle.
				MainActivity.pDialog.dismiss();

				try {
					// A null json or a missing "success" key is caught here and leaves success at
					// 0, so the NOT AVAILABLE dialog appears.
					success = json.getInt(TAG_SUCCESS);

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only a success value of exactly 1 lists records; any other number goes to the
				// alert.
				if (success == 1) {
					// products found
					// Getting Array of Products
					productObj = json.getJSONArray(TAG_PRODUCTS);
					Log.d("productObj.length()", productObj.length() + "");
					// looping through All Products
					for (int i = 0; i < productObj.length(); i++) {
						// Every key read below must be present. One missing key makes getString
						// throw JSONException, ending the loop at the outer catch while the rows
						// already added remain. For example, if record 4 of 6 lacks "service",
						// only records 1 to 3 are shown.
						product = productObj.getJSONObject(i);
						Log.i("product", "product" + productObj.length());
						// The full response is logged inside the loop, once per record.
						Log.d("Delete Product", json.toString());

						// One new map per record, giving one map per list row.
						HashMap<String, String> map = new HashMap<String, String>();

						// Storing each json item in variable

						String pid = product.getString(TAG_PID);

						String custId = product.getString(TAG_custId);

						String compName = product.getString(TAG_compName);

						String person = product.getString(TAG_person);
						String phone = product.getString(TAG_phone);
						String mobile = product.getString(TAG_mobile);
						String add1 = product.getString(TAG_add1);

						String add2 = product.getString(TAG_add2);
						String city = product.getString(TAG_city);
						String state = product.getString(TAG_state);
						String country = product.getString(TAG_country);
						String pin = product.getString(TAG_pincode);

						String email = product.getString(TAG_email);
						String altemail = product.getString(TAG_altemail);
						String web = product.getString(TAG_web);
						String altweb = product.getString(TAG_altweb);
						String catid = product.getString(TAG_catid);

						String catname = product.getString(TAG_catname);
						String btype = product.getString(TAG_businesstype);
						String supstatus = product.getString(TAG_supstatus);
						String date = product.getString(TAG_date);
						String time = product.getString(TAG_time);
						String service = product.getString(TAG_service);

						// adding each child node to HashMap key => value
						map.put(TAG_PID, pid);

						// HashMap keeps no insertion order, so the order of these puts has no
						// effect on the stored row.
						map.put(TAG_date, date);

						map.put(TAG_time, time);

						map.put(TAG_custId, custId);

						map.put(TAG_compName, compName);

						map.put(TAG_person, person);

						map.put(TAG_phone, phone);

						map.put(TAG_mobile, mobile);

						map.put(TAG_add1, add1);

						map.put(TAG_add2, add2);

						map.put(TAG_city, city);

						map.put(TAG_state, state);

						map.put(TAG_country, country);

						map.put(TAG_pincode, pin);

						map.put(TAG_email, email);

						map.put(TAG_altemail, altemail);

						map.put(TAG_web, web);

						map.put(TAG_altweb, altweb);

						map.put(TAG_catid, catid);

						map.put(TAG_catname, catname);

						map.put(TAG_businesstype, btype);

						map.put(TAG_supstatus, supstatus);

						map.put(TAG_service, service);

						// rowsList, not productsList, is the list handed to the adapter below.
						rowsList.add(map);
					}
				} else {
					// Nothing was added to rowsList on this branch, so the list bound below stays
					// empty behind the dialog.
					AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(
							this);
					// The dialog is not cancelable, so the back key cannot close it. Pressing OK
					// is the only exit, and it finishes this activity.
					alertDialogBuilder2
							.setMessage("NOT AVAILABLE")
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											OmSurvey_list.this.finish();
										}
									});
					AlertDialog alertDialog2 = alertDialogBuilder2.create();
					alertDialog2.show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		// Every path reaches here, including failure and a caught JSONException, so the adapter is
		// always given rowsList, possibly empty or partial.
		list = (ListView) findViewById(R.id.list);

		// Getting adapter by passing the data ArrayList
		adapter = new LazyAdapter_omSurvey_list(OmSurvey_list.this,
				rowsList);
		list.setAdapter(adapter);

		// Click event for single list row
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
			// This list is finished right after Om_Form is started, so back navigation from the
			// form skips it.
			Intent in = new Intent(OmSurvey_list.this,Om_Form.class);
			startActivity(in);
			finish();
			// The assignments follow startActivity but run in the same main-thread callback,
			// before the new activity is created, so it sees the updated values. They copy the
			// row's displayed text rather than reading rowsList.
			cust_name = ((TextView) view.findViewById(R.id.pid)).getText().toString();
			date2 = ((TextView) view.findViewById(R.id.date)).getText().toString();
			time2 = ((TextView) view.findViewById(R.id.time)).getText().toString();
			Log.i("pId",cust_name);
				}
		});
	}



	/**
	 * On result code 100, finishing and relaunching the original Intent runs onCreate again and
	 * re-fetches the survey list. Other result codes do nothing.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==100){
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			
		}
	}
}
