/*
 * Loads a second set of follow-up records for the current user from the bdmfollowup1.php endpoint
 * and lists them. onCreate chooses a layout by screen size and posts MainActivity.newsName and
 * Login.userid through JSONParser. After dismissing MainActivity's progress dialog, it copies each
 * object of the news array into a string map for LazyAdapter_bdmfollowup_list1. Unlike
 * Bdmfollowup_list, the records here read a status field instead of bdmstatus, carry no date or
 * time, and the row click listener has an empty body. A result code of 100 reloads the screen.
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

public class Bdmfollowup_list1 extends Activity {
	public static String name;
	TextView headline, fullnews;
	TextView dt;
	Button editbtn;
	ImageView smlimage;
	public static String emailtxt,landmarktxt,disttxt,mobiletxt;

	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();
	/**
	 * Receives one map per parsed record; it is never cleared, and it stays empty when the fetch
	 * fails or success is not 1.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> productsList;
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			-2, -2);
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
	/**
	 * The status is read from the key status here, whereas Bdmfollowup_list reads bdmstatus.
	 */
	static final String TAG_supstatus = "status";

	static final String TAG_SUCCESS = "success";
	/**
	 * Elements of this JSON array become the rows; TAG_PRODUCTS repeats the same key.
	 */
	static final String TAG_PRODUCT = "news";
	static final String TAG_SET = "null";
	static final String TAG_PRODUCTS = "news";
	static public int count = 0;
	public static double  ll1, ll2;
	public static int l11, l22;
	public static String l1, l2,spc,projname,exp;
	public static float distInKm2;
	public static String aps = "Km";
	public static String custid,userid, pid,storename,address,email,phone,mobile,cust_name,website;
	public static String lnk,id,docimg;
	public static Bitmap bitmap;
	// url to get all products list
	private static String url_all_products = "https://crm-backend.example/mobile_file/bdmfollowup1.php";
	public static int layout = 0;
	// products JSONArray
	JSONArray products = null;
	public static ProgressDialog pDialog;
	LazyAdapter_bdmfollowup_list1 adapter;

	ListView list;
	String img;
	JSONObject json;
	JSONObject product;
	JSONArray productObj;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// small screens get the compact layout
		if (height <= 480 && width <= 320) {

			// Only displays at most 480 pixels tall and 320 wide take the compact layout: 320x480
			// does, while 480x854 does not.
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);

		}
		else
		{
			setContentView(R.layout.all_products);
		}
		productsList = new ArrayList<HashMap<String, String>>();

		try {
			// Both request values are static fields set by other screens, so the POST sends
			// whatever MainActivity and Login last stored.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			params.add(new BasicNameValuePair("userid", Login.userid));
			// The call blocks onCreate until it returns, so the rows exist before the adapter is
			// created below.
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// MainActivity's progress dialog is dismissed as soon as the request returns, before
			// the response is examined.
			MainActivity.pDialog.dismiss();

		

			// Starts at 0: a null response or a missing success key throws inside the inner try,
			// and the caught exception leaves 0, which selects the NOT AVAILABLE branch.
			int success = 0;
			try {
				success = json.getInt(TAG_SUCCESS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (success == 1) {

				// A missing news array throws JSONException, which skips straight to the outer
				// catch with no dialog and an empty list.
				productObj = json.getJSONArray(TAG_PRODUCT);
				Log.d("productObj.length()", productObj.length() + "");

				for (int i = 0; i < productObj.length(); i++) {

					// Any of the twenty keys below that is missing ends the whole loop through
					// JSONException. For example, if the third record lacks pincode, the first two
					// records remain listed.
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());

					// Keys match the server's field names, so the adapter receives the same names
					// the JSON uses.
					HashMap<String, String> map = new HashMap<String, String>();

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
					String supstatus = product.getString(TAG_supstatus);
					
					
					
					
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
					map.put(TAG_supstatus, supstatus);
					
					rowsList.add(map);

				}
			} else {
				// Any success value other than 1, such as 0, shows this dialog. It cannot be
				// cancelled with Back, and OK finishes the activity.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				alertDialogBuilder
						.setMessage("NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										Bdmfollowup_list1.this.finish();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Executed on all paths, so even after the dialog the list is bound, possibly with no
		// rows.
		list = (ListView) findViewById(R.id.list);
		adapter = new LazyAdapter_bdmfollowup_list1(this, rowsList);

		// updating listview
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
			}

		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 100 matters: the activity finishes and restarts from its own intent, so
		// onCreate fetches the records again.
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}
}
