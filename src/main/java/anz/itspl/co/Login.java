/*
 * Shows the sign-in screen and turns a successful server check into a role-specific home screen.
 * onCreate picks a layout from the screen size, closes MainActivity's progress dialog and wires
 * the submit button. The button copies the typed id and password into fields and starts an
 * OrderNumber task. That task posts them through JSONParser off the UI thread and reads the first
 * record of the "news" array. It stores empname and userid in public statics that
 * LazyAdapter_call_list also reads, saves a session and opens the activity for the record's type.
 * Its onPostExecute closes the wait dialog and reports a rejected login.
 */
package anz.itspl.co;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Activity {
    /**
     * onCreate fills dpi, height and width from a local DisplayMetrics, so this static object is
     * not filled by this class.
     */
    public static DisplayMetrics metrics = new DisplayMetrics();
    /**
     * invalid is the value doInBackground returns when the server rejects the login. onPostExecute
     * shows an error only for a non-null result.
     */
    String id,pass,type,userid1,invalid="Invalid";
    EditText member_id,password,repassword;
    /**
     * Set from the first response record on each successful login and kept for the life of the
     * process. Other classes read them directly.
     */
    public static String userid,empname;
    Button submit;
    CheckBox save;
    public static int dpi;
    public static int height;
    public static int width;
    private ProgressDialog pDialog;
    private static String newpost_detail="https://portal.example/mobile_file/user.php";
    /**
     * Endpoint that OrderNumber posts the login request to.
     */
    private static String ord_no="https://portal.example/mobile_file/user.php";
    /**
     * Key of the response array whose first element holds the user record.
     */
    private static final String TAG_product = "news";
    private static final String TAG_id = "userid";
    static final String TAG_SUCCESS = "success";
    private static final String TAG_password = "password";
    private static final String TAG_type = "type";
    /**
     * The static empname is read from the record's "empid" field.
     */
    static final String TAG_EMPNAME = "empid";
    /**
     * cnt1 becomes 1 whenever a role screen opens, cnt2 becomes 1 when success is not 1, and cnt3
     * is set in the Activity-level onPostExecute.
     */
    public static int cnt1=0,cnt2=0,cnt3=0;
    public static AlertDialog.Builder alertDialogBuilder;
    AlertDialog alertDialog;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dpi = metrics.densityDpi;
        height=metrics.heightPixels;
        width=metrics.widthPixels;
        Log.i("Tab", "Tab"+height+"----"+width);
        // Both bounds must hold. A 320x480 screen gets login_s, while 480x800, or 480 wide by 320
        // high, gets login.
        if(height<=480 && width<=320){
            Log.i("Tab", "Tab");
            setContentView(R.layout.login_s);
        }
        else{
            setContentView(R.layout.login);
        }
        // MainActivity.pDialog must be non-null when Login starts. Otherwise this throws a
        // NullPointerException before any view is bound.
        MainActivity.pDialog.dismiss();
        session = new SessionManager(getApplicationContext());

        submit=(Button)findViewById(R.id.login);
        member_id=(EditText)findViewById(R.id.member_id);
        password=(EditText)findViewById(R.id.password);
        save=(CheckBox)findViewById(R.id.checkBox1);
        // The builder is kept in a public static, and each new Login replaces it.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Your Title");
        alertDialogBuilder
        .setMessage("Click yes to exit!")
        .setCancelable(false)
        .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            }
        })

        .setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });

        alertDialog = alertDialogBuilder.create();
        submit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                // Only empty fields are rejected. A password of two spaces has length 2 and is
                // sent.
                if(member_id.getText().length()==0 || password.getText().length()==0 ){
                    Toast.makeText(getApplicationContext(), "Please FILL ALL FIELD.",Toast.LENGTH_LONG).show();
                }
                else{
                    try{
                        pass = password.getText().toString();
                        id  = member_id.getText().toString();
                        // Each click creates a new task, because an AsyncTask instance can be
                        // executed only once.
                        new OrderNumber().execute();
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Please Enter valid MemberID And Password",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }
    class OrderNumber extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Login.this);
            pDialog.setMessage("Please wait.........");
            pDialog.setIndeterminate(false);
            // Pressing Back cancels only the dialog. The request keeps running and still routes
            // the user.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {

            List<NameValuePair> params1 = new ArrayList<NameValuePair>();
            params1.add(new BasicNameValuePair("empid", id));
            params1.add(new BasicNameValuePair("password", pass));
            // userid is whatever the static holds at this point. After an earlier successful login
            // in this process, that is the previous login's value.
            params1.add(new BasicNameValuePair("type", type));
            params1.add(new BasicNameValuePair("userid", userid));
            JSONParser jParser = new JSONParser();
            JSONObject json1 = jParser.makeHttpRequest(ord_no, "POST", params1);
            try {
                // A missing "success" key, a missing "news" array or an empty one throws
                // JSONException. The catch below handles it and the task returns null, so no error
                // toast appears.
                int success = json1.getInt(TAG_SUCCESS);
                if (success == 1) {
                    JSONArray productObj = json1.getJSONArray(TAG_product);
                    JSONObject product = productObj.getJSONObject(0);
                    empname = product.getString(TAG_EMPNAME);
                    userid=product.getString(TAG_id);
                    // The session is saved for every successful response before the type is
                    // checked, even when no branch below matches.
                    session.createLoginSession(id, pass);
                    // Types are compared exactly and case-sensitively, so "admin" matches no
                    // branch. A type that matches none of the seven branches opens nothing, leaves
                    // Login on screen and returns null.
                    if (product.getString(TAG_type).toString().equals("ADMIN")) {
                        // In every branch, a ticked save box keeps Login in the back stack so Back
                        // returns to it. An unticked box finishes Login after the role screen
                        // starts.
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Admin.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Admin.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }else if (product.getString(TAG_type).toString().equals("BDE")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Bde_login.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Bde_login.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }else if (product.getString(TAG_type).toString().equals("BDM")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Bdm_login.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());	
                            Intent in = new Intent(Login.this, Bdm_login.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }else if (product.getString(TAG_type).toString().equals("SUPERVISOR")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Supervisor.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Supervisor.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }else if (product.getString(TAG_type).toString().equals("Customer")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Plogin.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Plogin.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }
                    else if (product.getString(TAG_type).toString().equals("TSE")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Tse.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Tse.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }
                    else if (product.getString(TAG_type).toString().equals("Operation Manager")) {
                        if (save.isChecked()) {
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Om_Login.class);
                            startActivity(in);
                            cnt1=1;
                        }else{
                            Log.i("PASSWORD", "PASSWORD" + product.getString(TAG_password).toString().length());
                            Intent in = new Intent(Login.this, Om_Login.class);
                            startActivity(in);
                            cnt1=1;
                            Login.this.finish();
                        }
                    }
                    Log.i("success == 1", "success == 1");
                }
                else{
                    cnt2=1;
                    Log.i("success == 0", "success == 0");
                    // This non-null return is what makes onPostExecute show the error toast.
                    return invalid;
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Runs on the UI thread after doInBackground. file_url is non-null only for a rejected
         * login, so success and JSON errors both end with just the dialog closing.
         */
        protected void onPostExecute(String file_url) {
            pDialog.dismiss();
            if (file_url != null) {
                Toast.makeText(getApplicationContext(), "Please Enter valid MemberID And Password",Toast.LENGTH_LONG).show();
            }
        }
    }
    protected void onPostExecute(String file_url) {
        Intent in = new Intent(Login.this, Admin.class);
        startActivity(in);
        cnt3=1;
    }
}
