/*
 * Fetches attendance records from the server and lists them. onCreate chooses a layout by screen
 * size, posts only MainActivity.newsName and dismisses MainActivity.pDialog, so that dialog must
 * already be showing. It copies date, userid, empname and status from each element of the
 * response's "news" array into a row map for LazyAdapter_Attandance_list. A reply whose success is
 * not 1 opens a blocking alert whose OK finishes the activity, and result code 100 from a child
 * activity restarts the screen to fetch again.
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

public class attandance_list extends Activity {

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
	public static String storename;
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
	TextView fullnews, headline, dt;
	public static float distInKm2;

	/**
	 * Posted to with a single newsName parameter; no user id is sent with this request.
	 */
	private static String url_all_products = "https://backend.example/app/mobile_file/attandance.php";

	// JSON Node names
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_SET = "null";
	/**
	 * These four tags serve both as the keys read from each response object and as the row-map
	 * keys, so the adapter finds values under date, userid, empname and status.
	 */
	static final String TAG_date = "date";
	static final String TAG_SUCCESS = "success";
	static final String TAG_status = "status";
	static final String TAG_userid = "userid";
	static final String TAG_empname = "empname";
 
	JSONParser jParser = new JSONParser();

	JSONObject json;
	JSONObject product;
	JSONArray productObj;
	ArrayList<HashMap<String, String>> productsList;
	LazyAdapter_Attandance_list adapter;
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
		 // A 320x480 display gets all_products_s; anything taller or wider, such as 480x800, gets
		 // all_products.
		 int height = metrics.heightPixels; 
		 int width = metrics.widthPixels;
		 Log.i("Tab", "Tab"+height+"----"+width);
			// small screens get the compact layout
		 if(height<=480&& width<=320){
		        Log.i("Tab", "Tab");
		        setContentView(R.layout.all_products_s);
	
		    } else {
		        setContentView(R.layout.all_products);
		    }

		

		// Hashmap for ListView
		productsList = new ArrayList<HashMap<String, String>>();

		try {

			// Check for success tag
			int success;
			
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			// getting JSON Object
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
			// close the progress dialog
			MainActivity.pDialog.dismiss();
			// checking for success
			try {
				success = json.getInt(TAG_SUCCESS);
			} catch (Exception e) {
				// Any failure reading success, including a null reply or a missing key, counts as
				// 0 and leads to the alert.
				success = 0;
				e.printStackTrace();
			}
			// Only a success value of exactly 1 builds rows.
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
					String date, userid, status,empname;

					// getString throws JSONException when a key is missing, which leaves the loop
					// through the outer catch while keeping the rows already added.
					date = product.getString(TAG_date);
					userid = product.getString(TAG_userid);
					empname = product.getString(TAG_empname);
					status = product.getString(TAG_status);

					// adding each child node to HashMap key => value
					map.put(TAG_date, date);
					map.put(TAG_userid, userid);
					map.put(TAG_empname, empname);
					map.put(TAG_status, status);

					// Rows keep the order of the response array; rowsList is the same list handed
					// to the adapter below.
					rowsList.add(map);
					}

			}

			else {

				// setCancelable(false) keeps back from closing the alert, so OK, which finishes
				// the activity, is the only way to close it; the empty list is still attached
				// behind it.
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

		// Reached on both branches and after a caught JSONException, so the list receives an
		// adapter even when no rows were added.
		list = (ListView) findViewById(R.id.list);
		adapter = new LazyAdapter_Attandance_list(attandance_list.this, rowsList);
		// Adding menuItems to ListView
		list.setAdapter(adapter);

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 finishes and relaunches this activity with its own intent, rerunning
		// onCreate so the records are fetched and listed again.
		if (resultCode == 100) {

			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}

	}

}
