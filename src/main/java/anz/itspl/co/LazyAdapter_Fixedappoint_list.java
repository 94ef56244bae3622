/*
 * Feeds a list widget from a list of string maps, one map per row, writing nine named values into
 * the text views of the fixedappoint_list_item layout. The widget calls getCount to size the list,
 * then getView for each visible position, handing back an old row view to reuse when it has one.
 * The list passed to the constructor is kept by reference, so its contents at bind time decide
 * what appears.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter_Fixedappoint_list extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so every instance of this class shares one inflater, and each constructor call
     * replaces it with one taken from the newest activity.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Fixedappoint_list(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position, not the row map, so callers must index the list they
        // supplied to get the data.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Only a null convertView needs inflating, because a recycled view already has this
        // layout; every field below is rewritten each time, so no text from an earlier row is left
        // behind.
        if(convertView==null)
            vi = inflater.inflate(R.layout.fixedappoint_list_item, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView time = (TextView)vi.findViewById(R.id.textView1);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView status = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView address1 = (TextView)vi.findViewById(R.id.pid5);
        TextView id_user = (TextView)vi.findViewById(R.id.userid);
        
        HashMap<String, String> row = data.get(position);
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        status.setText(row.get("tsestatus"));
        address1.setText(row.get("address1"));
        time.setText(row.get("tsetime"));
        // The key here is whatever Login.userid holds when the row is bound, not a fixed name;
        // HashMap.get returns null when no entry has that key.
        id_user.setText(row.get(Login.userid));
        
        return vi;
    }
    
    
}
