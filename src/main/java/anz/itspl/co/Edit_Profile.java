/*
 * Loads the profile for the user id held by Login and shows it in text views. onCreate picks a
 * small or normal layout from the screen size, binds eight TextViews and starts GetProductDetails.
 * That task shows its own progress dialog and sends a GET request with the user id on a worker
 * thread. It then posts a Runnable to the UI thread that, when success is 1, writes fields of the
 * reply's news elements into the views. onPostExecute dismisses the dialog.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Profile extends Activity {

	TextView email,mobile,phone,id,name,address,city,pin,dob,gender,age;
	ImageView submit;
	public static DisplayMetrics metrics=new DisplayMetrics();
	/**
	 * Created in the task's onPreExecute and dismissed in its onPostExecute.
	 */
	private ProgressDialog pDialog;
	public static int dpi,height,width;
	JSONParser jsonParser = new JSONParser(); 
	private static final String url_product_detials = "https://app-server.example/mobile_file/update_profile.php";
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCT = "news";
	private static final String TAG_custid = "custid";
	private static final String TAG_companyname = "companyname";
	private static final String TAG_contactperson = "contactperson";
	private static final String TAG_emailid = "emailid";
	private static final String TAG_mobileno = "mobileno";
	private static final String TAG_phoneno = "phoneno";
	private static final String TAG_address1 = "address1";
	private static final String TAG_city = "city";
	private static final String TAG_pincode = "pincode";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			DisplayMetrics metrics = new DisplayMetrics();
		       getWindowManager().getDefaultDisplay().getMetrics(metrics);
		       dpi= metrics.densityDpi;
		       height= metrics.heightPixels;
		       width= metrics.widthPixels;
		       
	     	   Log.i("Tab","Tab"+height+"----"+width);
	        // Same rule as the other screens: 320x480 gets profile_edit_s, while 480x320 or larger
	        // gets profile_edit.
	        if(height <=480  && width <=320 ){
	            Log.i("Tab","Tab");
	            setContentView(R.layout.profile_edit_s);
	                    }
	        
	        else{
	        	setContentView(R.layout.profile_edit);
	        }
			
			// The views have to be bound before the task starts, because the posted Runnable
			// writes straight into these fields.
			address=(TextView)findViewById(R.id.add1);
			city=(TextView)findViewById(R.id.add2);
			pin=(TextView)findViewById(R.id.pin_code);
			
			
			email=(TextView)findViewById(R.id.email_id);
			mobile=(TextView)findViewById(R.id.mobile_no);
			phone=(TextView)findViewById(R.id.phone_no);
			
			  id=(TextView)findViewById(R.id.member_id);
			  name=(TextView)findViewById(R.id.name);
			
			
			 // Started last, after every view lookup, so the Runnable finds the fields set.
			 new GetProductDetails().execute();
	}
	
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     // Inflate the menu; this adds items to the action bar if it is present.
	     getMenuInflater().inflate(R.menu.activity_main, menu);
	     return true;
	 }
	 
	 
	 
	 /**
	  * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	  * thread, which is why it hands view updates to runOnUiThread.
	  */
	 class GetProductDetails extends AsyncTask<String, String, String> {

		 @Override
			protected void onPreExecute() {
				super.onPreExecute();

				pDialog = new ProgressDialog(Edit_Profile.this);
				pDialog.setMessage("Loading details. Please wait...");
				pDialog.setIndeterminate(false);
				// Cancelable, so the back key can close the dialog, but closing it does not stop
				// the running task.
				pDialog.setCancelable(true);
				pDialog.show();
			}
	            protected String doInBackground(String... args) {
	            			// Building Parameters
	            			List<NameValuePair> params = new ArrayList<NameValuePair>();
	            			params.add(new BasicNameValuePair("userid", Login.userid));
	           	          // Declared final so the anonymous Runnable below can capture it.
	           	          final JSONObject json = jsonParser.makeHttpRequest(url_product_detials, "GET", params);
	            	// Views may only be changed on the UI thread, so reading the reply and setting
	            	// the text both happen inside this Runnable.
	            	runOnUiThread(new Runnable() {
	                     public void run() {
	                    	 
	                    	try {      
	            	           Log.i("get data","get data"+json);
	            			// check for success tag
	            			int success = json.getInt(TAG_SUCCESS);

	            		
	            			if (success == 1) {
	            				// Getting Array of Products
	            				JSONArray productObj = json.getJSONArray(TAG_PRODUCT);
	            				
	            				// Every element writes into the same eight views, so with two news
	            				// elements the second one's values are what stays on screen.
	            				for (int i = 0; i <productObj.length(); i++) {
	    			            JSONObject product = productObj.getJSONObject(i);
	            			// The member_id view shows companyname, and the name view shows
	            			// contactperson.
	            			id.setText(product.getString(TAG_companyname));
	            			name.setText(product.getString(TAG_contactperson));
	            			email.setText(product.getString(TAG_emailid));
	            			mobile.setText(product.getString(TAG_mobileno));
	            			phone.setText(product.getString(TAG_phoneno));
	            			address.setText(product.getString(TAG_address1));
	            			city.setText(product.getString(TAG_city));
	            			pin.setText(product.getString(TAG_pincode));
	    					    }

	            		    					}
	            			} catch (JSONException e) {
	            				Log.i("catch","catch");
	            			e.printStackTrace();
	            			}
	            		
	                    	 
	                     } });
	            		 // onPostExecute ignores this value and only uses the call as its cue to
	            		 // close the dialog.
	            		 return null;
	            			
	         }

	            		
	            protected void onPostExecute(String file_url) {
	                    // dismiss the dialog once got all details
	                    pDialog.dismiss();
	            }
	           
	}
	 
	 
	 
	 
	}
