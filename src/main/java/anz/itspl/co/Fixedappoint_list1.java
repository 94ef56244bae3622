/*
 * Loads a list of customer records from a backend endpoint when the screen is created and shows
 * them in a ListView. onCreate picks a layout by screen size, posts the current
 * MainActivity.newsName value, and closes the MainActivity progress dialog. It then copies each
 * JSON object under the "news" key into a string map and adds the map to rowsList, which
 * LazyAdapter_Fixedappoint_list1 renders. If the response does not report success 1, a modal
 * dialog closes the screen. onActivityResult restarts the screen when a started activity returns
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

public class Fixedappoint_list1 extends Activity {
	/**
	 * Keys read from each JSON record; the same strings are reused as keys in each row map, so
	 * every field is stored under the name it had in the response.
	 */
	static final String TAG_custId = "custId";
	static final String TAG_compName = "companyname";
	static final String TAG_person = "contactperson";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_add1 = "address1";
	TextView fullnews,headline,dt;
	Button editbtn;
	String img;
	ImageView smlimage;
	static final String TAG_SET = "null";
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
	static final String TAG_supstatus = "tsestatus";
	public static String name ,pid,id,email,mobile,phone,address,docimg,lnk,disttxt,
	l1,l2,emailtxt,mobiletxt,landmarktxt,website,storename;
	public static int l11,l22;
	public static double ll1,ll2;
	public static String exp,spc;
	
	static final String TAG_SUCCESS = "success";
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PID = "pId";
    static final String TAG_PRODUCT = "news";
    JSONObject json;
    public static int count=0;
    public static float distInKm2;
    public static String aps="Km";
    // Progress Dialog
    public static ProgressDialog pDialog;
    public static Bitmap bitmap;
    JSONParser jsonParser = new JSONParser();
    /**
     * Backing list handed to the adapter in onCreate; the parsing loop fills it before the adapter
     * is created.
     */
    ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String,String>>();
     
    // url to get the fixed appointments list
    private static String url_all_products = "https://backend.example/app/mobile_file/appointfixed.php";
    public static int layout=0;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,0); 
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

     // products JSONArray
    JSONArray products = null;
    JSONArray productObj;
    JSONObject product;
    ArrayList<HashMap<String, String>> productsList;
    JSONParser jParser = new JSONParser();
    // Listview
    ListView list;
    LazyAdapter_Fixedappoint_list1 adapter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();  
		getWindowManager().getDefaultDisplay().getMetrics(metrics);  
		int height = metrics.heightPixels;  
		int width = metrics.widthPixels; 
		Log.i("Tab","Tab"+height+"----"+width);
		// Screens at most 480 pixels tall and at most 320 wide get the small layout; for example
		// 480x320 picks all_products_s, while 800x480 fails the width test and picks all_products.
		if(height<=480 && width<=320)
		{
			Log.i("Tab","Tab");
			setContentView(R.layout.all_products_s);
		}else
		{
			setContentView(R.layout.all_products);
		}
		productsList = new ArrayList<HashMap<String, String>>();
		
		
		try {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			Log.i("i", "i"+MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
			// getting JSON string from URL
			json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
			// MainActivity.pDialog must already exist when this screen starts, since it is
			// dismissed here once the request returns.
			MainActivity.pDialog.dismiss();
			// Starts at 0 so that if reading the success field throws, including when the response
			// is null, the code falls through to the not-available dialog.
			int success = 0;

			// Checking for SUCCESS TAG
			try {
				success = json.getInt(TAG_SUCCESS);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (success == 1) {
				// products found
				// Getting Array of Products
				productObj = json.getJSONArray(TAG_PRODUCTS);
               Log.d("productObj.length()", productObj.length()+"");
				// looping through All Products
				for (int i = 0; i < productObj.length(); i++) {
					
					// A JSONException from any getString below, such as for a missing key, leaves
					// the loop through the outer catch; rows added before it stay in rowsList and
					// are still shown.
					product = productObj.getJSONObject(i);
					Log.i("product", "product"+productObj.length());
					Log.d("Delete Product", json.toString());
					// Storing each json item in variable

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value

					String id =product.getString(TAG_custId);
					// These locals shadow the static fields of the same names, so parsing never
					// changes the static fields.
					String name = product.getString(TAG_compName);
					String person = product.getString(TAG_person);
					String phone =product.getString(TAG_phone);
					String mobile = product.getString(TAG_mobile);
					String add1 =product.getString(TAG_add1);
					String add2 = product.getString(TAG_add2);
					String city =product.getString(TAG_city);
					String state = product.getString(TAG_state);
					String country =product.getString(TAG_country);
					String pin = product.getString(TAG_pincode);
					String email =product.getString(TAG_email);
					String altemail = product.getString(TAG_altemail);
					String web =product.getString(TAG_web);
					String altweb = product.getString(TAG_altweb);
					String catid =product.getString(TAG_catid);
					String catname = product.getString(TAG_catname);
					String btype =product.getString(TAG_businesstype);
					String supstatus =product.getString(TAG_supstatus);
					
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
					
					// adding HashList to ArrayList
					rowsList.add(map);
				}
			} else {

				// Built non-cancelable so the back key cannot dismiss it; the user must press OK,
				// which cancels the dialog and finishes the activity.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				// set dialog message
				alertDialogBuilder
						.setMessage("NOT AVAILABLE")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										// if this button is clicked, close
										// current activity
										dialog.cancel();
										finish();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
			}
		} catch (JSONException e1) {

			e1.printStackTrace();
		}
		
		// Get listview
				list = (ListView) findViewById(R.id.list);

				// getting adapter
				adapter = new LazyAdapter_Fixedappoint_list1(this, rowsList);
				// Runs after the try block on every path, so after a failure or a parse error the
				// list still gets whatever rows were parsed, which may be none.
				list.setAdapter(adapter);

				// Click event for single list row
				list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});
	}
						
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 100 from a started activity reloads this screen by finishing it and
		// starting the same intent again, which repeats the request and rebuilds the list.
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}
}
