/*
 * Shows a list of string maps in a list widget, one map per row, filling fourteen text views of
 * the service_list_item3 layout. getCount sets the number of rows, and the widget calls getView
 * for each visible position, passing back an old row view to reuse when one is available. Each
 * call looks up all fourteen views and sets every one of them, so a reused row shows only the
 * current map's values. Status, date and time come from sup-prefixed keys.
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

public class LazyAdapter_Service_list3 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so one inflater serves every instance, and the most recent constructor call decides
     * which one it is.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Service_list3(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Gives back the position as an Integer, not the row's map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Only a missing convertView is inflated; a recycled one already contains the fourteen
        // views found below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.service_list_item3, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView status = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView dura = (TextView)vi.findViewById(R.id.pid5);
        
         TextView inter = (TextView)vi.findViewById(R.id.inter);
         TextView date = (TextView)vi.findViewById(R.id.date1);
         TextView time = (TextView)vi.findViewById(R.id.time3);
         TextView address = (TextView)vi.findViewById(R.id.address);
         TextView service = (TextView)vi.findViewById(R.id.service);
         TextView subservice = (TextView)vi.findViewById(R.id.subservice);
         TextView amount = (TextView)vi.findViewById(R.id.amountstatus);
         
        // The position has to fall within the current list; if entries were removed without
        // telling the adapter, this throws IndexOutOfBoundsException.
        HashMap<String, String> row = data.get(position);
        
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        // Status, date and time read the supstatus, supdate and suptime keys; a missing key gives
        // null from HashMap.get.
        status.setText(row.get("supstatus"));
        dura.setText(row.get("dura"));
        inter.setText(row.get("inter"));
        date.setText(row.get("supdate"));
        time.setText(row.get("suptime"));
        // The address view is filled from the address1 key, not from a key named address.
        address.setText(row.get("address1"));
        service.setText(row.get("service"));
        subservice.setText(row.get("subservice"));
        amount.setText(row.get("amount"));
        
        return vi;
    }
    
    
}
