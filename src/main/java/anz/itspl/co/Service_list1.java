/*
 * Posts MainActivity.newsName to a server endpoint, turns each object in the reply's "news" array
 * into a map of supplier fields, and shows those maps in a ListView through
 * LazyAdapter_Service_list. All the work runs in onCreate in a fixed order: pick a layout by
 * screen size, send the request, dismiss MainActivity's progress dialog, parse into rowsList, then
 * bind the adapter. If "success" is not 1, a "NOT AVAILABLE" dialog that can't be cancelled is
 * shown, and its OK button closes the screen. onActivityResult restarts the activity on result
 * code 100, so the request runs again.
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

public class Service_list1 extends Activity {

	/**
	 * Created at the end of onCreate over rowsList, which is the list's only data source.
	 */
	LazyAdapter_Service_list adapter;
	JSONParser jParser = new JSONParser();
	/**
	 * Sends the single POST request in onCreate; its return value is stored in json.
	 */
	JSONParser jsonParser = new JSONParser();

	public static ProgressDialog pDialog;
	/**
	 * The whole server reply; "success" and the "news" array are read from it.
	 */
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
	 * Posted to once per onCreate with just the newsName parameter.
	 */
	private static String url_all_products = "https://api-host.example/mobile_file/servicesup.php";
	static final String TAG_SUCCESS = "success";
	/**
	 * Key of the reply array that holds one object per list row.
	 */
	static final String TAG_PRODUCTS = "news";
	static final String TAG_SET = "null";
	/**
	 * Each TAG constant is used both as the JSON key read from an object and as the map key it is
	 * stored under, so row maps keep the server's field names.
	 */
	static final String TAG_custId = "custId";
	static final String TAG_PRODUCT = "news";
	static final String TAG_compName = "companyname";
	static final String TAG_email = "emailid";
	static final String TAG_altemail = "altemailid";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_person = "contactperson";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_pincode = "pincode";
	static final String TAG_country = "country";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "supstatus";
	static final String TAG_amount = "amcamnt";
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
	 * Starts empty in each new instance and is filled only by the parse loop in onCreate.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	/**
	 * The request's return value is awaited in line, so rowsList is filled before the adapter is
	 * created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Reads the display size in pixels to choose between the two layouts.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// small screens get the compact layout
		if (height <= 480 && width <= 320) {
			// Both limits must hold: a 480x320 display gets all_products_s, while 800x320 or
			// 480x480 gets all_products.
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		} else {
			setContentView(R.layout.all_products);
		}
		productsList = new ArrayList<HashMap<String, String>>();
		// success starts at 0, so if reading it throws (missing key, non-integer value, or a null
		// json) the else branch shows the dialog.
		int success = 0;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			// The only parameter sent; MainActivity.newsName must be set before this screen
			// starts.
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// Dismisses a dialog owned by MainActivity once the request has returned, whatever the
			// reply says.
			MainActivity.pDialog.dismiss();
			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {
				// Throws JSONException if "news" is missing or is not an array; the outer catch
				// then leaves rowsList empty.
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", "" + productObj.length());
				for (int i1 = 0; i1 < productObj.length(); i1++) {
					// Every listed key must exist in each object, because getString throws
					// JSONException on a missing key and that ends the whole loop at this object.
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
					String pin = product.getString(TAG_pincode);
					String email = product.getString(TAG_email);
					String altemail = product.getString(TAG_altemail);
					String web = product.getString(TAG_web);
					String altweb = product.getString(TAG_altweb);
					String catid = product.getString(TAG_catid);
					String catname = product.getString(TAG_catname);
					String btype = product.getString(TAG_businesstype);
					String supstatus = product.getString(TAG_supstatus);
					String amnt = product.getString(TAG_amount);

					// pId and custId are copied straight into the map, with no local variables.
					map.put(TAG_PID, product.getString(TAG_PID));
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
					map.put(TAG_pincode, pin);
					map.put(TAG_email, email);
					map.put(TAG_altemail, altemail);
					map.put(TAG_web, web);
					map.put(TAG_altweb, altweb);
					map.put(TAG_catid, catid);
					map.put(TAG_catname, catname);
					map.put(TAG_businesstype, btype);
					map.put(TAG_supstatus, supstatus);
					map.put(TAG_amount, amnt);

					// The map is added only after all of its keys have been read, so no partly
					// filled row is ever added.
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
									// setCancelable(false) blocks Back and outside taps, so OK is
									// the only way out; it closes the dialog and finishes this
									// activity.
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
			// The error is only printed; control goes on to the list setup, so the screen still
			// opens.
			e.printStackTrace();
		}

		// R.id.list must exist in both layouts, because the view is used with no null check.
		list = (ListView) findViewById(R.id.list);
		// Getting adapter by passing the data list
		adapter = new LazyAdapter_Service_list(this, rowsList);
		// The adapter holds rowsList, and the list view shows whatever rows were added before the
		// failure point.
		list.setAdapter(adapter);
		// Click event for single list row
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Row clicks have no effect on this screen.
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}

		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// reload this screen when the result code is 100
			if (resultCode == 100) {
				// requestCode is ignored, so any child returning 100 triggers this. Relaunching
				// the same intent creates a new instance that repeats the request, with a fresh
				// empty rowsList.
				Intent intent = getIntent();
			    // finish is called before startActivity, so the old instance is removed rather
			    // than left under the new one.
			    finish();
			    startActivity(intent);
			}
		

	}
}
