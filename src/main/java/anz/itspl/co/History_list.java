/*
 * Fetches a user's history records from a remote PHP endpoint while the screen is being created,
 * and lists them through LazyAdapter_History_list. onCreate picks a layout by raw screen size,
 * posts MainActivity.newsName and Login.userid, closes the progress dialog held in
 * MainActivity.pDialog, then reads the response's success flag. When the flag is 1, each element
 * of the "news" array becomes a string map in rowsList, the list the adapter is given. Any other
 * value shows a dialog whose OK button ends the activity. onActivityResult reloads the whole
 * screen, request included, when a started activity returns result code 100.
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
import android.view.ViewGroup;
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

public class History_list extends Activity {

    String img;
    ImageView smlimage;
    TextView headline;
    TextView dt;
    TextView fullnews;
    public static String email,storename,cust_name,name,userid,address,phone,mobile;
    public static String disttxt,docimg,mobiletxt,emailtxt,landmarktxt,spc,exp,projname;
    Button editbtn;
    public static double ll1,ll2;
    public static Bitmap bitmap;
    public static int count = 0;
    public static float distInKm2;
    public static String aps = "Km";
    JSONParser jParser = new JSONParser();
    JSONArray productObj;
    JSONParser jsonParser = new JSONParser();
    public static String l1, l2,id;
    public static int l11, l22;
    /**
     * One map per JSON record, filled in onCreate; the adapter receives this same list object, so
     * its contents are the rows shown.
     */
    ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
    // url to get all products list
    private static String url_all_products = "https://service-portal.example/mobile_file/history.php";
    // JSON Node names
    static final String TAG_SUCCESS = "success";
    /**
     * Key of the array of records in the response; on success the rows are read from here.
     */
    static final String TAG_PRODUCTS = "news";
    static final String TAG_PRODUCT = "news";
    static final String TAG_PID = "pId";
    static final String TAG_catid="categoryid";
    static final String TAG_SET = "null";
   static final String TAG_subservice="subservice";
    public static String custid,lnk,website,pid;
    // products JSONArray
    JSONArray products = null;
    static final String TAG_custId="custid";
    static final String TAG_compName="companyname";
    static final String TAG_person="contactperson";
    static final String TAG_phone="phoneno";
    static final String TAG_mobile="mobileno";
    static final String TAG_email="emailid";
    static final String TAG_add1="address1";
    static final String TAG_add2="address2";
    static final String TAG_city="city";
    static final String TAG_state="state";
    static final String TAG_country="country";
    static final String TAG_pincode="pincode";
    static final String TAG_web="website";
    static final String TAG_altemail="altemailid";
    static final String TAG_altweb="altwebsite";
    static final String TAG_businesstype="businesstype";
    static final String TAG_catname="categoryname";
    static final String TAG_supstatus="supstatus";

    static final String TAG_lastservice="lastservicedate";
    static final String TAG_service="service";

    LazyAdapter_History_list adapter;
    JSONObject json;
    JSONObject product;
    public static ProgressDialog pDialog;
    public static int layout = 0;
    ListView list;
    ArrayList<HashMap<String, String>> productsList;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            0, 0);
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * All work happens here in one pass with no background step: layout, request, parsing and list
     * binding. The list is bound even after a failed request and holds whatever rows were parsed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        Log.i("Tab", "Tab" + height + "----" + width);
        // Compares raw pixels, not dp, and needs both limits: a 320x480 portrait screen gets
        // all_products_s, while a 480x320 landscape one (height 320, but width 480 > 320) gets
        // all_products.
        if ((height <= 480
                && width <=320))
        {
            Log.i("Tab", "Tab");
            setContentView(R.layout.all_products_s);
        }
        else
        {
            setContentView(R.layout.all_products);
        }


        productsList = new ArrayList<HashMap<String, String>>();

        try {
            // Starts at 0 so that a response without a usable success field falls through to the
            // NOT AVAILABLE dialog.
            int success2 = 0;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            Log.i("i","i"+MainActivity.newsName);
            // Both values come from static fields of other activities, so MainActivity.newsName
            // and Login.userid must be set before this screen starts.
            params.add(new BasicNameValuePair("newsName",MainActivity.newsName));
            params.add(new BasicNameValuePair("userid",Login.userid));
            json = jsonParser.makeHttpRequest(url_all_products,"POST", params);
            // Dismissed as soon as the request returns, whatever the outcome; MainActivity.pDialog
            // must be non-null at this point or onCreate throws.
            MainActivity.pDialog.dismiss();
            try
            {
                // Any exception here, including a null response or a missing or non-numeric field,
                // is only logged and leaves success2 at 0.
                success2 = json.getInt(TAG_SUCCESS);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (success2 == 1)
            {

                // A missing array throws JSONException, which the outer catch logs; parsing stops,
                // but the list is still bound below.
                productObj = json
                        .getJSONArray(TAG_PRODUCTS);
                Log.d("productObj.length()",""+productObj.length() );
                // getString throws when a record lacks any of the fields read below, so the loop
                // stops at that record and only the rows added before it are kept.
                for (int i = 0; i < productObj.length(); i++)
                {
                    product = productObj.getJSONObject(i);
                    Log.i("product","product"+productObj.length());
                    Log.d("Delete Product", json.toString());
                    HashMap<String, String> map = new HashMap<String, String>();
                    String companyname = "";
                    String contact = "";
                    // These locals shadow the static pid and id fields, which this loop leaves
                    // unchanged.
                    String pid = product
                            .getString(TAG_PID);

                    String id = product
                            .getString(TAG_custId);
                    companyname = product
                            .getString(TAG_compName);
                    contact = product
                            .getString(TAG_person);
                    String phoneno = product
                            .getString(TAG_phone);
                    String mobile = product
                            .getString(TAG_mobile);
                    String address1 = product
                            .getString(TAG_add1);
                    String city = product
                            .getString(TAG_city);
                    String pincode = product
                            .getString(TAG_pincode);
                    String email = product
                            .getString(TAG_email);
                    String last = product
                            .getString(TAG_lastservice);
                    String service = product
                            .getString(TAG_service);

                    String subservice = product
                            .getString(TAG_subservice);
                    // Each row gets thirteen entries keyed by the same names as the JSON fields;
                    // for example, a record's "city" value is stored under "city".
                    map.put(TAG_PID, pid);
                    map.put(TAG_custId,id);
                    map.put(TAG_compName, companyname);
                    map.put(TAG_person, contact);
                    map.put(TAG_phone, phoneno);
                    map.put(TAG_mobile, mobile);
                    map.put(TAG_add1, address1);
                    map.put(TAG_city, city);
                    map.put(TAG_pincode,pincode);
                    map.put(TAG_email, email);
                    map.put(TAG_lastservice, last);
                    map.put(TAG_service, service);
                    map.put(TAG_subservice, subservice);
                    // adding each product to products list
                    rowsList.add(map);
                }
            }
            else
            {
                // Shown only when success is not 1; because the dialog is not cancelable, the back
                // key cannot close it, and OK both closes it and finishes the activity.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        History_list.this);
                // set dialog message
                alertDialogBuilder
                        .setMessage("NOT AVAILABLE")
                        .setCancelable(false)
                        .setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                        History_list.this.finish();
                                    }
                                });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }


        // Runs whether or not the parse succeeded, so a failed or empty response leaves an empty
        // list behind the dialog.
        list = (ListView) findViewById(R.id.list);
        adapter = new LazyAdapter_History_list(this, rowsList);
        list.setAdapter(adapter);

        // Click event for single list row
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            // Left empty, so tapping a row does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


            }

        });

    }
    /**
     * Only resultCode is checked, so any activity started from here that returns 100 triggers the
     * reload. Finishing and restarting with the same intent reruns onCreate and fetches the data
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode ==100)
        {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }
}
