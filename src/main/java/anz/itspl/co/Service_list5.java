/*
 * Fetches a user's list of service records, shows them, and hands the tapped row's details to
 * Form_sup2. onCreate chooses a compact or normal layout from the screen size, posts
 * MainActivity.newsName and Login.userid to the script on the calling thread, and dismisses
 * MainActivity.pDialog. It then copies 23 fields of each "news" element into a string map in
 * rowsList. A reply without "success" equal to 1 shows a blocking "NOT AVAILABLE" dialog that
 * closes the screen. The list is bound to LazyAdapter_Service_list5; a tap opens Form_sup2,
 * finishes this screen and stores four texts from the tapped row in public static fields.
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

public class Service_list5 extends Activity {

    /**
     * Target of the POST; the reply must carry an integer "success" and, when that is 1, a "news"
     * array whose objects have every field listed below.
     */
    private static String url_all_products = "https://backend.example/mobile_file/servicesup1.php";

    JSONParser jParser = new JSONParser();
    JSONParser jsonParser = new JSONParser();
    ArrayList<HashMap<String, String>> rowsList = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> productsList;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    static final String TAG_SUCCESS = "success";
    public static  String pid;
    public static String id;
    static final String TAG_PRODUCT = "news";
    static final String TAG_PRODUCTS = "news";
    static final String  TAG_SET = "null";
    public static String address;
    public static Bitmap bitmap;
    String img;
    public static double ll1;
    public static double ll2;
    public static float distInKm2;
    public static String disttxt;
    public static String l1;
    public static int l11;
    public static String l2;
    public static int l22;
    /**
     * Written in camel case here, so rows are keyed "custId" and a reader must use that exact
     * string.
     */
    static final String  TAG_custId = "custId";
    static final String  TAG_PID = "pId";
    static final String  TAG_compName = "companyname";
    static final String TAG_person = "contactperson";
    static final String  TAG_phone = "phoneno";
    static final String TAG_mobile = "mobileno";
    static final String TAG_add1 = "address1";
    static final String TAG_add2 = "address2";
    static final String TAG_city = "city";
    static final String TAG_state = "state";
    static final String  TAG_country = "country";
    static final String  TAG_pincode = "pincode";
    static final String  TAG_email = "emailid";
    static final String  TAG_altemail = "altemailid";
    static final String  TAG_web = "website";
    static final String  TAG_altweb = "altwebsite";
    static final String  TAG_catid = "categoryid";
    static final String  TAG_catname = "categoryname";
    static final String  TAG_businesstype = "businesstype" ;
    /**
     * As with the other constants, each string is both the JSON field read and the map key
     * written, so the map holds "nextservicedate", "dura" and "amcinter" under those names.
     */
    static final String TAG_supstatus = "supstatus";
    static final String TAG_supdate = "nextservicedate";
    static final String TAG_amount = "dura";
    static final String TAG_amount1 = "amcinter";
    /**
     * Filled in onItemClick from the tapped row and kept until the next tap; the launch Intent
     * carries no extras, so these fields are what this screen passes on.
     */
    public static String cust_name;
    public static String dura1;
    public static String inter1;
    public static String date1;

    public static String name;
    public static String email;
    public static String mobile;
    public static String phone;
    public static String exp;
    public static String lnk;
    public static String docimg;
    public static String emailtxt;
    public static String mobiletxt;
    public static String landmarktxt;
    public static int layout = 0;
    public static String spc;
    public static String aps = "Km";
    public static ProgressDialog pDialog;
    public static String website;
    public static String storename;


    public static int count = 0;
    JSONArray products = null;
    ListView list;
    LazyAdapter_Service_list5 adapter;
    JSONObject json;
    JSONObject product;
    JSONArray productObj;
    Button editbtn;
    TextView dt;
    TextView headline;
    TextView fullnews;
    ImageView smlimage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        Log.i("Tab", "Tab" + height + "----" + width);
        // Compact layout only when height is at most 480 and width at most 320; 320x480 takes
        // all_products_s, while 480x800 takes all_products.
        if (height <= 480 && width <= 320) {
            Log.i("Tab", "Tab");
            setContentView(R.layout.all_products_s);
        } else {
            setContentView(R.layout.all_products);
        }
        productsList = new ArrayList<HashMap<String, String>>();

        try {
            // A reply whose "success" can't be read leaves this 0 and shows the NOT AVAILABLE
            // dialog.
            int success = 0;
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            Log.i("i", "i" + MainActivity.newsName);
            params.add(new BasicNameValuePair("newsName", MainActivity.newsName));
            // Login.userid must be set before this screen opens, since it is sent as "userid" with
            // every request.
            params.add(new BasicNameValuePair("userid", Login.userid));


            json = jsonParser.makeHttpRequest(url_all_products, "POST", params);
            // Closed whatever the reply is, so MainActivity.pDialog must hold a dialog when this
            // screen is created.
            MainActivity.pDialog.dismiss();
            try {
                success = json.getInt(TAG_SUCCESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success == 1) {
                productObj = json.getJSONArray(TAG_PRODUCT); // JSON Array

                Log.d("productObj.length()", productObj.length() + "");
                // One row per element; a JSONException ends the loop at the outer catch, keeping
                // earlier rows and still building the list.
                for (int i = 0; i < productObj.length(); i++) {
                    product = productObj.getJSONObject(i);


                    Log.i("product", "product" + productObj.length());
                    Log.d("Delete Product", json.toString());

                    HashMap<String, String> map = new HashMap<String, String>();

                    // getString throws JSONException when a key is absent, so one element lacking
                    // any of these 23 fields stops parsing for it and for every later element.
                    String pid= product.getString(TAG_PID);
                    String custid= product.getString(TAG_custId);
                    String name = product.getString(TAG_compName);
                    String person = product.getString(TAG_person);
                    String phone = product.getString(TAG_phone);
                    String mobile = product.getString(TAG_mobile);
                    String add1 = product.getString(TAG_add1);
                    String add2 = product.getString(TAG_add2);
                    String city = product.getString(TAG_city);
                    String state = product.getString(TAG_state);
                    String country = product.getString(TAG_country);
                    String postcode = product.getString(TAG_pincode);
                    String email= product.getString(TAG_email);
                    String altemail= product.getString(TAG_altemail);
                    String web= product.getString(TAG_web);
                    String altweb= product.getString(TAG_altweb);
                    String catid= product.getString(TAG_catid);
                    String catname= product.getString(TAG_catname);
                    String businesstype= product.getString(TAG_businesstype);
                    String status= product.getString(TAG_supstatus);
                    String amount= product.getString(TAG_amount);
                    String amount1= product.getString(TAG_amount1);
                    String supdate= product.getString(TAG_supdate);

                    // The keys written are the same constants that were read, so a row's keys
                    // match the server's field names one for one.
                    map.put(TAG_PID,pid);
                    map.put(TAG_custId, custid);
                    map.put(TAG_compName, name);
                    map.put(TAG_person,person);
                    map.put(TAG_phone,phone);
                    map.put(TAG_mobile,mobile);
                    map.put(TAG_add1, add1);
                    map.put(TAG_add2, add2);
                    map.put(TAG_city, city);
                    map.put(TAG_state,state);
                    map.put(TAG_country,country);
                    map.put(TAG_pincode, postcode);
                    map.put(TAG_email, email);
                    map.put(TAG_altemail,altemail);
                    map.put(TAG_web,web);
                    map.put(TAG_altweb,altweb);
                    map.put(TAG_catid, catid);
                    map.put(TAG_catname, catname);
                    map.put(TAG_businesstype, businesstype);
                    map.put(TAG_supstatus, status);
                    map.put(TAG_amount, amount);
                    map.put(TAG_amount1, amount1);
                    map.put(TAG_supdate, supdate);

                    rowsList.add(map);

                }

            } else {

                // Not cancelable, so the user leaves only through OK, which finishes the activity;
                // the list below is still created, empty.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        Service_list5.this);

                // set dialog message
                alertDialogBuilder
                        .setMessage("NOT AVAILABLE")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        // if this button is clicked, close
                                        // current activity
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



        // Reached on both branches and after a caught JSONException.
        list = (ListView) findViewById(R.id.list);

        adapter = new LazyAdapter_Service_list5(this, rowsList);

        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Opens the form with no extras and then finishes this screen; finish only marks
                // the activity as finishing, so the handler goes on and the row's views below can
                // still be read.
                Intent in = new Intent(
                        Service_list5.this,
                        Form_sup2.class);

                startActivity(in);
                finish();

                // Values come from the texts shown in the tapped row's pid, pid5, inter and date1
                // views, not from rowsList, so they are whatever the adapter displayed.
                TextView loca = (TextView) view.findViewById(R.id.pid);
                cust_name = loca.getText().toString();

                TextView dura = (TextView) view.findViewById(R.id.pid5);
                dura1 = dura.getText().toString();

                TextView inter = (TextView) view.findViewById(R.id.inter);
                inter1 = inter.getText().toString();

                TextView date = (TextView) view.findViewById(R.id.date1);
                date1 = date.getText().toString();






            }
        });




    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode ,resultCode, data);
        // A result code of 100 finishes this screen and starts it again with its own Intent, so
        // onCreate reruns and refetches the list.
        if(resultCode == 100){
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }


}
