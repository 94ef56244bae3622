/*
 * Shows a list of string maps in a list widget, one map per row, writing ten values into the
 * service_list_item5 layout. getCount reports the number of rows, and getView fills one row for
 * each visible position, reusing an old row view when the widget supplies one. Each bind sets all
 * ten views again, so nothing from a previous row stays on a reused view.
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

public class LazyAdapter_Service_list5 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so all instances share whichever inflater the last constructor call took from its
     * activity.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Service_list5(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than the row map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A reused view already holds all ten views looked up below, so only a null convertView
        // needs inflating.
        if(convertView==null)
            vi = inflater.inflate(R.layout.service_list_item5, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView status = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView dura = (TextView)vi.findViewById(R.id.pid5);
        
         TextView inter = (TextView)vi.findViewById(R.id.inter);
         TextView date = (TextView)vi.findViewById(R.id.date1);
         // This view has ID time3 but is filled with the address1 value.
         TextView address1 = (TextView)vi.findViewById(R.id.time3);
        
        HashMap<String, String> row = data.get(position);
        
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        status.setText(row.get("supstatus"));
        dura.setText(row.get("dura"));
        // The inter view reads the amcinter key, and the date view below reads nextservicedate;
        // each returns null if that key is missing.
        inter.setText(row.get("amcinter"));
        date.setText(row.get("nextservicedate"));
        address1.setText(row.get("address1"));
      
        
        return vi;
    }
    
    
}
