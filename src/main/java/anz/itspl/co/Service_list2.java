/*
 * Loads rows the same way as Service_list1 but posts to service2.php, reads a smaller set of keys
 * and binds them through LazyAdapter_Service_list4. Several constants keep address-style names but
 * hold other keys, so the row maps are keyed by the server's key strings and not by what the
 * constant names suggest. The click handler is empty, and onActivityResult reloads the screen on
 * result code 100.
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

public class Service_list2 extends Activity {

	LazyAdapter_Service_list4 adapter;
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();

	public static ProgressDialog pDialog;
	JSONObject json;
	ArrayList<HashMap<String, String>> productsList;
	ListView list;
	public static String aps = "Km";
	public static int layout = 0;
	public static String pid;

	ImageView smlimage;
	TextView headline, fullnews, dt;
	Button editbtn;
	public static int count = 0;
	String img;
	public static int l11, l22;
	public static double ll1, ll2;
	public static String l1, l2, lnk, spc, disttxt, emailtxt, mobiletxt,
			landmarktxt, address, storename, email, website, mobile, phone, id,
			name, exp, docimg;
	public static Bitmap bitmap;
	public static float distInKm2;

	/**
	 * Posted to once per onCreate with MainActivity.newsName as the only parameter.
	 */
	private static String url_all_products = "https://api-host.example/mobile_file/service2.php";
	static final String TAG_SUCCESS = "success";
	/**
	 * Key of the reply array that holds one object per row.
	 */
	static final String TAG_PRODUCTS = "news";
	static final String TAG_SET = "null";
	/**
	 * This key is lowercase here, so these rows store the id under "custid", as LazyAdapter_Service_list4
	 * reads it.
	 */
	static final String TAG_custId = "custid";
	static final String TAG_PRODUCT = "news";
	static final String TAG_compName = "companyname";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_person = "contactperson";
	static final String TAG_add1 = "address1";
	/**
	 * The names don't match the values: TAG_add2 reads and stores "status", TAG_city "amount",
	 * TAG_state "date" and TAG_country "amountstatus", and readers of the maps must use these
	 * strings.
	 */
	static final String TAG_add2 = "status";
	static final String TAG_city = "amount";
	static final String TAG_state = "date";
	static final String TAG_country = "amountstatus";
	static final String TAG_PID = "pId";
	JSONArray products = null;
	JSONArray productObj;
	JSONObject product;

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);

	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Starts empty in each new instance and is filled only by the parse loop below.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	/**
	 * Everything happens in order in this method; the request result is awaited before the adapter
	 * is bound.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// small screens get the compact layout
		if (height <= 480 && width <= 320) {
			// A 480x320 display matches both limits and gets all_products_s; 480x480 fails the
			// width test and gets all_products.
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		} else {
			setContentView(R.layout.all_products);
		}
		productsList = new ArrayList<HashMap<String, String>>();
		// A zero default means a missing or unreadable "success" value, or a null reply, falls
		// into the "NOT AVAILABLE" branch.
		int success = 0;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			// MainActivity.newsName must be set before this screen starts, as it is the only
			// request parameter.
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// Closes MainActivity's progress dialog as soon as the request returns, before the
			// reply is checked.
			MainActivity.pDialog.dismiss();
			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {
				// A missing or non-array "news" throws JSONException and leaves the list empty.
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", "" + productObj.length());
				for (int i1 = 0; i1 < productObj.length(); i1++) {
					// Each of the keys read below must be present in every object, or getString
					// throws and the remaining objects are skipped.
					product = productObj.getJSONObject(i1);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());
					HashMap<String, String> map = new HashMap<String, String>();
					String compName = product.getString(TAG_compName);
					String person = product.getString(TAG_person);
					String phone = product.getString(TAG_phone);
					String mobile = product.getString(TAG_mobile);
					String add1 = product.getString(TAG_add1);
					String add2 = product.getString(TAG_add2);
					String city = product.getString(TAG_city);
					String state = product.getString(TAG_state);
					String country = product.getString(TAG_country);

					map.put(TAG_PID, product.getString(TAG_PID));
					// Reads and stores under "custid"; an object that spells the key another way
					// stops the loop here.
					map.put(TAG_custId, product.getString(TAG_custId));
					map.put(TAG_compName, compName);
					map.put(TAG_person, person);
					map.put(TAG_phone, phone);
					map.put(TAG_mobile, mobile);
					map.put(TAG_add1, add1);
					map.put(TAG_add2, add2);
					map.put(TAG_city, city);
					map.put(TAG_state, state);
					map.put(TAG_country, country);
				
					// Added only after all eleven values are read, so each stored map is complete.
					rowsList.add(map);
				}
			} else {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);

				// set alert dialog message
				alertDialogBuilder
						.setMessage("NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									// The dialog can't be cancelled, so this button is its only
									// exit; it also finishes the activity.
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										finish();

									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				// show alert
				alertDialog.show();
			}

		} catch (JSONException e) {
			// Only printed; the code falls through so the list is still set up.
			e.printStackTrace();
		}

		list = (ListView) findViewById(R.id.list);
		// Getting adapter by passing the data list
		adapter = new LazyAdapter_Service_list4(this, rowsList);
		// The adapter is given rowsList itself, so it shows exactly the rows parsed before any
		// exception.
		list.setAdapter(adapter);
		// Click event for single list row
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Tapping a row does nothing here.
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}

		});

	}

	/**
	 * Any child activity that returns 100, whatever its requestCode, makes this screen reload with
	 * a fresh request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// reload this screen when the result code is 100
			if (resultCode == 100) {
				Intent intent = getIntent();
			    // Finishing first replaces this instance rather than stacking a second copy above
			    // it.
			    finish();
			    startActivity(intent);
			}
		

	}
}
