/*
 * Fetches a list of rows from the server for the news name held in MainActivity, shows them in a
 * spinner, and on submit posts the chosen row with a date and time to an update endpoint. onCreate
 * makes the list request directly and fills rowsList before the spinner adapter is attached.
 * Spinner selection writes the static fields cust_name1, type1 and userid1, and BDE_Summary later
 * reads type1 and userid1 from them. BDE_Summary also reads cust_name, date2 and time2 from
 * Bdmappoint_allot_list, so those must be set before submit is tapped. A response with success 1
 * opens Bdmappoint_allot_list and closes this form.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Om_Form2 extends Activity {
	
	static final String TAG_SUCCESS = "success";
	static final String TAG_PRODUCTS = "news";
	static final String TAG_PRODUCT = "news";
	
	/**
	 * Endpoint that lists the rows for the spinner; onCreate posts it a single "newsName"
	 * parameter.
	 */
	private static String url_all_products = "https://api.example/mobile_file/bdmallot_list.php"; 
/**
 * Endpoint that BDE_Summary posts the selection to.
 */
private static String url_all_products1 = "https://api.example/mobile_file/bdmallot_update.php";

	
	public static Bitmap bitmap;
	LazyAdapter_Allotappoint_list1 adapter;
	public static String spc,type1,name,exp,userid,cust_name1,userid1;
   public static int layout=0;
	String img;
	JSONParser jParser = new JSONParser();
	JSONParser jsonParser=new JSONParser();
	static final String TAG_mobile = "contact";
	static final String TAG_add1="emailid";
	static final String TAG_add2="status";
	static final String TAG_phone ="depart";
	static final String TAG_person="empid";
	static final String TAG_custId3="empname";
	static final String TAG_PID1 = "userid";
	public static String custid,pid;
	public static int count=0;
	public static String mobile,email,phone,id,address,lnk,projname,website,storename,l1,l2,docimg,mobiletxt,emailtxt,landmarktxt,disttxt;
	public static double ll1,ll2;
	public static float distInKm2;
	public static int l11,l22;
	public static String aps="Km";
	public static ProgressDialog pDialog;
TextView headline,dt;
ListView list;
JSONObject json,product;
JSONArray productObj;
ImageView submit;

static final String TAG_SET = "null";
// products JSONArray
JSONArray products = null;
Button editbtn;
ArrayList<HashMap<String, String>> productsList; 
Spinner list1;
ImageView smlimage;
TextView fullnews;
RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		int height,width;
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		 width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		// Both branches load omform2, so screen size only changes what is logged.
		if(height <= 480 && width <= 320){
			Log.i("Tab", "Tab");
			setContentView(R.layout.omform2);
		} else {
			
			setContentView(R.layout.omform2);
		}
			submit =(ImageView) findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {          
			public void onClick(View v) 
			{

// A new task object is built on every tap because an AsyncTask instance can be executed only once.
new BDE_Summary().execute();}
			});
try {
productsList = new ArrayList<HashMap<String, String>>();
// Starts at 0 so that a missing "success" key, or any exception while reading it (a null response
// included), is caught below and leads to the "NOT AVAILABLE" dialog.
int success =0;

	/** Building Parameters */
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	Log.i("i","i"+MainActivity.newsName);
	params.add(new BasicNameValuePair("newsName",MainActivity.newsName));
	json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
	try{

	success = json.getInt(TAG_SUCCESS);
	}
	catch(Exception e){
		e.printStackTrace();
	}
	// Only the value 1 counts as found; any other value, such as 0, shows the dialog.
	if (success == 1) {
		// products found
		// Getting Array of Products
		productObj = json.getJSONArray(TAG_PRODUCTS);
		Log.d("productObj.length()", productObj.length()+"");
		// looping through All Products
		for (int i = 0; i < productObj.length(); i++) {
			product = productObj.getJSONObject(i);
			Log.i("product", "product"+productObj.length());
			// Storing each json item in variable
			Log.d("Delete Product", json.toString());
			 HashMap<String, String> map = new HashMap<String, String>();
	     
	        // Each row must carry "userid", "empname" and "type". getString throws JSONException
	        // on a missing key, which skips the rest of the loop, but rows already added stay in
	        // rowsList.
	        String pid = product.getString(TAG_PID1);
	        String id =product.getString(TAG_custId3);
	        String name=product.getString("type");
	        map.put(TAG_PID1, pid);
	      	        map.put(TAG_custId3, id);
	        map.put("type", name);
	        rowsList.add(map);
		}

	} 
	else {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Om_Form2.this);
        alertDialogBuilder
            .setMessage("NOT AVAILABLE")
            .setCancelable(false)
            .setPositiveButton("OK",new DialogInterface.OnClickListener() {
              // OK closes the dialog and also finishes this activity, so the user cannot stay on a
              // form with nothing to choose.
              public void onClick(DialogInterface dialog,int id) {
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
// Runs whatever the request returned, so on failure the spinner shows the rows gathered so far, or
// none.
list1=(Spinner) findViewById(R.id.spinner1);
adapter = new LazyAdapter_Allotappoint_list1(this, rowsList);     
list1.setAdapter(adapter);


list1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long rowId) {
		 // Values are read from the row's TextViews, not from rowsList. They are static, so they
		 // keep the last selection and BDE_Summary sends whatever they hold when submit is tapped.
		 cust_name1 = ((TextView) view.findViewById(R.id.pid))
   .getText().toString();
 type1 = ((TextView) view.findViewById(R.id.type))
		   .getText().toString();
 userid1 = ((TextView) view.findViewById(R.id.userid))
		   .getText().toString();
	
	}

	@Override
    public void onNothingSelected(AdapterView<?> parent) {      
    }

  });
		  }


/**
 * Sends the selected row to the update endpoint in the background, with a progress dialog shown
 * from onPreExecute until onPostExecute.
 */
class BDE_Summary extends AsyncTask<String, String, String> {

	/**
	 * Before starting background thread Show Progress Dialog
	 * */
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Create a progressdialog
		pDialog = new ProgressDialog(Om_Form2.this);
		// Set progressdialog message
		pDialog.setMessage("Please wait.........");
		pDialog.setIndeterminate(false);
		// Show progressdialog
		pDialog.setCancelable(true);
		pDialog.show();
	}
	
	@Override
	protected String doInBackground(String... args) {
		// Building Parameters
		List<NameValuePair> params1 = new ArrayList<NameValuePair>();
		
	    // Only userid and type come from the spinner selection; pId, date and time are read from
	    // Bdmappoint_allot_list's static fields when the task runs.
	    params1.add(new BasicNameValuePair("pId",Bdmappoint_allot_list.cust_name));
	    params1.add(new BasicNameValuePair("userid",userid1));
	    params1.add(new BasicNameValuePair("date",Bdmappoint_allot_list.date2));
	    params1.add(new BasicNameValuePair("time",Bdmappoint_allot_list.time2));
	    params1.add(new BasicNameValuePair("type",type1));
		JSONParser jParser = new JSONParser();

		JSONObject json = jParser.makeHttpRequest(url_all_products1, "POST",
				params1);
		Log.i("params data",""+params1.toString());
		Log.i("Create Response", json.toString());
		
		
		try {
			
				Log.i("params data",""+params1.toString());
				// Any value other than 1 ends the task without navigation, leaving the form open
				// once the dialog is dismissed.
				int success = json.getInt(TAG_SUCCESS);
			Log.i("Create Response-------", json.toString());
				if (success == 1) { 
				// Returns to Bdmappoint_allot_list and finishes this form so back does not reopen
				// it.
				Intent in = new Intent(
						Om_Form2.this,Bdmappoint_allot_list.class);
				startActivity(in);
				finish();
				
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		
			
		// The result is not used; onPostExecute receives null and only dismisses the dialog.
		return null;

	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	
@Override
protected void onPostExecute(String file_url) {
		// dismiss the dialog
		pDialog.dismiss();
		
	}
}

}
