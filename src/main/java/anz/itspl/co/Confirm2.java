/*
 * Fetches a second set of customer records for the user id held by Login and the news name held by
 * MainActivity, and lists them. Like its sibling screen, onCreate chooses a layout by screen size,
 * posts the two values with JSONParser.makeHttpRequest and dismisses MainActivity's shared
 * progress dialog. When success is 1, it turns every element of the reply's news array into a map
 * of twenty-one strings, including status and amount, kept in rowsList. rowsList is then handed to
 * a LazyAdapter_bdmfollowup_list2. Otherwise a NOT AVAILABLE alert is shown whose OK closes the
 * activity. onActivityResult relaunches the screen when a child returns result code 100.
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

public class Confirm2 extends Activity {

	
	public static int count = 0;
	public static int layout=0;
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();
	public static String cust_name,custid; 
	ArrayList<HashMap<String, String>> productsList;
	ImageView smlimage;
	TextView fullnews,dt,headline;
	Button editbtn;
	public  static Bitmap bitmap;
	public static ProgressDialog pDialog;
	String img;
	 public static float distInKm2;	
	
	
	  
     public static double ll1,ll2;  
     public static String l1,l2,email,mobile,address,name,website,phone,id,lnk,docimg,landmarktxt;
     public static int l11,l22;		
     public static String userid,spc,pid,aps="Km",storename,projname,emailtxt,mobiletxt,disttxt,exp;
     
	
	
	
	
	
	/**
	 * Bound to the list at the end of onCreate with rowsList, after every row that parsed has been
	 * added.
	 */
	LazyAdapter_bdmfollowup_list2 adapter;
	// Declare Variables
	JSONObject json;
	ListView list;
	JSONObject product;
	JSONArray productObj;	
	 
	
	/**
	 * This screen posts newsName and userid here; the reply must hold an int success and a news
	 * array of objects.
	 */
	private static String url_all_products="https://app-server.example/mobile_file/confirm2.php";
    static final String TAG_SUCCESS = "success";
    static final String TAG_PID="pId",TAG_custId="custId",TAG_compName="companyname",TAG_person="contactperson",TAG_phone="phoneno",TAG_mobile="mobileno",TAG_add1="address1",TAG_add2="address2",TAG_city="city",TAG_state="state";
    static final String TAG_country="country",TAG_pincode="pincode",TAG_email="emailid",TAG_altemail="altemailid",TAG_web="website",TAG_altweb="altwebsite",TAG_catid="categoryid",TAG_catname="categoryname",TAG_businesstype="businesstype";
    /**
     * Status is read from the status key here, and amount is one more field each news element must
     * carry; both tags also serve as keys in the row map.
     */
    static final String TAG_supstatus="status",TAG_PRODUCTS="news",TAG_PRODUCT="news",TAG_SET="null",TAG_amnt="amount"; 
    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(0,0);
    RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

	// products JSONArray
	JSONArray products = null;
	/**
	 * Filled in response order, one map per news element; it remains empty on a non-1 success or
	 * when the first element cannot be read.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
	       getWindowManager().getDefaultDisplay().getMetrics(metrics);
     	   int height= metrics.heightPixels;
     	   int width= metrics.widthPixels;
     	   Log.i("Tab","Tab"+height+"----"+width);
        // Both height at most 480 and width at most 320 pixels select all_products_s; a 320x480
        // screen qualifies, but 480x320 or 720x1280 use all_products.
        if(height <=480  && width <=320 ){
            Log.i("Tab","Tab");
            setContentView(R.layout.all_products_s);
                    }
        
        else{
        	setContentView(R.layout.all_products);
        }
		
		productsList = new ArrayList<HashMap<String, String>>();
		try {
		        // Building Parameters
		        List<NameValuePair> params = new ArrayList<NameValuePair>();
		        Log.i("i","i"+MainActivity.newsName);
		        params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
		        params.add(new BasicNameValuePair("userid",Login.userid));
		        json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
		        // The progress dialog opened through MainActivity is closed once the reply is in,
		        // whatever it holds; MainActivity.pDialog has to be non-null at this point.
		        MainActivity.pDialog.dismiss();
		        // Left at 0 whenever reading success throws, for example on a missing key or a
		        // null reply, so those cases show the alert rather than parsing rows.
		        int success=0;
		            try {
		                success = json.getInt(TAG_SUCCESS);
		            } catch (Exception e) {
		                e.printStackTrace();
		            }

		            if (success == 1) {
		            // Getting Array of Products
		            productObj = json.getJSONArray(TAG_PRODUCTS);
		            Log.d("productObj.length()",productObj.length()+"");
		         // looping through All Products
		            for (int i = 0; i <productObj.length(); i++) {
		            // getJSONObject and the getString calls below throw JSONException on a wrong
		            // type or missing key, including amount; the outer catch ends the loop and
		            // keeps the earlier rows.
		            product = productObj.getJSONObject(i);
		            Log.i("product","product"+productObj.length());
		            Log.d("Delete Product", json.toString());
					// Storing each json item in variable
					String pid = product.getString(TAG_PID);
					String custid = product.getString(TAG_custId);
					String compName = product.getString(TAG_compName);
					String person = product.getString(TAG_person);
					String phone = product.getString(TAG_phone);
					String mobile = product.getString(TAG_mobile);
					String address1 = product.getString(TAG_add1);
					String address2 = product.getString(TAG_add2);
					String city = product.getString(TAG_city);
					String state = product.getString(TAG_state);
					String country = product.getString(TAG_country);
					String pincode = product.getString(TAG_pincode);
					String email = product.getString(TAG_email);
					String altemail = product.getString(TAG_altemail);
					String web = product.getString(TAG_web);
					String altweb = product.getString(TAG_altweb);
					String catid = product.getString(TAG_catid);
					String catname = product.getString(TAG_catname);
					String btype = product.getString(TAG_businesstype);
					String supstatus = product.getString(TAG_supstatus);
					// amount is read as a string even if the server sends a number, since
					// getString converts the value to its text form.
					String amount = product.getString(TAG_amnt);
				
					/***************** Creating HashMap*************************************/
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(TAG_PID, pid);
					map.put(TAG_custId, custid);

					 
					map.put(TAG_compName, compName);
					map.put(TAG_person, person);
					map.put(TAG_phone, phone);
					map.put(TAG_mobile, mobile);
					map.put(TAG_add1, address1);
					map.put(TAG_add2, address2);
					map.put(TAG_city, city);
					map.put(TAG_state, state);
					map.put(TAG_country, country);
					map.put(TAG_pincode, pincode);
					map.put(TAG_email, email);
					map.put(TAG_altemail, altemail);
					map.put(TAG_web, web);
					map.put(TAG_altweb, altweb);
					map.put(TAG_catid, catid);
					map.put(TAG_catname, catname);
					map.put(TAG_businesstype, btype);
					map.put(TAG_supstatus, supstatus);
					map.put(TAG_amnt, amount);
	                
					// Adding in array order keeps list position i aligned with news element i.
					rowsList.add(map);					

		           
		            } 
		            
		            }else {

				    // Not cancelable, so the back key cannot dismiss it; tapping OK cancels the
				    // dialog and then finishes this activity.
				    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				    alertDialogBuilder.setMessage("NOT AVAILABLE")
				        .setCancelable(false)
				        .setPositiveButton("OK",new DialogInterface.OnClickListener() {
				                public void onClick(DialogInterface dialog,int id) {
				                    // if this button is clicked, close
				                    // current activity
				                    dialog.cancel();
				                    finish();
				                }
				            });

				     AlertDialog alertDialog = alertDialogBuilder.create();

				    alertDialog.show();

		           }
		        
		    } catch (JSONException e) {
		        e.printStackTrace();
		    } 
		 

			

			// Getting listview
		 list = (ListView) findViewById(R.id.list);
		 adapter = new LazyAdapter_bdmfollowup_list2(Confirm2.this, rowsList);
		 list.setAdapter(adapter);

			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {					
					
				}});





			}
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// A child that returns 100 triggers a reload: the activity finishes and starts its own intent
	// again, so onCreate repeats the request and rebuilds rowsList.
	if (resultCode == 100) {
				
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}
	}
	
}
