/*
 * Loads customer records for the current user and lists them. onCreate picks a compact or regular
 * layout by screen size, posts MainActivity's newsName and Login's userid to the call-data
 * endpoint, then dismisses MainActivity's progress dialog. When the reply's success flag is 1,
 * each element of its news array is copied into a map of twenty string fields and added to
 * rowsList, which backs a LazyAdapter_call_list. Otherwise a dialog reports that nothing is
 * available and closes the screen. Tapping a row opens Enquiry1, closes this screen, and stores
 * two of the row's displayed values in public static fields.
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

public class Call_list extends Activity {
	ArrayList<HashMap<String, String>> productsList;
	ListView list;
	public static int count = 0;
	public static String aps = "Km";
	public static int layout = 0;
	LazyAdapter_call_list adapter;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();
	public static ProgressDialog pDialog;
	/**
	 * Rows behind the list, one map per response element. Each TAG constant is used both as the
	 * JSON key read and as the map key written, so rows keep the server's field names.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	String img;
	public static String l1, l2, address, lnk, docimg, storename, exp;
	public static double ll1, ll2;
	public static String disttxt, id, name, website, phone, email;
	public static String projname;
	public static String mobile, landmarktxt, emailtxt, mobiletxt;
	public static String cpname, spc, coname;
	public static int l11, l22;
	public static float distInKm2;
	public static Bitmap bitmap;
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);

	ImageView smlimage;
	// products JSONArray
	JSONArray productObj;

	// products JSONArray
	JSONArray products = null;

	TextView dt;
	// TextView
	TextView headline;

	// Edit button
	Button editbtn;
	private static String url_all_products ;
	

	// all products JsonObject Tag Arrays
	static final String TAG_PRODUCTS = "news";
	/**
	 * userid1 is set only from the tapped row's userid view, and stays null until a row is tapped.
	 */
	public static String userid,userid1;
	static final String TAG_SUCCESS = "success";
	static final String TAG_PRODUCT = "news";
	/**
	 * cust_name is filled from the tapped row's pid view, not from a name field. custid is never
	 * assigned in this class.
	 */
	public static String cust_name, custid;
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
	static final String TAG_email = "emailid";
	static final String TAG_altemail = "altemailid";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "supstatus";
	JSONObject json;
	JSONObject product;
	public static String pid;
	static final String TAG_SET = "null";

	TextView fullnews;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;

		Log.i("Tab", "Tab" + height + "----" + width);

		// Both limits must hold. A 320x480 screen gets the compact layout, but 480x800 gets the
		// regular one because its width of 480 is over 320.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		} else {
			setContentView(R.layout.all_products);
		}

		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		try {
			url_all_products = "https://service.example/app/mobile_file/tsecalldata.php";

			int success = 0;

			// Both values are public static fields on other screens, read at the moment the
			// request is built.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName",
					MainActivity.newsName));
			params.add(new BasicNameValuePair("userid", Login.userid));

			json = jsonParser.makeHttpRequest(url_all_products, "POST",
					params);

			// This runs before the result is checked, so the dialog closes whatever the outcome.
			// MainActivity.pDialog must already exist, or a NullPointerException escapes the
			// JSONException handler.
			MainActivity.pDialog.dismiss();

			// Any failure reading the flag, including a null reply or a missing key, is swallowed
			// here. success then stays 0, which leads to the not-available dialog.
			try {
				success = json.getInt(TAG_SUCCESS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only a flag of exactly 1 counts; any other number takes the dialog branch.
			if (success == 1) {
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", productObj.length() + "");

				// An empty array adds no rows and shows no dialog, so the list appears empty.
				for (int i = 0; i < productObj.length(); i++) {
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());

					HashMap<String, String> map = new HashMap<String, String>();

					// getString throws JSONException when a key is absent. That leaves the loop
					// through the outer handler, so earlier rows stay and later ones are dropped.
					// These locals shadow the same-named static fields, which are not changed
					// here.
					String pid = product.getString(TAG_PID);
					String id = product.getString(TAG_custId);
					String name = product.getString(TAG_compName);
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

					map.put(TAG_PID, pid);
					map.put(TAG_custId, id);
					map.put(TAG_compName, name);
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

					rowsList.add(map);

				}

			} else {
				// Cancelling is disabled, so only OK closes the dialog, and OK also finishes the
				// activity.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Call_list.this);

				// set dialog message
				alertDialogBuilder
						.setMessage(
								"NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// if this button is clicked, close
										// current activity

										dialog.cancel();
										Call_list.this.finish();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();

			}

		} catch (JSONException e) {
			// Parsing errors are only logged. The list below is still built from whatever rows
			// were added.
			e.printStackTrace();
		}

		// Getting List
		list = (ListView) findViewById(R.id.list);

		// The adapter is created after parsing ends, so it sees every row without a change
		// notification.
		adapter = new LazyAdapter_call_list(this, rowsList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {

				// The new activity is created only after this callback returns, so the static
				// values assigned below are set before it starts.
				Intent in = new Intent(Call_list.this, Enquiry1.class);
				startActivity(in);
				finish();

				cust_name = ((TextView) view.findViewById(R.id.pid)).getText()
						.toString();
				userid1 = ((TextView) view.findViewById(R.id.userid)).getText()
						.toString();
				Log.i("pId", cust_name);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 relaunches this activity with its own intent, which reruns onCreate and
		// fetches the list again. Other codes are ignored.
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}
}
