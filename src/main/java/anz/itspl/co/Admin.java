/*
 * Serves as a menu screen whose five image buttons each open another activity, and whose back
 * button asks before finishing. onCreate picks a compact or full layout by screen size, has the
 * session check its login, and reads the stored name and email into static fields. The inner task
 * GetProductDetails posts those two values to a web endpoint. From the reply it either keeps the
 * returned user id or sends the user back to Login. checkGPSStatus prompts for GPS using the
 * LocationManager that onCreate fetches, so onCreate must have run first.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.xabber.android.ui.ContactList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Admin extends Activity {

	/**
	 * Static so the task's onPreExecute and onPostExecute share it; it is replaced each time the
	 * task starts.
	 */
	public static ProgressDialog pDialog;
	SessionManager session;
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int dpi;
	public static int width; 
	public static  int height;
	static final String TAG_SUCCESS = "success";
	static final String TAG_PRODUCT = "news";
	/**
	 * Set back to 0 when the server reports a failed login.
	 */
	public static int	cnt=0;
	private NotificationManager notifyMgr;
	static final String TAG_USER_NAME = "empid";
	static final String TAG_PASSWORD = "password";
	static final String TAG_EMPNAME = "userid";
	private static String url_all_products ="https://api.example/mobile_file/user.php";
	public static String newsName;
	public static 	String empname;
	/**
	 * Filled in onCreate from the session's name and email entries, and sent by GetProductDetails
	 * as the empid and password parameters.
	 */
	public static String name12,passtxt;
public ImageView survey,attendance,appointmentfixed,chat,service;
private SharedPreferences.Editor editor;
private SharedPreferences prefs;
private LocationManager locationManager;
	JSONParser jsonParser = new JSONParser();	
	protected boolean isRouteDisplayed() {
		return false;
	}
	@Override
	  protected  void onCreate(Bundle savedInstanceState)
	  {
	   super.onCreate(savedInstanceState);
	   DisplayMetrics dm = new DisplayMetrics ();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			dpi = dm.densityDpi;
			height = dm.heightPixels;
			width = dm.widthPixels;
			Log.i("Tab","Tab"+height+"----"+width);
			if(height<=480  && width<=320)
			{
			Log.i("Tab","Tab");
			setContentView(R.layout.sadmin_s);
			}
			
			else
			{
				setContentView(R.layout.sadmin);
			}
	
	   session = new SessionManager(getApplicationContext());
	   session.checkLogin();
	   
	   // get user data from session
	   HashMap<String, String> user = session.getUserDetails();
	    
	   // name
	   name12 = user.get("name");
	   
	   // email
	   passtxt = user.get("email");

	   prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
	   // View ids are matched to buttons by layout position, not by name: imageView4 is chat,
	   // imageView3 survey, imageView6 service, imageView2 attendance, imageView5 fixed
	   // appointments.
	   chat = (ImageView) findViewById(R.id.imageView4);
	   survey= (ImageView)findViewById(R.id.imageView3);
	   service=(ImageView)findViewById(R.id.imageView6);
		attendance = (ImageView) findViewById(R.id.imageView2);
		appointmentfixed = (ImageView) findViewById(R.id.imageView5);
		 
	   survey.setOnClickListener(new View.OnClickListener() {		

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Admin.this,Survey_list1.class );

				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
					

			}});
	   attendance.setOnClickListener(new View.OnClickListener() {		

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Admin.this,attandance_list.class );

				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
					

			}});
	   appointmentfixed.setOnClickListener(new View.OnClickListener() {	

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Admin.this,Fixedappoint_list.class );

				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
					

			}});
	   // Unlike the other buttons, chat opens the contact list with the default transition.
	   chat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Admin.this,
						ContactList.class);
				startActivity(in);
				

			}});
	   service.setOnClickListener(new View.OnClickListener() {	

			@Override
			public void onClick(View v) {

				Intent in = new Intent(Admin.this,Admin1.class );

				startActivity(in);
				overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
					

			}});
	  
	  
			// Held for checkGPSStatus, which calls isProviderEnabled on it.
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			notifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	  
	  
	}
	
	
	/**
	 * Replaces the default back action with a confirmation. OK finishes this activity, Cancel
	 * leaves it open, and because the dialog is cancelable, back or an outside touch also
	 * dismisses it.
	 */
	@Override
	 public void onBackPressed() {
	 
	  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Admin.this);
	  alertDialogBuilder.setNegativeButton("Cancel", null);
	    alertDialogBuilder.setMessage("Are you sure you want to Logout")
	      .setCancelable(true)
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
	    
	    // The log runs as soon as the dialog is shown, before the user answers, and only when a
	    // name was loaded.
	    if (name12 != null) {
	     Log.i("home page calling 1","home page calling 1"+ name12.toString());
	    }
	 }
	  
	  
	
	
	

	/**
	 * Logs in with name12 and passtxt. On success 1 it stores the first returned record's userid
	 * in empname; on success 0 it opens Login, shows an error toast and finishes Admin.
	 */
	class GetProductDetails extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Created here and dismissed in onPostExecute; setCancelable(true) lets the user close
			// it with the back button.
			pDialog = new ProgressDialog(Admin.this);
			pDialog.setMessage("Login Please Wait..........");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}
		
		/**
		 * All request and reply handling is queued onto the main thread through runOnUiThread, and
		 * this method returns null at once.
		 */
		protected String doInBackground(String... args) {
			
			
			// updating UI from Background Thread
			runOnUiThread(new Runnable() {
	            public void run() {
	                // Check for success tag
	                try {
	            // Starting at 0 means any failure to read the reply counts as a failed login: a
	            // null reply throws, the network alert appears, and the success 0 branch below
	            // still opens Login.
	            int success = 0;
	     
	         // Building Parameters
	            List<NameValuePair> params = new ArrayList<NameValuePair>();
	            Log.i("home page calling 21","home page calling 21"+name12);
	            params.add(new BasicNameValuePair(TAG_USER_NAME, name12));
	            params.add(new BasicNameValuePair(TAG_PASSWORD, passtxt));
	            
	            
	     
	            // getting JSON Object
	         final  JSONObject json = jsonParser.makeHttpRequest(url_all_products,"POST", params);
	         
	             try {
	            	
	            
	                success = json.getInt(TAG_SUCCESS);
	                Log.i("home page calling 2","home page calling 2"+json.toString());
	           }catch (Exception e) {
	            AlertDialog.Builder alertbox = new AlertDialog.Builder(Admin.this);
	            alertbox.setMessage("Your net connection is not working.Please check your internet connection or network settings.");
	           alertbox.setNeutralButton("Ok",new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface arg0, int arg1) {
	    		         // The alert's OK ends the whole process, not just this activity.
	    		         android.os.Process.killProcess(android.os.Process.myPid());
	           }
	    		});
	    		alertbox.show();
	            }
	           
	            if (success == 1) {
	                
	                 // Only element 0 of the news array is read. A missing or empty array throws
	                 // JSONException, which is caught below and only logged.
	                 JSONArray productObj1 =json.getJSONArray(TAG_PRODUCT); // JSON Array
	                 JSONObject product1 = productObj1.getJSONObject(0);
	    			
	                empname = product1.getString(TAG_EMPNAME);
	                
	                Log.i("home page calling 4","home page calling 4"+empname);
	               
	            }
	            // A success value other than 0 or 1 falls through both branches and leaves the
	            // screen as it is.
	            if(success==0)
	   			{
	   				Intent in =new Intent(Admin.this,Login.class);

	   			startActivity(in);
	   			cnt = 0;
	   			Toast.makeText(getApplicationContext(), "Enter Correct username and password ", Toast.LENGTH_LONG).show();

	   			finish();

	   		}
	                
	        }
	        catch (JSONException e) {
	        Log.i("catch","catch");
	       }
	                
	            }
	        });
	     
	        return null;
	 
		}
		protected void onPostExecute(String file_url) {
	 pDialog.dismiss();
	    }
	    }
	
	
	
	   /**
	    * If the GPS provider is off, shows a non-cancelable dialog. Enable opens the system
	    * location settings without closing this screen, and Return finishes the activity.
	    */
	   private void checkGPSStatus() {
		   
		
				   boolean isGPSEnabled = locationManager
				     .isProviderEnabled(LocationManager.GPS_PROVIDER);
				   if(isGPSEnabled == false){
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setMessage("GPS must be enabled to Track your location.")
			.setCancelable(false)
			.setPositiveButton("Enable",
			new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(
			Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
			
			}
			})
			.setNegativeButton("Return",
			new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
			int which) {
			finish();
			}
			});
			AlertDialog er = builder2.create();
			er.show();}
			}

}
