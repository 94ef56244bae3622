/*
 * Fetches offers from the offer.php endpoint inside onCreate and lists them in a ListView through
 * LazyAdapter_Offer_list. Only MainActivity.newsName is posted, and MainActivity.pDialog is
 * dismissed once the reply returns. When success is 1, each object in the news array becomes a
 * HashMap of seven string fields. Otherwise a NOT AVAILABLE alert finishes the screen. Tapping an
 * offer stores the row's pid5 text in the static lnk, opens RotationalSampleActivity_offer and
 * shows a new ProgressDialog held in the static pDialog.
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

public class Offer_list extends Activity {
	
	public static String mobile, address, mobiletxt, emailtxt;
	public static float distInKm2;
	public static double ll1, ll2;
	public static String id, pid, name, storename, website, exp, spc, phone,
			landmarktxt, l1, l2;
	public static int l11, l22;
	public static Bitmap bitmap;
	public static String docimg;
	TextView dt;
	Button editbtn;
	public static String lnk;
	public static int count = 0;
	String img;

	// Progress Dialog
	public static ProgressDialog pDialog;

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();
	public static String email;
	TextView headline, fullnews;
	ImageView smlimage;
	ArrayList<HashMap<String, String>> productsList;

	public static String disttxt;
	public static String aps = "Km";
	static final String TAG_SET = "null";
	// url to get all products list
	private static String url_all_products = "https://app.example/mobile_file/offer.php";

	JSONArray products = null;
	public static int layout = 0;
	/**
	 * Backing rows for the adapter, filled only in onCreate before the adapter is built.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	LazyAdapter_Offer_list adapter;
	ListView list;
	JSONArray productObj;

	JSONObject product, json;

	// ALL JSON node names
	static final String TAG_SUCCESS = "success";
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID = "pid";

	static final String TAG_id = "id";

	static final String TAG_offer_name = "offer_name";

	static final String TAG_from_date = "from_date";

	static final String TAG_image = "image";

	static final String TAG_to_date = "to_date";

	static final String TAG_price = "price";

	static final String TAG_description = "description";

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The compact layout needs both sides small. A 320x480 portrait screen gets
		// all_products_s, while a landscape 480x320 screen gets all_products.
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Log.i("Tab", "Tab" + screenHeight + "----" + screenWidth);
		// smaller layout for low-resolution screens
		if (screenHeight <= 480 && screenWidth <= 320) {
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		} else {

			setContentView(R.layout.all_products);
		}

		productsList = new ArrayList<HashMap<String, String>>();

		try {
			// Building Parameters
			int success = 0;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			// Unlike the customer lists, this request sends no userid.
			params.add(new BasicNameValuePair("newsName",
					MainActivity.newsName));

			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// Dismissed after the request returns and before the reply is checked, so it closes on
			// success and failure alike.
			MainActivity.pDialog.dismiss();
			try {
				// A null reply, or a missing or non-numeric success key, throws here; the catch
				// leaves success at 0 so the alert branch runs.
				success = json.getInt(TAG_SUCCESS);
			} catch (Exception e) {
				e.printStackTrace();

			}

			if (success == 1) {

				// products found
				// Getting Array of Products
				productObj = json.getJSONArray(TAG_PRODUCTS);

				Log.d("productObj.length()", productObj.length() + "");
				// looping through All Products
				for (int i = 0; i < productObj.length(); i++) {
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());

					Log.d("Delete Product", json.toString());

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// A missing key among these seven throws JSONException. The outer catch ends
					// the loop with earlier rows kept, and the list is still built.
					String id = product.getString(TAG_id);

					String from_date = product.getString(TAG_from_date);
					String offer_name = product.getString(TAG_offer_name);
					String image = product.getString(TAG_image);
					String to_date = product.getString(TAG_to_date);
					String description = product.getString(TAG_description);
					String price = product.getString(TAG_price);

					// Rows are keyed by the JSON field names, e.g. the offer_name value under
					// offer_name.
					map.put(TAG_id, id);
					map.put(TAG_from_date, from_date);
					map.put(TAG_offer_name, offer_name);
					map.put(TAG_image, image);
					map.put(TAG_to_date, to_date);
					map.put(TAG_description, description);
					map.put(TAG_price, price);

					rowsList.add(map);
				}
			} else {

				// Shown for any success value other than 1. It cannot be cancelled, and OK also
				// finishes the activity; the list below is still set up, empty.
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
										Offer_list.this.finish();
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		list = (ListView) findViewById(R.id.list);
		adapter = new LazyAdapter_Offer_list(this, rowsList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Read from the tapped row's own view and stored before the next screen starts, so
				// lnk holds that row's pid5 text.
				lnk = ((TextView) view.findViewById(R.id.pid5)).getText()
						.toString();

				Intent in = new Intent(Offer_list.this,
						RotationalSampleActivity_offer.class);

				// This screen is not finished, so going back from the offer screen returns to this
				// list.
				startActivity(in);
				// Created and shown on this screen after the launch is scheduled. It is kept in
				// the public static field, and each tap replaces the previous reference.
				pDialog = new ProgressDialog(Offer_list.this);
				pDialog.setMessage("Loading details. Please wait...");
				pDialog.setIndeterminate(false);
				pDialog.setCancelable(true);
				pDialog.show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 100 relaunches this screen with its own Intent, repeating the fetch in
		// the new instance.
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);

		}
	}

}
