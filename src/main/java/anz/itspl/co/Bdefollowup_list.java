/*
 * Fetches a list of records for the user id held in Login.userid and shows them in a ListView,
 * where tapping a row opens Form_bdefollowup. onCreate sets a layout by screen size, posts two
 * form fields through JSONParser, and dismisses the progress dialog that MainActivity left open.
 * It then turns each object of the response's news array into a map keyed by its JSON field names.
 * Those maps fill rowsList, which LazyAdapter_bdefollowup_list renders. Any status other than 1
 * shows a NOT AVAILABLE alert that closes the screen.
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
import android.view.WindowManager;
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

public class Bdefollowup_list extends Activity {
	/**
	 * Holds the response of the request. If it is null, the getInt call below throws, and the
	 * exception is caught rather than propagated.
	 */
	JSONObject json;
	JSONParser jParser = new JSONParser();
	ListView list;
    LazyAdapter_bdefollowup_list adapter;
    /**
     * Static, so values outlive this activity and are visible to other classes; cust_name is
     * written by the row click handler.
     */
    public static String name, aps = "Km", userid, disttxt, emailtxt,phone, address, mobile, email, website ,landmarktxt, cust_name,id, custid, spc, l1 ,l2, projname, mobiletxt, storename, lnk,docimg,pid, exp ;
	public static int layout =0;
	public static int count = 0;
	TextView dt, fullnews;
	ImageView smlimage;
	Button editbtn;
	String img;
	public static Bitmap bitmap ;
	public static double ll1, ll2;
	public static int l11,l22;
    public static float distInKm2;
    
    TextView headline ;
    
    // variable for json object
    JSONObject product;
 
    // Progress Dialog
    public static ProgressDialog pDialog;
 
    // Creating JSON Parser object
    JSONParser jsonParser = new JSONParser();
 
    ArrayList<HashMap<String, String>> productsList;
    /**
     * Created with the instance, so each launch starts empty; it is filled only when success is 1,
     * and the adapter shows whatever it holds.
     */
    ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
 
    // url to get all products list
    private static String url_all_products = "https://backend.example/mobile_file/bdefollowup.php";
 
    // JSON Node names
    static final String TAG_SUCCESS = "success";
    static final String TAG_PRODUCTS = "news";
    static final String TAG_PRODUCT = "news";
    static final String TAG_SET = "null";
    
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			 WindowManager.LayoutParams.WRAP_CONTENT,
			 WindowManager.LayoutParams.WRAP_CONTENT);
    
    // products JSONArray
    JSONArray products = null;
    JSONArray productObj ;
    
    static final String TAG_PID = "pId";
	static final String TAG_custId = "custId";
	static final String TAG_compName = "companyname";
	static final String TAG_person = "contactperson";
	static final String TAG_phone = "phoneno";
	static final String TAG_mobile = "mobileno";
	static final String TAG_web = "website";
	static final String TAG_email = "emailid";
	static final String TAG_add1 = "address1";
	static final String TAG_add2 = "address2";
	static final String TAG_catname = "categoryname";
	static final String TAG_catid = "categoryid";
	static final String TAG_businesstype = "businesstype";
	static final String TAG_supstatus = "bdestatus";
	static final String TAG_date = "bdedate";
	static final String TAG_time = "bdetime";
	static final String TAG_altweb = "altwebsite";
	static final String TAG_altemail = "altemailid";
	static final String TAG_city = "city";
	static final String TAG_state = "state";
	static final String TAG_country = "country";
    static final String TAG_pincode = "pincode";

 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width=metrics.widthPixels;
		Log.i("Tab","Tab" + height + "----" + width);
		
		
		// Small layout needs both height at most 480 and width at most 320. For example, 320x480
		// portrait picks all_products_s, and 480x320 landscape picks all_products.
		if(height <= 480 && width <= 320){
			Log.i("Tab","Tab");
			setContentView(R.layout.all_products_s);
		}	
		else{
			setContentView(R.layout.all_products);
		}
		
        
        productsList = new ArrayList<HashMap<String, String>>();
        
        // makeHttpRequest returns its JSONObject directly, so the request finishes before onCreate
        // moves on to build the list.
        try {
        	int success = 0;
        	// Building Parameters
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
        	Log.i("i","i" + MainActivity.newsName);
        	// The server gets exactly two fields, newsName and userid. They are read from statics
        	// on MainActivity and Login, so those classes must have set them before this screen
        	// opens.
        	params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
        	params.add(new BasicNameValuePair("userid", Login.userid));
        	// getting JSON string from URL
        	json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
	    	
            // Dismiss the progress dialog after getting all products
        	MainActivity.pDialog.dismiss();
            
            // checking for success TAG
            
            try {
				// success starts at 0 and stays 0 when the response is null or has no integer
				// success entry, because the exception is caught here. Any value but 1, for
				// example 0 or 2, takes the alert branch.
				success = json.getInt(TAG_SUCCESS);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
 
            if (success == 1) {
                // products found
                // Getting Array of Products
                productObj = json.getJSONArray(TAG_PRODUCTS);
                
                Log.d("productObj.length()", "" + productObj.length());
                // looping through All Products
                for (int i = 0; i < productObj.length(); i++) {
                    // Each element must carry all 22 keys read below. A missing key makes
                    // getString throw JSONException, which jumps to the outer catch: rows already
                    // added stay in rowsList, and the remaining elements are skipped.
                    product = productObj.getJSONObject(i);
                    
                    Log.i("product","product" + productObj.length());
 
                    
                    
                    
                    // Creating new HashMap
                    Log.d("Delete Product", json.toString());
                    // A fresh map per element keeps rows independent; reusing one map would leave
                    // every row pointing at the last element's values.
                    HashMap<String, String> map = new HashMap<String, String>();
                    
                    // adding each child node to HashMap key => value
                                        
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
					String date = product.getString(TAG_date);
					String time = product.getString(TAG_time);
                  
                    // The map keys are the JSON field names, so anything reading rowsList looks
                    // values up with these same constants.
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
					map.put(TAG_date, date);
					map.put(TAG_time, time);
                    
 
                    // adding HashList to ArrayList
                    rowsList.add(map);
                    }
                }else{
                	
             	    // Built with setCancelable(false), so OK is the only way out. It closes the
             	    // dialog and finishes this activity, returning to the screen underneath.
             	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
             	        alertDialogBuilder.setMessage("NOT AVAILABLE")
             	    .setCancelable(false)
             	    .setPositiveButton("OK",new DialogInterface.OnClickListener() {
             	        public void onClick(DialogInterface dialog, int id) {
             	              dialog.cancel();
             	           finish();
             	        }
             	    });
             	      AlertDialog alertDialog = alertDialogBuilder.create();
             	      alertDialog.show();
                	
                	 
                	
                	
                }
            } catch (JSONException e) {
				// After a JSONException, setup still continues below, so the list appears with any
				// rows parsed before the failure.
				e.printStackTrace();
			}
        
 
        // get listview
        list = (ListView) findViewById(R.id.list);
	    
		// Getting adapter by passing data ArrayList
	    adapter=new LazyAdapter_bdefollowup_list(this, rowsList);        
	    // The adapter is created only after parsing is done, so it receives the final rowsList,
	    // which may be empty.
	    list.setAdapter(adapter);
 
        
        // Launching new screen on Selecting Single ListItem
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
               
            	// No extras are attached; the selected row reaches other code only through the
            	// static cust_name set below.
            	Intent in = new Intent(Bdefollowup_list.this, Form_bdefollowup.class);
                
            	startActivity(in);
				
				// Removes this list from the back stack, so leaving Form_bdefollowup does not come
				// back here.
				finish();
				
				
				// Takes the text of the row's pid TextView. startActivity and finish only schedule
				// work, so this assignment still runs before the handler returns.
				cust_name = ((TextView) view.findViewById(R.id.pid)).getText()
	                      .toString();
				Log.i("pId",cust_name);
				
                
            }
        });
 
    }
 
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        
	        super.onActivityResult(requestCode, resultCode, data);

	      
	        // A result code of 100 restarts this activity with the same intent, which reruns
	        // onCreate and fetches and parses the list again; other codes change nothing.
	        if (resultCode == 100) {
	                  Intent intent = getIntent();
	                  finish();
	                  startActivity(intent);
	        }  
 }
}
