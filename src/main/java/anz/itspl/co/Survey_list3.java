/*
 * Fetches a list of survey records from the server and shows them in a ListView. onCreate picks a
 * layout by screen size and posts the current newsName and Login.userid. It then closes the
 * progress dialog that MainActivity must already have opened, and turns each element of the
 * response's "news" array into a string map for LazyAdapter_Survey_list3 to render. A response
 * without success equal to 1 brings up a blocking alert whose OK button closes the screen.
 * onActivityResult restarts the activity on result code 100, which repeats the whole fetch.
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

public class Survey_list3 extends Activity {

	// Progress Dialog
	public static ProgressDialog pDialog;
	public static int count = 0;
	public static String name;
	public static String address;
	public static String phone;
	public static String mobile;
	public static String email;
	public static String website;
	public static String pid;
	public static String id;
	public static String custid;
	public static String storename;
	public static String projname;
	public static String spc;

	public static String exp;
	public static Bitmap bitmap;
	public static String l1;
	public static int l11;
	public static String l2;
	public static int l22;

	public static String docimg;
	public static String lnk;
	public static String aps = "Km";
	public static double ll1;
	public static double ll2;
	public static String disttxt;
	public static String landmarktxt;
	public static String mobiletxt;
	public static String emailtxt;
	public static String cust_name;
	TextView fullnews, headline, dt;
	public static float distInKm2;

	/**
	 * Endpoint for the survey request; the reply is expected to carry an integer "success" and a
	 * "news" array of record objects.
	 */
	private static String url_all_products = "https://backend.example/app/mobile_file/survey.php";

	// JSON Node names
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_SET = "null";
	static final String TAG_SUCCESS = "success";
	/**
	 * Each tag below matches the literal key read from a response object and is the key written
	 * into the row map, so the adapter finds every value under these same strings.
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
	static final String TAG_email = "emailid";
	static final String TAG_altemail = "altemailid";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "supstatus";
	JSONParser jParser = new JSONParser();

	public static String userid;
	JSONObject json;
	JSONObject product;
	JSONArray productObj;
	ArrayList<HashMap<String, String>> productsList;
	LazyAdapter_Survey_list3 adapter;
	ListView list;
	ImageView smlimage;
	JSONParser jsonParser = new JSONParser();
	// Rows list
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	JSONArray products = null;
	public static int layout = 0;
	Button editbtn;
	String img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Both bounds must hold for the compact layout: a 320x480 display gets all_products_s,
		// while 480x800 or even 320x481 gets all_products.
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// small screens get the compact layout
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);

		} else {
			setContentView(R.layout.all_products);
		}

		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		try {

			// Stays 0 when success cannot be read, for example on a null reply or a missing key,
			// so such a reply falls into the alert branch below.
			int success = 0;
			
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			// Both values come from static fields of other activities, so MainActivity.newsName
			// and Login.userid must be set before this screen is started.
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			params.add(new BasicNameValuePair("userid", Login.userid));
			// getting JSON Object
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
			// close the progress dialog
			MainActivity.pDialog.dismiss();
			// checking for success
			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only a success value of exactly 1 builds rows; any other value, including the
			// default 0, shows the alert instead.
			if (success == 1) {
				// Getting Array of Products
				productObj = json.getJSONArray(TAG_PRODUCTS);

				Log.d("productObj.length()", "" + productObj.length());
				// looping through All Products
				for (int i = 0; i < productObj.length(); i++) {

					// Storing each json item in variable
					product = productObj.getJSONObject(i);

					Log.i("product", "product" + productObj.length());

					Log.d("Delete Product", json.toString());
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
					// Every field is read with getString, which throws JSONException when a key is
					// absent; that jumps to the outer catch and ends the loop, yet rows added
					// before it are still shown because the list view is set up after the try
					// block.
					String pid, custId, companyname, contactperson, phoneno, mobileno, address1, address2, city, state, country, pincode, emailid, altemailid, website, altwebsite, categoryid, categoryname, businesstype, supstatus;
					pid = product.getString("pId");
					custId = product.getString("custId");
					companyname = product.getString("companyname");
					contactperson = product.getString("contactperson");
					phoneno = product.getString("phoneno");
					mobileno = product.getString("mobileno");
					address1 = product.getString("address1");
					address2 = product.getString("address2");
					city = product.getString("city");
					state = product.getString("state");
					country = product.getString("country");
					pincode = product.getString("pincode");
					emailid = product.getString("emailid");
					altemailid = product.getString("altemailid");
					website = product.getString("website");
					altwebsite = product.getString("altwebsite");
					categoryid = product.getString("categoryid");
					categoryname = product.getString("categoryname");
					businesstype = product.getString("businesstype");
					supstatus = product.getString("supstatus");

					// adding each child node to HashMap key => value
					map.put(TAG_PID, pid);
					map.put(TAG_custId, custId);
					map.put(TAG_compName, companyname);
					map.put(TAG_person, contactperson);
					map.put(TAG_phone, phoneno);
					map.put(TAG_mobile, mobileno);
					map.put(TAG_add1, address1);
					map.put(TAG_add2, address2);
					map.put(TAG_city, city);
					map.put(TAG_state, state);
					map.put(TAG_country, country);
					map.put(TAG_pincode, pincode);
					map.put(TAG_email, emailid);
					map.put(TAG_altemail, altemailid);
					map.put(TAG_web, website);
					map.put(TAG_altweb, altwebsite);
					map.put(TAG_catid, categoryid);
					map.put(TAG_catname, categoryname);
					map.put(TAG_businesstype, businesstype);
					map.put(TAG_supstatus, supstatus);
					
					// rowsList is the list handed to the adapter below, so rows appear in the same
					// order as the response array.
					rowsList.add(map);
					}

			}

			else {

				// The alert cannot be closed with back, so OK, which finishes the activity, is the
				// only way out; the adapter is still attached behind it with an empty list.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);

				// set the message to display
				alertDialogBuilder.setMessage("NOT AVAILABLE")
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
				alertDialog.show();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Reached on both branches and after a caught JSONException, so the list view gets an
		// adapter even when no rows were added.
		list = (ListView) findViewById(R.id.list);
		adapter = new LazyAdapter_Survey_list3(Survey_list3.this, rowsList);
		// Adding menuItems to ListView
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 from a launched activity restarts this one by finishing it and starting
		// its own intent again, so onCreate runs anew, refetches and rebuilds the rows.
		if (resultCode == 100) {

			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}

	}

}
