/*
 * Shows a list of string maps in a list widget, one map per row, filling ten text views of the
 * fixedappoint_list_item2 layout. getCount reports the list size, and the widget then calls
 * getView for each position on screen, reusing a scrolled-off row view when it can. The row fields
 * match the other appointment adapter with service fields, except that status and time are read
 * from the bdmstatus and bdmtime keys.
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

public class LazyAdapter_Fixedappoint_list2 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so the most recently constructed instance decides which activity's inflater all
     * instances use.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Fixedappoint_list2(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // The item is just the position as an Integer; the row map stays in the caller's list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A non-null convertView is reused as is, and all ten fields are set again below, so a
        // reused row shows only this position's values.
        if(convertView==null)
            vi = inflater.inflate(R.layout.fixedappoint_list_item2, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView time = (TextView)vi.findViewById(R.id.textView1);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView status = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView address1 = (TextView)vi.findViewById(R.id.pid5);
        TextView service = (TextView)vi.findViewById(R.id.service);
        TextView subservice = (TextView)vi.findViewById(R.id.subservice);
        
        // The position must be less than data.size(); if the list changes without the adapter
        // being told, this lookup can throw IndexOutOfBoundsException.
        HashMap<String, String> row = data.get(position);
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        // These bdm-prefixed keys are the only difference in what this adapter reads; the view IDs
        // match those used for the bde variant.
        status.setText(row.get("bdmstatus"));
        address1.setText(row.get("address1"));
        time.setText(row.get("bdmtime"));
        service.setText(row.get("service"));
        subservice.setText(row.get("subservice"));
        
        return vi;
    }
    
    
}
