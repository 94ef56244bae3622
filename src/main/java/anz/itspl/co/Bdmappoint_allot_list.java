/*
 * Loads the appointments allotted to the logged-in user from a remote endpoint and shows them in a
 * list. onCreate picks a layout by screen size and posts Login.empname as userId, then waits for
 * the parsed JSON reply. When its success field is 1, each object in the news array is copied
 * field by field into a string map, appended to rowsList and rendered by
 * LazyAdapter_Allotappoint_list. Any other reply shows a blocking "NOT AVAILABLE" dialog whose OK
 * closes the screen. Tapping a row copies its displayed id, date and time into static fields,
 * opens Om_Form2 and finishes this screen.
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

public class Bdmappoint_allot_list extends Activity {
	
	
	public static Bitmap bitmap;
	public static  String storename;
	public static  String address;
	public static  String mobile;
	public static  String emailtxt;
	public static  String mobiletxt;
	public static  String landmarktxt;
	public static  String lnk;
	public static  String pid;
	public static  String custid;
	public static  String projname;
	public static  float distInKm2;
	public static  String disttxt;
	public static double ll1=0;
	public static double ll2=0;
	public static String id;
	public static  int l11=0,l22=0;
	public static String spc;
	public static String website;
	
	TextView dt;
	Button editbtn;
	TextView headline;
	public static String userid;
	public static String docimg,date2,time2;
	public static String cust_name=null;
	public static int count = 0;
	public static String aps = "Km";
	TextView fullnews;
	public static String email,l1,l2,exp,phone,name;
	public static ProgressDialog pDialog;

	JSONParser jParser = new JSONParser();
	ArrayList<HashMap<String, String>> productsList;
	
	JSONParser jsonParser = new JSONParser();
	/**
	 * Rows handed to the adapter, one map per appointment keyed by the TAG_ constants below. It is
	 * filled only in onCreate, and a reload starts a fresh instance, so rows are never appended
	 * twice.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	// url to get all products list
	private static String url_all_products = "https://crm.example/mobile_file/bdmallot.php";
		
	// JSON Node names
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID = "pId";
	static final String TAG_SET="null";
	static final String TAG_SUCCESS="success";
	
	/**
	 * Keys read from each appointment object and reused unchanged as the row map keys, so any
	 * reader of rowsList looks values up by these same strings.
	 */
	static final String TAG_custId="custId";
	static final String TAG_compName="companyname";
	static final String TAG_person="contactperson";
	static final String TAG_phone="phoneno";
	static final String TAG_mobile="mobileno";
	static final String TAG_add1="address1";
	static final String TAG_add2="address2";
	static final String TAG_city="city";
	static final String TAG_state="state";
	static final String TAG_country="country";
	static final String TAG_pincode="pincode";
	static final String TAG_email="emailid";
	static final String TAG_altemail="altemailid";
	static final String TAG_web="website";
	static final String TAG_altweb="altwebsite";
	static final String TAG_catid="categoryid";
	static final String TAG_catname="categoryname";
	static final String TAG_businesstype="businesstype";
	static final String TAG_supstatus="bdmstatus";
	static final String TAG_date="date";
	static final String TAG_time="time";
	static final String TAG_status="status";
	static final String TAG_service="service";
	static final String TAG_subservice="subservice";
	static final String TAG_amount="amount";
	public static int layout = 0;
	
	// products JSONArray
	JSONArray products = null;
	ListView list;
	LazyAdapter_Allotappoint_list adapter;
	
	ImageView smlimage;
	String img;
	JSONObject json; JSONArray productObj; JSONObject product;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A result code of 100 reloads this list: the same intent is started again and this
		// instance finished, so onCreate fetches the rows into a fresh rowsList. Any other code
		// leaves the screen as it is.
		if(resultCode==100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			}
		}
				
	@SuppressWarnings("deprecation")
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			
			
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			int width = metrics.widthPixels;
			Log.i("Tab", "Tab"+height+"----"+width);
			// Both bounds must hold for the small layout. A 320x480 screen gets all_products_s,
			// while 480x800 or even 240x800 gets all_products.
			if(height<=480 && width<=320) {
				Log.i("Tab", "Tab");
				setContentView(R.layout.all_products_s);
				
			}
			else{
				
				setContentView(R.layout.all_products);
			}
			

			// Hashmap for ListView
			productsList = new ArrayList<HashMap<String, String>>();
	
			   try {
					int success = 0;
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					Log.i("i", "i"+ MainActivity.newsName);
					// The server receives the employee name from Login.empname under the key
					// userId; MainActivity.newsName is only logged.
					params.add(new BasicNameValuePair("userId", Login.empname));
					// getting JSON Object
					json = jsonParser.makeHttpRequest(url_all_products,
							"POST", params);
		
					// makeHttpRequest hands back the parsed reply directly, so every row is built
					// before the list is wired up below. MainActivity.pDialog is dismissed here,
					// so it has to exist when this screen is created.
					MainActivity.pDialog.dismiss();
					// check json success tag
							try {
								// A missing or non-int success field, or a null reply, is caught
								// here and leaves success at 0, which selects the NOT AVAILABLE
								// dialog.
								success= json.getInt(TAG_SUCCESS);
								
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (success == 1) {
							// products found
							// Getting Array of Products
								productObj = json.getJSONArray(TAG_PRODUCTS);
							Log.d("productObj.length()", productObj.length()+"");
							
							// looping through All News
							for (int i1 = 0; i1 < productObj.length(); i1++) {
								product = productObj.getJSONObject(i1);
								Log.i("product", "product"+productObj.length());
								Log.d("Delete Product", json.toString());
					
							// Storing each json item in variable
								HashMap<String, String> map = new HashMap<String, String>();
								// getString throws JSONException when a key is missing, which ends
								// the loop; rows added earlier stay in rowsList and are still
								// shown. These locals shadow the static fields of the same names,
								// which keep their earlier values.
								String id = product.getString(TAG_PID);
								String pid = product.getString(TAG_custId);
								String name = product.getString(TAG_compName);
								String person=product.getString(TAG_person);
								String phone=product.getString(TAG_phone);
								String mobile=product.getString(TAG_mobile);
								String add1=product.getString(TAG_add1);
								String add2=product.getString(TAG_add2);
								String city=product.getString(TAG_city);
								String state=product.getString(TAG_state);
								String country=product.getString(TAG_country);
								String pin=product.getString(TAG_pincode);
								String email=product.getString(TAG_email);
								String altemail=product.getString(TAG_altemail);
								String web=product.getString(TAG_web);
								String altweb=product.getString(TAG_altweb);
								String catid=product.getString(TAG_catid);
								String catname=product.getString(TAG_catname);
								String btype=product.getString(TAG_businesstype);
								String supstatus=product.getString(TAG_supstatus);
								String date=product.getString(TAG_date);
								String time=product.getString(TAG_time);
								String status=product.getString(TAG_status);
								String service=product.getString(TAG_service);
								String subservice=product.getString(TAG_subservice);
								String amount=product.getString(TAG_amount);
								
								
					
							// Adding each child node to HashMap key => value
							map.put(TAG_PID, id);	
							map.put(TAG_custId, pid); 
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
							map.put(TAG_date, date);
							map.put(TAG_time, time);
							map.put(TAG_status, status);
							map.put(TAG_service, service); 
							map.put(TAG_subservice, subservice);	
							map.put(TAG_amount, amount);
							
				
							// adding HashList to ArrayList
							rowsList.add(map);
						}
					}
							else{
						// Shown for any reply whose success is not 1. It cannot be dismissed with
						// back, and OK also closes this screen; the empty list is still attached
						// behind it.
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
					  
						// set dialog message
					 alertDialogBuilder
							.setMessage("NOT AVAILABLE")
							.setCancelable(false)
							.setPositiveButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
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
						  }
					catch(JSONException e)
						{
						  // Reached when the news array or a row field is missing or has the wrong
						  // type. Parsing stops, but the screen stays open with whatever rows were
						  // already built.
						  e.printStackTrace();
						}
			list = (ListView) findViewById(R.id.list);
			// The adapter receives rowsList itself, already complete at this point.
			adapter = new LazyAdapter_Allotappoint_list(this, rowsList);
			list.setAdapter(adapter);
			
			// Click event for single list row
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View view,int arg2, long arg3)
				{
					// startActivity only queues the launch, so Om_Form2 starts after this handler
					// returns and after the static values below are written. finish() also leaves
					// the clicked row's views readable here.
					Intent in = new Intent(Bdmappoint_allot_list.this,Om_Form2.class);
					
					startActivity(in);
					finish();
					 

					// The values come from the row's views as displayed, not from rowsList.
					cust_name=((TextView) view.findViewById(R.id.pid)).getText().toString();
					date2=((TextView) view.findViewById(R.id.date)).getText().toString();
					time2=((TextView) view.findViewById(R.id.time)).getText().toString();
				
				
					
					Log.i("pId", cust_name);
				}
			});

			
			

}
}
