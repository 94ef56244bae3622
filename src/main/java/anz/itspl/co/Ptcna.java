/*
 * Shows customer records fetched from a server in a ListView, loaded once in onCreate. It posts
 * MainActivity.newsName and Login.userid to url through JSONParser and closes MainActivity's
 * progress dialog. When the success flag is 1, it copies each object of the "news" array into a
 * HashMap keyed by the JSON names, and rowsList then backs a LazyAdapter_bdefollowup_list. Any
 * other flag shows a blocking "NOT AVAILABLE" dialog whose OK closes the screen. Tapping a row
 * opens the class in form, closes this screen and stores the row's pid text in the static
 * cust_name; result code 100 restarts the screen so it loads again.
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
import android.view.Display;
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

public class Ptcna extends Activity{	
	public static String storename;
    public static float distInKm2;
    public static double ll1;
    public static double ll2;
    public static String docimg;
    public static String userid;
    /**
     * Reply key read as an int; only the value 1 lets rows be built, and every other outcome,
     * including a missing key, leads to the dialog.
     */
    static final String TAG_SUCCESS = "success";	
    public static Bitmap bitmap;
    
    JSONObject product;
    // products JSONArray
    JSONArray products = null;
    public static String id;
    public static String disttxt;
    public static int l11;
    public static int l22;
    public static String l1;
    public static String l2;
    /**
     * Created in onCreate over rowsList after the request has returned, so it shows only the rows
     * gathered while the screen was being created.
     */
    LazyAdapter_bdefollowup_list adapter;
    public static int count = 0;
    public static String exp;
    public static String aps = "Km";
    public static String mobile;
    public static String lnk;
    public static String mobiletxt;
    public static String name;
    public static String phone;
    public static String address;   
    public static String email;
    
    public static String emailtxt;
    public static String landmarktxt;
    public static String website;
    /**
     * Written by the row click from the tapped row's pid TextView; being static, it outlives this
     * activity, which finishes on that same click.
     */
    public static String cust_name;
    public static String custid;
    Button editbtn;
   
    ListView list;      
    TextView dt;
    public static String projname;
   
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
	RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	// Creating JSON Parser object
    JSONParser jParser = new JSONParser();
  
    public static String spc;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Reads the default display's pixel size to choose between the small and the regular list
        // layout.
        DisplayMetrics outMetrics = new DisplayMetrics(); 
		 Display display = getWindowManager().getDefaultDisplay(); 
		 display.getMetrics(outMetrics);
		
		 
		int height = outMetrics.heightPixels;
		int width = outMetrics.widthPixels;
		Log.i("Tab", "Tab" + height + "----" + width);
		// The small layout needs both limits to hold: a 320x480 portrait screen (height 480, width
		// 320) gets all_products_s, while the same screen in landscape (height 320, width 480)
		// fails the width test and gets all_products.
		if (height <= 480 && width <= 320) {
			Log.i("Tab", "Tab");
			 setContentView(R.layout.all_products_s);
		 }
		else {
		        setContentView(R.layout.all_products);
		}
		   
        // Allocated here, but the rows are gathered in rowsList, which is the list the adapter
        // receives.
        productsList = new ArrayList<HashMap<String, String>>();
		try {
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();
			
			
			Log.i("i", "i" + MainActivity.newsName);
			// Both values come from statics of other classes; whatever they hold when onCreate
			// runs is what gets sent.
			params1.add(new BasicNameValuePair("newsName",MainActivity.newsName));
			params1.add(new BasicNameValuePair("userid",Login.userid));
			// The parsed reply is returned before onCreate continues, so the layout is filled only
			// after the server answers.
			json = jsonParser.makeHttpRequest(url, "POST",
					params1);
			// Dismissed as soon as a reply object is back, whatever the reply says.
			MainActivity.pDialog.dismiss();

			// Starts at 0 so that a failed read counts as failure; catching Exception also covers
			// a null json, a missing key and a non-numeric value, and each of these leads to the
			// dialog below.
			int success = 0;
			try {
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
					// product is a field overwritten on each pass; after the loop it holds the
					// last object.
					product = productObj.getJSONObject(i);
					Log.i("product", "product" + productObj.length());
					// Logs the whole reply once per element, so a reply with n records is written
					// to the log n times.
					Log.d("Delete Product", json.toString());
					
					// Storing each json item in variable
					
					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					
					String pId = product.getString(TAG_PID);
					String custId = product.getString(TAG_custId);
					String compName = product.getString(TAG_compName);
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
					String a_email =  product.getString(TAG_altemail);
					String web = product.getString(TAG_web);
					String a_web = product.getString(TAG_altweb);
					
					String catid = product.getString(TAG_catid);
					String catname = product.getString(TAG_catname);
					String btype = product.getString(TAG_businesstype);
					String supstatus = product.getString(TAG_supstatus);
				
					
					
					// The keys are the JSON names themselves, so code that reads these maps looks
					// fields up by the same TAG_ constants.
					map.put(TAG_PID, pId);
					map.put(TAG_custId,custId);
					map.put(TAG_compName,compName);
					map.put(TAG_person,person);
					map.put(TAG_phone,phone);
					map.put(TAG_mobile, mobile);
					
					map.put(TAG_add1,add1);
					map.put(TAG_add2, add2);
					map.put(TAG_city, city);
					map.put(TAG_state, state);
					map.put(TAG_country, country);
					map.put(TAG_pincode, pincode);
					
					map.put(TAG_email, email);
					map.put(TAG_altemail, a_email);
					map.put(TAG_web, web);
					map.put(TAG_altweb, a_web);
					
					map.put(TAG_catid, catid);
					map.put(TAG_catname, catname);
					map.put(TAG_businesstype, btype);
					map.put(TAG_supstatus, supstatus);
				
					// adding HashList to ArrayList
					rowsList.add(map);
				}
			}
			else {
				
				// setCancelable(false) stops back presses and outside taps from dismissing it, so
				// OK is the only exit.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						this);
				 
				// set dialog message
				alertDialogBuilder
					.setMessage("NOT AVAILABLE")
					.setCancelable(false)
					.setPositiveButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							
								dialog.cancel();
								// Ends the activity, because no rows were loaded for the list.
								Ptcna.this.finish();
						}
					
					});
				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				
				// show it
				alertDialog.show();
				

			}
		} catch (JSONException e) {
			// Parsing errors are only printed; the code below still runs, so the list is wired up
			// with any rows collected before the failure.
			e.printStackTrace();
		}

        // Get listview
        list = (ListView) findViewById(R.id.list);

		// Getting adapter by passing xml data ArrayList
		adapter = new LazyAdapter_bdefollowup_list(this, rowsList);
		// Nothing adds to rowsList after this point, so the adapter is never asked to refresh.
		list.setAdapter(adapter);


        
        // Click event for single list row
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								
				
				// The intent carries no extras, so the only row data that leaves this screen is
				// cust_name.
				Intent in = new Intent(Ptcna.this,
						        form);
				startActivity(in);
				// finish does not stop the rest of this method, so the lines below still run;
				// because this screen is finished, leaving the form does not return here.
				Ptcna.this.finish();
				
				// Searched inside the tapped row's view rather than the activity layout, so the
				// text comes from that row.
				TextView cust_id = (TextView)view.findViewById(R.id.pid);
				cust_name = cust_id.getText().toString();
			    Log.i("pId",cust_name);

			}
		});
    }    

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the literal result code 100 matters here; requestCode and data are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // if result code 100
        if (resultCode == 100) {
            // reload this screen again
            Intent intent = getIntent();
            // Finishing and then restarting the same intent creates a new instance, whose onCreate
            // repeats the request and rebuilds the list.
            finish();
            startActivity(intent);
        }

    }
    
    public static ProgressDialog pDialog;
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * Rows handed to the adapter, one map of field name to string value per record.
	 */
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	JSONObject json;
	TextView headline;
	TextView fullnews;
	JSONArray productObj;
	/**
	 * The parser that onCreate uses to send the request.
	 */
	JSONParser jsonParser = new JSONParser();
	public static String pid;
	ImageView smlimage;
	String img;
	public static int layout = 0;

	// url to get all products list
	private static String url_all_products = "https://crm.example/mobile_file/ptcna1.php";
	// the list's source and the form its rows open (Ni reads ni1.php and opens Form_bdeni)
	String url = url_all_products;
	/**
	 * Activity class opened by a row tap.
	 */
	Class<?> form = Form_bdeptcna.class;
	
	// JSON Node names
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	static final String TAG_PID = "pId";
	static final String TAG_email = "emailid";
	 static final String TAG_mobile= "mobileno";
	 static final String TAG_SET = "null";
	 static final String TAG_custId = "custId";
	 static final String TAG_compName = "companyname";
	 static final String TAG_person = "contactperson";
	 static final String TAG_phone= "phoneno";
	 static final String TAG_add1= "address1";
	 static final String TAG_add2="address2";
	 static final String TAG_city= "city";
	 static final String TAG_state="state";
	 static final String TAG_pincode= "pincode";
	 static final String TAG_country="country";
	 static final String TAG_altemail="altemailid";
	 static final String TAG_web="website";
	 /**
	  * Status key read from each record and stored under the same name.
	  */
	 static final String TAG_supstatus="bdestatus";
	 static final String TAG_altweb= "altwebsite";
	 static final String TAG_catid="categoryid";
	 static final String TAG_catname="categoryname";
	 static final String TAG_businesstype="businesstype";
}
