/*
 * Lists appointments for the logged-in user. During `onCreate` it dismisses the loading dialogs
 * left by `Bde_login` and `MainActivity`, POSTs the user ids from `Login`, and turns each object
 * of the "news" array into a map row. The rows are bound to `LazyAdapter_Fixedappoint_list1`. If
 * success is not 1, a non-cancelable alert finishes the screen. Tapping a row opens `Form_bde`,
 * closes this list and stores the row's pid text in static `cust_name`. A result code of 100
 * relaunches the screen to reload the list.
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

public class Bdeappoint_list extends Activity {
	// Progress Dialog
	public static ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	public static float distInKm2;

	// products JSONArray
	JSONArray products = null;
	public static String aps = "Km";
	// Hashmap for ListView
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	LazyAdapter_Fixedappoint_list1 adapter;
	JSONParser jParser = new JSONParser();
	JSONArray productObj;
	JSONObject product, json;

	public static String userid;

	// url to get all products list
	private static String url_all_products = "https://backend.example/mobile_file/bdeappoint.php";

	// JSON Node names

	static final String TAG_SUCCESS = "success";
	static final String TAG_catid = "categoryid";
	/**
	 * Key of the JSON array that holds one object per appointment.
	 */
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID = "pId";
	static final String TAG_custId = "custId";
	static final String TAG_person = "contactperson";
	static final String TAG_phone = "phoneno";
	static final String TAG_date = "tsedate";
	static final String TAG_compName = "companyname";
	static final String TAG_mobile = "mobileno";
	static final String TAG_email = "emailid";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_country = "country";
	static final String TAG_pincode = "pincode";
	static final String TAG_altemail = "altemailid";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "bdestatus";
	static final String TAG_service = "service";
	static final String TAG_subservice = "subservice";
	static final String TAG_time = "bdetime";
	static final String TAG_SET = "null";

	/**
	 * Static, so other screens can read values such as `cust_name` after this activity has
	 * finished.
	 */
	public static String id, name,lnk, mobile, pid, projname, cust_name, docimg , address , exp, phone , l1,l2 , website , email; 

	public static String storename, custid, spc;

	public static Bitmap bitmap;
	public static String landmarktxt, disttxt, mobiletxt, emailtxt ; 
	public static int count = 0;
	public static int l11, l22 ;
	public static double ll1, ll2 ;

	ArrayList<HashMap<String, String>> productsList;
	Button editbtn;

	TextView fullnews, dt, headline;
	ImageView smlimage;

	public static int layout = 0;

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	

	ListView list;
	String img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// Same rule as the other screens: only a screen with height at most 480 and width at most
		// 320 gets the small layout.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		}

		else {

			setContentView(R.layout.all_products);
		}
		// Requires `Bde_login.pDialog` to have been shown by the menu's appointment button; it is
		// closed once the layout is set.
		Bde_login.pDialog.dismiss();
		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			// Two parameters whose names differ only in case carry `Login.empname` and
			// `Login.userid` respectively.
			params.add(new BasicNameValuePair("userId", Login.empname));
			params.add(new BasicNameValuePair("userid", Login.userid));
			

			// getting JSON string from URL
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// `MainActivity.pDialog` must also exist here, since it is dismissed unconditionally.
			MainActivity.pDialog.dismiss();

			// Checking for SUCCESS TAG
			int success = 0;
			try {
				success = json.getInt(TAG_SUCCESS);

			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {
				// products found
				// Getting Array of Products
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", "" + productObj.length());
				// looping through All Products
				for (int i = 0; i < productObj.length(); i++) {
					// Each object must hold all 23 keys read below. A missing key throws
					// `JSONException` to the outer catch, leaving only the rows added before it.
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());

					Log.d("Delete Product", json.toString());

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					// Storing each json item in variable
					String pid = product.getString(TAG_PID);
					String id = product.getString(TAG_custId);
					String name = product.getString(TAG_compName);
					String person = product.getString(TAG_person);
					String phone = product.getString(TAG_phone);
					String mobile = product.getString(TAG_mobile);
					String add11 = product.getString(TAG_add1);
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
					String bdestatus = product.getString(TAG_supstatus);
					String service = product.getString(TAG_service);
					String subservice = product.getString(TAG_subservice);
					String time = product.getString(TAG_time);

					// adding each child node to HashMap key => value
					map.put(TAG_PID, pid);
					map.put(TAG_custId, id);
					map.put(TAG_compName, name);
					map.put(TAG_person, person);
					map.put(TAG_phone, phone);
					map.put(TAG_mobile, mobile);
					map.put(TAG_add1, add11);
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
					map.put(TAG_supstatus, bdestatus);
					map.put(TAG_service, service);
					map.put(TAG_subservice, subservice);
					map.put(TAG_time, time);

					// adding HashList to ArrayList
					rowsList.add(map);

				}
			} else {
				// Not cancelable, so the user must press OK, which finishes the screen.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder
						.setMessage("NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										finish();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter is bound even after a failed request or a parse exception, showing an empty
		// or partial list.
		list = (ListView) findViewById(R.id.list);
			adapter = new LazyAdapter_Fixedappoint_list1(this, rowsList);
			list.setAdapter(adapter);
	
			
			// Open the form for the tapped appointment
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
							
							// `cust_name` is assigned in the same handler, after `startActivity`
							// and `finish`. The started activity's `onCreate` runs only after this
							// handler returns, so it can read the new value.
							Intent in = new Intent(
									Bdeappoint_list.this, Form_bde.class);
	
							startActivity(in);
							finish();
							// The id comes from the row view's `R.id.pid` TextView, not from
							// `rowsList`, so it is whatever text the adapter put there.
							cust_name = ((TextView) view.findViewById(R.id.pid)).getText()
									.toString();
							Log.i("pId", cust_name);
					}
				
			});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  // Result code 100 reloads the list by finishing this instance and starting its own intent
	  // again.
	  if (resultCode == 100) {
	    Intent intent = getIntent();
	    finish();
	    startActivity(intent);
	  }
	}
	
}
