/*
 * Requests a third survey list for the selected news name and current user and lists the results
 * with LazyAdapter_Survey_list. onCreate chooses a layout, posts newsName and Login.userid through
 * JSONParser, and closes MainActivity's progress dialog. It then builds one string map per element
 * of the "news" array in rowsList. Unlike Survey_list, each element's status comes from the JSON
 * key "status", but it is stored under "supstatus", so the rows keep the key layout the shared
 * adapter is given by the other two screens. Failure shows an alert that finishes the activity,
 * and result code 100 relaunches it.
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

public class Survey_list2 extends Activity {

	public static int count = 0;
	public static ProgressDialog pDialog;
	public static String aps = "Km";
	public static float distInKm2;
	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();

	// products JSONArray
	JSONArray products = null;
	// ROWS Json Node names
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_SUCCESS = "success";
	/**
	 * JSON keys for each "news" element; except for the status entry, each also names the map key
	 * its value is stored under.
	 */
	static final String TAG_compName = "companyname";
	static final String TAG_person = "contactperson";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_email = "emailid";
	static final String TAG_web = "website";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_pincode = "pincode";
	static final String TAG_country = "country";
	static final String TAG_altemail = "altemailid";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	/**
	 * Reads the reply's "status" field; the row map still stores it under the literal "supstatus"
	 * key below.
	 */
	static final String TAG_supstatus = "status";
	static final String TAG_custId = "custId";
	static final String TAG_PID = "pId";

	static final String TAG_SET = "null";

	public static String disttxt, spc, name, pid, address, phone, mobile,
			landmarktxt;
	public static String l1, l2;
	public static String storename;
	public static String emailtxt, docimg, lnk, email, mobiletxt, exp, website,
			id;
	public static Bitmap bitmap;
	public static double ll1, ll2;
	public static int l11, l22, layout = 0;
	LazyAdapter_Survey_list adapter;
	// products JSONArray
	JSONArray productObj;

	JSONObject json;
	JSONObject product;
	ListView list;
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * Stays empty when success is not 1 and holds only the rows parsed before any failing element.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	public static String userid,custid,cust_name,projname;
	// url to get all products list
	private static String url_all_products = "https://survey-backend.example/app/mobile_file/survey2.php";

	ImageView smlimage;
	TextView dt, headline, fullnews;
	Button editbtn;

	String img;

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-2, -2);

	/**
	 * The fetch and parse run inline before the ListView is bound, since the reply comes straight
	 * from makeHttpRequest's return value.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Target dimensions
		int targetHeight = metrics.heightPixels;
		int targetWidth = metrics.widthPixels;
		Log.i("Tab", "Tab" + targetHeight + "----" + targetWidth);
		// Only screens within 480 by 320 on both sides get all_products_s; for example 480x320
		// does, while 800x480 gets all_products.
		if (targetHeight > 480 || targetWidth > 320) {

			setContentView(R.layout.all_products);
		} else {
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		}

		productsList = new ArrayList<HashMap<String, String>>();

		// GEtting all products
		try {

			// Remains 0 if reading "success" throws, which leads to the "NOT AVAILABLE" alert.
			int success = 0;
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			// Both parameters come from static fields read when this screen is created, as in
			// Survey_list.
			params.add(new BasicNameValuePair("userid", Login.userid));
			// getting JSON string from URL
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
			// Called after the request completes, so MainActivity's dialog covers the call;
			// MainActivity.pDialog must already exist.
			MainActivity.pDialog.dismiss();

			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only the value 1 leads to parsing; anything else shows the alert.
			if (success == 1) {

				// A missing "news" array or field raises JSONException; the outer catch stops the
				// loop with no alert, leaving the rows built so far.
				productObj = json.getJSONArray("news");
				Log.d("productObj.length()", productObj.length() + "");
				// looping through All Products
				for (int i = 0; i < productObj.length(); i++) {
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					// All twenty keys, including "status", must be present in each element;
					// numbers come back as text, so a pId of 5 is stored as "5".
					String pid = product.getString(TAG_PID);
					String id = product.getString(TAG_custId);
					String name = product.getString(TAG_compName);
					String person = product.getString(TAG_person);
					String phoneno = product.getString(TAG_phone);
					String mobile = product.getString(TAG_mobile);
					String add1 = product.getString(TAG_add1);
					String add2 = product.getString(TAG_add2);
					String city = product.getString(TAG_city);
					String state = product.getString(TAG_state);
					String country = product.getString(TAG_country);
					String pincode = product.getString(TAG_pincode);
					String email = product.getString(TAG_email);
					String altemailid = product.getString(TAG_altemail);
					String website = product.getString(TAG_web);
					String altwebsite = product.getString(TAG_altweb);
					String catid = product.getString(TAG_catid);
					String catname = product.getString(TAG_catname);
					String businesstype = product.getString(TAG_businesstype);
					String supstatus = product.getString(TAG_supstatus);

					map.put(TAG_PID, pid);
					map.put(TAG_custId, id);
					map.put(TAG_compName, name);
					map.put(TAG_person, person);
					map.put(TAG_phone, phoneno);
					map.put(TAG_mobile, mobile);
					map.put(TAG_add1, add1);
					map.put(TAG_add2, add2);
					map.put(TAG_city, city);
					map.put(TAG_state, state);
					map.put(TAG_country, country);
					map.put(TAG_pincode, pincode);
					map.put(TAG_email, email);
					map.put(TAG_altemail, altemailid);
					map.put(TAG_web, website);
					map.put(TAG_altweb, altwebsite);
					map.put(TAG_catid, catid);
					map.put(TAG_catname, catname);
					map.put(TAG_businesstype, businesstype);
					// A literal "supstatus" is used instead of TAG_supstatus, so the value read
					// from "status" lands under the same map key as in Survey_list and
					// Survey_list1.
					map.put("supstatus", supstatus);

					// Array order is kept, so row i in the list is element i of "news".
					rowsList.add(map);
				}
			} else {

				// Shown without blocking, so the empty list is still bound below; being
				// non-cancelable, it closes only through OK.
				AlertDialog.Builder builder = new AlertDialog.Builder(Survey_list2.this);
				builder.setMessage("NOT AVAILABLE").setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {

										dialog.cancel();

										// Finishes the screen so the user returns to the previous
										// activity.
										Survey_list2.this.finish();

									}
								});
						builder.create().show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		list = (ListView) findViewById(R.id.list);
		// Created after parsing finishes, so it sees every row without needing a refresh.
		adapter = new LazyAdapter_Survey_list(this, rowsList);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

	}

	/**
	 * On result code 100 from any request, the screen finishes and relaunches with its own Intent,
	 * so a new onCreate fetches the list again.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// if result code 100 is received
		// reload this screen again
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}
}
