/*
 * Lists records fetched from the history1.php endpoint, following the same sequence as
 * History_list but keeping a different set of fields. onCreate chooses a layout from raw pixel
 * size, posts MainActivity.newsName and Login.userid, dismisses MainActivity.pDialog and checks
 * the success flag. With success 1, each element of "news" becomes an eight-entry map in rowsList,
 * which LazyAdapter_History_list1 displays. Otherwise a non-cancelable NOT AVAILABLE dialog ends
 * the activity on OK. A child activity returning result code 100 causes a full reload.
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

public class History_list1 extends Activity {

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
     * Receives every parsed row and is passed by reference to the adapter, so it is the list's
     * data.
     */
    ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
    // url to get all products list
    private static String url_all_products = "https://service-portal.example/mobile_file/history1.php";
    // JSON Node names
    static final String TAG_SUCCESS = "success";
    static final String TAG_PRODUCTS = "news";
    static final String TAG_PRODUCT = "news";
    static final String TAG_PID = "pId";
    static final String TAG_SET = "null";
    static final String TAG_service="service";
    static final String TAG_subservice="subservice";
    public static String custid,lnk,website,pid;
    // products JSONArray
    JSONArray products = null;
    static final String TAG_custId="custid";
    static final String TAG_compName="companyname";
    static final String TAG_person="contactperson";
    /**
     * Fields read only by this screen; each is stored in the row under this same name.
     */
    static final String TAG_dura = "dura";
    static final String TAG_inter= "amcinter";


    LazyAdapter_History_list1 adapter;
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
     * Runs synchronously from start to finish; even when parsing fails partway, the list is bound
     * to the rows built so far.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        Log.i("Tab", "Tab" + height + "----" + width);
        // Raw pixels, with both bounds required: width 240 and height 320 gets all_products_s, but
        // width 320 and height 533 (over 480) gets all_products.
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
            // Zero is the fallback when the flag can't be read, which routes to the failure
            // dialog.
            int success2 = 0;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            Log.i("i","i"+MainActivity.newsName);
            params.add(new BasicNameValuePair("newsName",MainActivity.newsName));
            params.add(new BasicNameValuePair("userid",Login.userid));
            // The call completes before the next line runs, and its result is read immediately
            // below.
            json = jsonParser.makeHttpRequest(url_all_products,"POST", params);
            // Closed right after the response arrives, on both the success and failure paths; the
            // dialog reference must already be set by MainActivity.
            MainActivity.pDialog.dismiss();
            try
            {
                // A missing field, a non-numeric value or a null response is caught here and only
                // logged.
                success2 = json.getInt(TAG_SUCCESS);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            if (success2 == 1)
            {

                productObj = json
                        .getJSONArray(TAG_PRODUCTS);
                Log.d("productObj.length()",""+productObj.length() );
                // A record without one of the eight fields read below makes getString throw; the
                // outer catch then ends the loop there, and earlier rows are kept.
                for (int i = 0; i < productObj.length(); i++)
                {
                    product = productObj.getJSONObject(i);
                    Log.i("product","product"+productObj.length());
                    Log.d("Delete Product", json.toString());
                    HashMap<String, String> map = new HashMap<String, String>();
                    String companyname = "";
                    String contact = "";
                    // Local pid and id hide the static fields of the same names; the statics keep
                    // their values.
                    String pid = product
                            .getString(TAG_PID);

                    String id = product
                            .getString(TAG_custId);
                    companyname = product
                            .getString(TAG_compName);
                    contact = product
                            .getString(TAG_person);

                    String dat = product
                            .getString(TAG_dura);
                    String serv = product
                            .getString(TAG_inter);
                    String service = product
                            .getString(TAG_service);

                    String subservice = product
                            .getString(TAG_subservice);
                    // Eight entries per row, each keyed by its JSON field name; for example, the
                    // "amcinter" value is stored under "amcinter".
                    map.put(TAG_PID, pid);
                    map.put(TAG_custId,id);
                    map.put(TAG_compName, companyname);
                    map.put(TAG_person, contact);
                    map.put(TAG_dura, dat);
                    map.put(TAG_inter,serv);
                    map.put(TAG_service,service);
                    map.put(TAG_subservice,subservice);
                    // adding each product to products list
                    rowsList.add(map);
                }
            }
            else
            {
                // Reached whenever success is not exactly 1. With setCancelable(false), the back
                // key cannot dismiss it; OK closes it and also finishes the activity.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        History_list1.this);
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
                                        History_list1.this.finish();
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


        // Bound after the try block even when parsing failed, leaving an empty list behind the
        // dialog.
        list = (ListView) findViewById(R.id.list);
        adapter = new LazyAdapter_History_list1(this, rowsList);
        list.setAdapter(adapter);

        // Click event for single list row
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            // No action is attached to row taps.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


            }

        });

    }
    /**
     * Checks resultCode alone: 100 from any started activity finishes this one and starts it again
     * with its original intent, repeating the request.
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
