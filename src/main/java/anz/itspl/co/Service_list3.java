/*
 * Loads rows like Service_list1 from the same endpoint, but also sends Login.userid, reads a
 * longer set of keys including service, timing and amount fields, and binds them through
 * LazyAdapter_Service_list3. Tapping a row starts Form_sup1, finishes this screen, and copies four
 * texts from the tapped row's views into the public static fields cust_name, dura1, inter1 and
 * date1. Before any tap these statics are null, and each tap overwrites them. A "success" value
 * other than 1 shows a "NOT AVAILABLE" dialog whose OK button closes the screen, and result code
 * 100 from a child reloads it.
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

public class Service_list3 extends Activity {

	LazyAdapter_Service_list3 adapter;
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
	 * The same endpoint as Service_list1; this screen differs in also posting userid.
	 */
	private static String url_all_products = "https://api-host.example/mobile_file/servicesup.php";
	static final String TAG_SUCCESS = "success";
	/**
	 * Key of the reply array that holds one object per row.
	 */
	static final String TAG_PRODUCTS = "news";
	static final String TAG_SET = "null";
	/**
	 * Each TAG constant is both the JSON key read and the map key written, so row maps use the
	 * server's names.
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
	/**
	 * The names are crossed: TAG_amnt holds "amount", TAG_amount holds "dura" and TAG_amount1
	 * holds "inter", and the maps are keyed by these values.
	 */
	static final String TAG_amnt = "amount";	
	static final String TAG_amount = "dura";
	static final String TAG_amount1 = "inter";
	static final String TAG_supdate = "supdate";
	static final String TAG_suptime = "suptime";
	static final String TAG_service = "service";
	static final String TAG_subservice = "subservice";
	static final String TAG_PID = "pId";
	/**
	 * Written only in the row click listener, from the tapped row's views; being static, they keep
	 * their values after this activity finishes.
	 */
	public static String cust_name,date1, dura1, inter1;
	JSONArray products = null;
	JSONArray productObj;
	JSONObject product;

	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			0, 0);

	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);
	/**
	 * Starts empty in each new instance and is filled only by the parse loop.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();

	/**
	 * The request is awaited in line, so parsing finishes before the adapter is bound.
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
			// Both limits must hold: 480x320 gets all_products_s, while 800x320 gets all_products.
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		} else {
			setContentView(R.layout.all_products);
		}
		productsList = new ArrayList<HashMap<String, String>>();
		// Stays 0 if reading "success" throws, for example with a null reply, which leads to the
		// dialog branch.
		int success = 0;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			// Two parameters are sent here: newsName and the userid held statically in Login.
			params.add(new BasicNameValuePair("userid", Login.userid));
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);

			// Dismisses MainActivity's progress dialog once the request returns, whatever the
			// outcome.
			MainActivity.pDialog.dismiss();
			try {
				success = json.getInt("success");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {
				// A missing or non-array "news" throws JSONException, which is caught below and
				// leaves the list empty.
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", "" + productObj.length());
				for (int i1 = 0; i1 < productObj.length(); i1++) {
					// All 27 keys read below must be present in every object; one missing key
					// makes getString throw and ends the loop at this object.
					product = productObj.getJSONObject(i1);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());
					HashMap<String, String> map = new HashMap<String, String>();
					 // These locals named pid and id hide the static fields of the same names, so
					 // per-row values never reach those statics.
					 String pid = product.getString(TAG_PID);
					 String id = product.getString(TAG_custId);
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
					// amnt comes from "dura" and amnt1 from "inter", while amnt2 further down
					// comes from "amount".
					String amnt = product.getString(TAG_amount);
					String amnt1 = product.getString(TAG_amount1);
					String supdate = product.getString(TAG_supdate);
					String suptime = product.getString(TAG_suptime);
					 String service = product.getString(TAG_service);
					 String subservice = product.getString(TAG_subservice);
					 String amnt2 = product.getString(TAG_amnt);

					// Each value is stored under the same key it was read from.
					map.put(TAG_PID, pid);
					map.put(TAG_custId, id);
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
					map.put(TAG_amount1, amnt1);
					map.put(TAG_supdate, supdate);
					map.put(TAG_suptime, suptime);
					map.put(TAG_service, service);
					map.put(TAG_subservice, subservice);
					map.put(TAG_amnt, amnt2);

					// Added only after every key is read, so stored maps always hold all 27
					// entries.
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
									// The dialog can't be cancelled, so OK is its only exit, and
									// it also finishes this activity.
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
			// Only printed; setup continues below so the screen still opens with the rows parsed
			// so far.
			e.printStackTrace();
		}

		// R.id.list must exist in both layouts, because it is used with no null check.
		list = (ListView) findViewById(R.id.list);
		// Getting adapter by passing the data list
		adapter = new LazyAdapter_Service_list3(this, rowsList);
		// The adapter shares rowsList, so the list shows exactly what the loop managed to add.
		list.setAdapter(adapter);
		// Click event for single list row
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 // startActivity only queues the launch, so the assignments below still run in
				 // this callback, before Form_sup1's onCreate runs later on the main thread.
				 Intent in = new Intent(Service_list3.this, Form_sup1.class);
	             startActivity(in);
	             finish();
	             
	 			 // The values come from the row's displayed TextViews, not from rowsList. The row
	 			 // layout must contain pid, pid5, inter and date1, or getText throws a
	 			 // NullPointerException.
	 			 cust_name= ((TextView) view.findViewById(R.id.pid)).getText().toString();
	 			 dura1= ((TextView) view.findViewById(R.id.pid5)).getText().toString();
	 			 inter1= ((TextView) view.findViewById(R.id.inter)).getText().toString();
	 			 date1= ((TextView) view.findViewById(R.id.date1)).getText().toString();
			}

		});

	}

	/**
	 * requestCode is not checked, so any child returning 100 reloads this screen with a new
	 * request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// reload this screen when the result code is 100
			if (resultCode == 100) {
				Intent intent = getIntent();
			    // finish comes before the restart, so the old instance is removed rather than kept
			    // under the new one.
			    finish();
			    startActivity(intent);
			}
		

	}
}
