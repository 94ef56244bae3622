/*
 * Shows a list of supervisor service records fetched from sup_service.php and opens a form when
 * one is tapped. onCreate picks a layout by screen size and posts MainActivity.newsName and
 * Login.userid through JSONParser. It then dismisses MainActivity's progress dialog. When the
 * reply has success 1, each element of its "news" array becomes a string map that
 * LazyAdapter_Service_list renders. Any other reply shows a blocking "NOT AVAILABLE" alert whose
 * OK closes the screen. A row tap starts Form_sup1, closes this screen and stores the row's pid
 * text in the static cust_name, and result code 100 in onActivityResult reloads the screen.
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

public class Sup_Service_list  extends Activity {
	
	TextView dt,headline,fullnews;
	String img;
	Button editbtn;
	public static String storename;
	/**
	 * These statics are shared by every instance and readable from other classes. Of them,
	 * onCreate writes only cust_name. The locals named pid, id, name, phone, mobile and email in
	 * the parse loop shadow these fields rather than setting them.
	 */
	public static String pid,lnk,emailtxt,mobiletxt,landmarktxt,disttxt,exp,spc,projname,address,phone,mobile,email,website,name,id,
	cust_name,custid,l1,l2,docimg;
	public static float distInKm2;
	public static double ll1,ll2;
	public static int count=0,l11,l22;
	public static String aps="Km",userid;
	/**
	 * Each TAG_ value is both a JSON key read from a response object and the key it is stored
	 * under in the row map, so rows carry the server's own field names.
	 */
	static final String TAG_SUCCESS = "success";
	static final String TAG_SET = "null";
	static final String TAG_catid = "categoryid";
	static final String TAG_catname = "categoryname";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_compName = "companyname";
	static final String TAG_country = "country";
	static final String TAG_pincode = "pincode";
	static final String TAG_email = "emailid";
	static final String TAG_altemail = "altemailid";
	static final String TAG_web = "website";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_person = "contactperson";
	static final String TAG_supstatus = "supstatus";
    static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID = "pId";
	static final String TAG_custId = "custId";
	LazyAdapter_Service_list adapter;
	ListView list;
	ImageView smlimage;
	/**
	 * Posted to once per onCreate. The reply is read for a "success" integer and, when that is 1,
	 * a "news" array.
	 */
	private static String url_all_products = "https://backend.example/mobile_file/sup_service.php";
	JSONParser jParser = new JSONParser();
	public static ProgressDialog pDialog;
	JSONObject json,product;
	ArrayList<HashMap<String, String>> productsList;
	JSONArray products = null;
	JSONParser jsonParser = new JSONParser();
	/**
	 * Shared by reference with the adapter. Every row is appended before the adapter is built, and
	 * this class never changes the list afterwards.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,
			0);
	public static Bitmap bitmap;
	 RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
             RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	
	JSONArray productObj;
	public static int layout=0;
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		// Both limits must hold for the compact layout. A 320x480 portrait screen gets
		// all_products_s, while 480x800 gets all_products, and so does a 480x320 landscape screen,
		// since its width 480 exceeds 320.
		if(height<=480 && width<=320)
		{
			Log.i("Tab", "Tab");
			setContentView(R.layout.all_products_s);
		}
		else
		{
			setContentView(R.layout.all_products);
		}	
        productsList = new ArrayList<HashMap<String, String>>();
		// Stays 0 when the reply has no readable "success" value, including when json is null,
		// because the broad catch below swallows the exception. A value of 0 leads to the NOT
		// AVAILABLE branch.
		int success = 0;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.i("i", "i" + MainActivity.newsName);
			params.add(new BasicNameValuePair("newsName",
					MainActivity.newsName));
			params.add(new BasicNameValuePair("userid",
					Login.userid));
			json = jsonParser.makeHttpRequest(url_all_products, "POST",
					params);
			
			// Runs after the request returns, whatever its outcome, so MainActivity.pDialog must
			// already exist when this screen starts, or this call throws outside the JSONException
			// handler.
			MainActivity.pDialog.dismiss();
			
			try {
				success = json.getInt(TAG_SUCCESS);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			if (success == 1) 
			{

				// If "news" is missing, getJSONArray throws JSONException, which jumps to the
				// outer catch. The screen then shows an empty list with no alert.
				productObj = json.getJSONArray(TAG_PRODUCTS);
				Log.d("productObj.length()", "" + productObj.length());
				for (int i = 0; i < productObj.length(); i++) 
				{
					// Each getString below throws JSONException when its key is absent, which
					// abandons the loop at that element. Rows already added stay, and later ones
					// are dropped. For example, with three elements where the second lacks
					// "pincode", only the first row appears.
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					Log.d("Delete Product", json.toString());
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
					
					// Every row map gets the same twenty keys, with values copied verbatim as
					// strings.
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
			} 
			else 
			{
				// no records found
				
				AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(Sup_Service_list.this);
				
				// Non-cancelable, so back cannot dismiss it. OK is the only way out, and it
				// finishes the activity.
				alertDialogBuilder2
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
				AlertDialog alert2 = alertDialogBuilder2.create();

				alert2.show();
			}
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
		
		// The list is wired up even after the alert or a parse error, showing whatever rows were
		// collected, possibly none.
		list = (ListView) findViewById(R.id.list);
		adapter = new LazyAdapter_Service_list(this, rowsList);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The form is started and this screen finished, so pressing back from the form
				// does not come back here.
				Intent in = new Intent(Sup_Service_list.this,
						Form_sup1.class);
				startActivity(in);
				finish();
				// The tapped row's R.id.pid text goes into the static cust_name, which is how the
				// choice leaves this screen, since the Intent carries no extras. The position and
				// id arguments are not used.
				cust_name = ((TextView) view.findViewById(R.id.pid)).getText()
						.toString();
			}
		});
	}
	/**
	 * Result code 100 reloads the screen by finishing it and starting its own launching Intent
	 * again, so onCreate fetches the list afresh. Other result codes are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	if(resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
			
		}
	}
}
