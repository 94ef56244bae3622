/*
 * Fetches contact records for the news name held in MainActivity and shows them in a ListView.
 * onCreate picks a small or normal layout by screen size, posts newsName to the service through
 * JSONParser, and closes MainActivity's static progress dialog. It then turns each object of the
 * response's news array into a map of twenty string fields in rowsList. The list is bound to
 * LazyAdapter_Service_list; tapping a row opens Form, closes this screen and records the row's pid
 * text in the static cust_name. A result code of 100 reloads the screen by restarting it with its
 * own intent.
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

public class Service_list extends Activity 
{
	public static int layout = 0;
	Button editbtn;
	TextView headline, fullnews, dt;
	String img;
	/**
	 * Static fields shared across activities; among them only cust_name is assigned in this class,
	 * when a row is tapped.
	 */
	public static String exp, email, mobile,phone, address, website, lnk, id, name, cust_name, pid, docimg;
	public static Bitmap bitmap;
	public static double ll1, ll2;
	public static float distInKm2;
	public static String l1, l2;
	public static int l11, l22, count = 0;
	public static String  disttxt, aps = "Km";
	public static String storename, landmarktxt, mobiletxt, emailtxt;
   public static String  custid, userid, projname, spc;
   public static ProgressDialog pDialog;

	JSONParser jParser = new JSONParser();
	JSONParser jsonParser = new JSONParser();
	
	// url to get all products list
	private static String url_all_products = "https://service.example/mobile_file/service.php";

	// JSON Node names
	static final String TAG_SUCCESS = "success";
	/**
	 * Key of the response array that holds one object per row.
	 */
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_SET = "null";
 	
	// products JSONArray
	JSONArray products = null;
	JSONObject product, json;
	JSONArray productObj;
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * Each constant is both the JSON key read from a row object and the key stored in that row's
	 * map, so the row maps use the server's field names.
	 */
	static final String  TAG_add1 = "address1", TAG_compName = "companyname",TAG_custId = "custId", TAG_person = "contactperson", TAG_phone = "phoneno",
			TAG_mobile = "mobileno", TAG_add2 = "address2", TAG_city = "city", TAG_state = "state", TAG_country = "country", TAG_pincode = "pincode",
			TAG_email = "emailid", TAG_altemail = "altemailid", TAG_web = "website", TAG_altweb = "altwebsite", TAG_catid = "categoryid", TAG_catname = "categoryname",
			TAG_businesstype = "businesstype", TAG_supstatus = "supstatus",TAG_PID = "pId" ;
	/**
	 * Filled once in onCreate and handed to the adapter; rows keep the server's order.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	LazyAdapter_Service_list adapter;
	RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0,0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-2,-2);
	ListView list;
    ImageView smlimage;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        Log.i("Tab", "Tab"+height +"----"+ width);
        {
        	// A 320x480 screen gets all_products_s; a 480x800 screen gets all_products.
        	if( (height<=480)&&((width<=320)))
        	{
        		Log.i("Tab", "Tab" );
            	setContentView(R.layout.all_products_s);
                	}
        	else
        	{
        		setContentView(R.layout.all_products);
        	}
           
           
          
        }
        
      
// Hashmap for ListView
productsList = new ArrayList<HashMap<String, String>>();
// Starts at 0 so that a missing response or a missing success key leads to the NOT AVAILABLE
// dialog rather than the row loop.
int success = 0;
try
{
List<NameValuePair> params = new ArrayList<NameValuePair>();
Log.i("i", "i" + MainActivity.newsName);

params.add(new BasicNameValuePair("newsName", MainActivity.newsName));

// The request runs inside onCreate and blocks until JSONParser returns, so the progress dialog is
// closed only after the reply arrives.
json = jsonParser.makeHttpRequest(url_all_products,
"POST", params);
MainActivity.pDialog.dismiss();
try 
{
success = json.getInt(TAG_SUCCESS);
} 
catch (Exception e) {e.printStackTrace();}

           if (success == 1) 
           {
        	// products found
        	   productObj = json.getJSONArray(TAG_PRODUCTS);
        	  
        	// looping through All Products
        	   Log.d("productObj.length()", productObj.length() + ""  );
        	   
           // A fresh map is built for each object, and all twenty fields are read before any is
           // stored, so one missing key drops that whole row.
           for (int i = 0; i < productObj.length(); i++) 
           {
           // getString throws JSONException if a key is missing, which ends the loop in the outer
           // catch. Rows added before that point stay in rowsList.
           product = productObj.getJSONObject(i);
           Log.i("product", "product" + productObj.length());
           
           // The whole response is logged once per row.
           Log.d("Delete Product", json.toString());
           // creating new HashMap
           HashMap<String, String> map = new HashMap<String, String>();
           
           // These locals hide the static pid, id, name, phone, mobile, email and website fields,
           // which keep whatever values they had.
           String pid = product.getString(TAG_PID);
       	   String id = product.getString(TAG_custId);
       	    String name = product.getString(TAG_compName);
       	    String person = product.getString(TAG_person); 
       	    String phone = product.getString(TAG_phone); 
       	    String mobile = product.getString(TAG_mobile);
       	 	String add1 = product.getString(TAG_add1); 
       	 	String add2 = product.getString(TAG_add2); 
       	 	String city = product.getString(TAG_city); 
       	 	String state = product.getString(TAG_state);
           	String country = product.getString(TAG_country); 
           	String pincode = product.getString(TAG_pincode); 
           	String email = product.getString(TAG_email);
         	String altemail = product.getString(TAG_altemail); 
          	String website = product.getString(TAG_web); 
          	String altweb = product.getString(TAG_altweb); 
          	String catid = product.getString(TAG_catid); 
          	String catname = product.getString(TAG_catname);
          	String businesstype = product.getString(TAG_businesstype);
          	String supstatus = product.getString(TAG_supstatus);
          	

         map.put(TAG_PID, pid);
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
	    	map.put(TAG_pincode, pincode);
	    	map.put(TAG_email, email);
	    	map.put(TAG_altemail, altemail);
	    	map.put(TAG_web, website);
	    	map.put(TAG_altweb, altweb);
	    	map.put(TAG_catid, catid);
	    	map.put(TAG_catname, catname);
	       	map.put(TAG_businesstype, businesstype);
	    	map.put(TAG_supstatus, supstatus);

	     rowsList.add(map);
       
           }
           }
           else 
           {
        	 
               // Shown when success is anything but 1; OK closes the dialog and finishes the
               // activity, and setCancelable(false) leaves no other way to dismiss it.
               AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
alertDialogBuilder.setMessage("NOT AVAILABLE")
.setCancelable(false)
.setPositiveButton("OK",new DialogInterface.OnClickListener() {
public void onClick(DialogInterface dialog,int id) {
// if this button is clicked, close
// the dialog box and leave this screen
dialog.cancel();
finish();
}
});

AlertDialog alertDialog = alertDialogBuilder.create();
alertDialog.show();
}
         

                   
}catch (JSONException e) {
e.printStackTrace();
}
// The adapter is bound even after the alert or a JSON error, holding whatever rows were added,
// possibly none.
list=(ListView)findViewById(R.id.list);
adapter=new LazyAdapter_Service_list(this, rowsList);
list.setAdapter(adapter);

            // on selecting single item
            // launching the form screen
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                 // startActivity only queues the launch, so cust_name is still set before Form is
                 // created, even though it is assigned after finish.
                 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                	 
                	 
                	  
                     Intent in = new Intent(Service_list.this,Form.class);
                     startActivity(in);
                     finish();
                     // remember the selected item for the next activity
               
                    cust_name = ((TextView)view.findViewById(R.id.pid)).getText().toString();
                     
                 }
            });

   }
    
    @Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) 
    {
    	 super.onActivityResult(requestCode, resultCode, data); 
    	  // Code 100 recreates the screen: finish, then startActivity with the intent that started
    	  // it, which repeats the request and rebuilds the list.
    	  if (resultCode == 100) 
   {
    	   Intent intent = getIntent();
    	      finish();
    	      startActivity(intent);
    	   
    }
  }
    
   }
