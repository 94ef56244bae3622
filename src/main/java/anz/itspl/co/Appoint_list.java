/*
 * Lists appointments fetched from a web endpoint for the name held in MainActivity.newsName.
 * onCreate picks a layout, dismisses the static progress dialogs of Bde_login and MainActivity,
 * and posts the request synchronously. It copies six fields of each returned record into rowsList,
 * which backs the LazyAdapter_Appoint_list bound to the ListView. Tapping any row opens Form, and
 * a result code of 100 relaunches this activity so the list is fetched again.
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

public class Appoint_list extends Activity {





	JSONObject json;
	
	String img;
	public static String pid;

	static final String TAG_SUCCESS = "success";
	
	// products JSONArray
		JSONArray products = null;
	  public static  int l22,l11;
		public static  double ll1,ll2;
		// Products JSONArray
		static final String TAG_SET = "null";
		/**
		 * TAG_PRODUCTS and TAG_PRODUCT name the same news array key; the loop below reads
		 * TAG_PRODUCTS.
		 */
		static final String TAG_PRODUCTS = "news";
		static final String TAG_PRODUCT = "news";
		static final String TAG_PID = "pid";

		// JSON node keys of an appointment
		static final String TAG_add1 = "address1";
		static final String TAG_add2 = "address2";
		static final String TAG_altemail = "altemailid";
		static final String TAG_altweb = "altwebsite";
		static final String TAG_businesstype = "businesstype";
		static final String TAG_catid = "categoryid";
		static final String TAG_catname = "categoryname";
		static final String TAG_city = "city";
		static final String TAG_compName = "companyname";
		static final String TAG_country = "country";
		static final String TAG_email = "emailid";
		static final String TAG_mobile = "mobileno";
		static final String TAG_person = "contactperson";
		static final String TAG_phone = "phoneno";
		static final String TAG_pincode = "pincode";
		static final String TAG_state = "state";
		static final String TAG_supstatus = "bdestatus";
		static final String TAG_tsedate = "tsedate";
		static final String TAG_tsestatus = "tsestatus";
		static final String TAG_tsetime = "tsetime";
		static final String TAG_web = "website";

		
		// products JSONObject
		JSONObject product;
		/**
		 * layoutParams has zero width and height, while layoutParams1 wraps its content; neither
		 * is applied in this class.
		 */
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
	public static String id;
	public static String name;
	public static String l1;
	public static String l2;
	public static String lnk;
	public static  String spc;
	public static String email;
	public static String address;
	public static String phone;

	public static String mobile;

	public static  String disttxt;
	
	public static String exp;
	public static String website;
	public static String docimg;
	public static  String landmarktxt;
	
	public static  String mobiletxt;
	public static  String emailtxt;
	public static  int count=0;
	public static  String storename;
	public static float distInKm2;
	public static String aps = "Km";

	ImageView smlimage;
	public static  ProgressDialog pDialog;
	JSONParser jParser = new JSONParser();
	ArrayList<HashMap<String, String>> productsList;
	
	private static String url_all_products ="https://api.example/mobile_file/appoint1.php";

	//JSON Array
	JSONArray productObj;
	
	public static Bitmap bitmap;
		public static int layout =0;
	 ListView list ;	
	 LazyAdapter_Appoint_list adapter;
	
	TextView headline,fullnews,dt;
	Button editbtn;
 /**
  * Rows are appended to this list, so it holds every record read before any parsing error; it
  * starts empty for each new instance.
  */
 ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	JSONParser jsonParser = new JSONParser();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics ();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		Log.i("Tab","Tab"+height+"----"+width);
		if(height<=480 &&  width<=320)
		{
			Log.i("Tab","Tab");
			setContentView(R.layout.all_products_s);
		}
		else
		{
			setContentView(R.layout.all_products);
		}
		 
		// Both dismiss calls need the other activities' static dialogs to exist, or a
		// NullPointerException ends onCreate.
		Bde_login.pDialog.dismiss();
		productsList = new ArrayList<HashMap<String, String>>();

        // The request runs inside onCreate, so the list is bound only after the reply has been
        // read.
        try {
            // Building Parameters
            int success = 0;
    	    List<NameValuePair> params = new ArrayList<NameValuePair>();
    	    
    		Log.i("i","i"+MainActivity.newsName);

    	    params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
 
            // getting JSON Object
            // Note that create product url accepts POST method
           json = jsonParser.makeHttpRequest(url_all_products,"POST", params);
    	   MainActivity.pDialog.dismiss();
           // success stays 0 if the reply is null or lacks the key. For example, a null json
           // throws NullPointerException here, the trace is printed, and the NOT AVAILABLE branch
           // runs.
           try {
        		success = json.getInt(TAG_SUCCESS);

        		} catch (Exception e) {
        		    e.printStackTrace();
        		} 
        		// Only success 1 fills the list; every other value shows NOT AVAILABLE, whose OK
        		// button finishes the activity.
        		if (success == 1  ) {
                // products found
                // Getting Array of Products
                productObj = json.getJSONArray(TAG_PRODUCTS);
                Log.d("productObj.length()",""+productObj.length());


                // looping through All Products
                for (int i1 = 0; i1 < productObj.length(); i1++) {
                	  // The record is kept in the product field, so after the loop it holds the
                	  // last one read.
                	  product = productObj.getJSONObject(i1);
                	  Log.i("product","product"+productObj.length());

                Log.d("Delete Product", json.toString());
                 HashMap<String, String> map = new HashMap<String, String>();
    			 
                // getString throws JSONException for a missing field, and the catch below then
                // stops the loop but keeps the rows added so far. For example, if record 3 of 5
                // lacks tsetime, only rows 1 and 2 are shown.
                String name = product.getString("companyname");
                String person = product.getString("contactperson");
                String phone = product.getString("phoneno");
                String add1 = product.getString("address1");
                String tsedate = product.getString("tsedate");
                String tsetime = product.getString("tsetime");

    			 
    			
    				 // The map keys are the same strings as the JSON fields, so each row map
    				 // mirrors its record's six values.
    				 map.put(TAG_compName, name);
    				 map.put(TAG_person, person);
    				 map.put(TAG_phone, phone);
    				 map.put(TAG_add1, add1);
    				 map.put(TAG_tsedate, tsedate);
    				 map.put(TAG_tsetime, tsetime);

    				rowsList.add(map);
                
        		}
        		} else {
        		    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Appoint_list.this);
        		    alertDialogBuilder.setMessage("NOT AVAILABLE")
        		      .setCancelable(false)
        		      .setPositiveButton("OK",
        		        new DialogInterface.OnClickListener() {
        		        public void onClick(DialogInterface dialog,int id) {
        		          dialog.cancel();
        		         finish();
        		        }
        		      });
        		 
        		       
        		       // create alert dialog
        		       AlertDialog alertDialog = alertDialogBuilder.create();
        		       
        		       // show it
        		       alertDialog.show();   
        		}
        } catch (JSONException e) {
			e.printStackTrace();
		}
        
        
		   // The list is bound even after a failed or empty reply, in which case it shows no rows.
		   list = (ListView) findViewById ( R.id.list); 
			

		   
			adapter = new LazyAdapter_Appoint_list(Appoint_list.this, rowsList);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {		

				@Override
				public void onItemClick(AdapterView<?> arg0, View view, int arg2,
						long arg3) {
					// Every row opens the same Form screen; neither the clicked position nor its
					// row data is passed along.
					Intent in = new Intent(Appoint_list.this,Form.class );

					startActivity(in);

				}
				});
	}
	
	@Override
	protected  void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 100 restarts the screen with its original intent, which runs onCreate again
		// and re-fetches the list; other codes are ignored.
		if (resultCode == 100) {
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		}
	}
}
