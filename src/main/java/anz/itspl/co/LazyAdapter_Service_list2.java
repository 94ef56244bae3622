/*
 * Binds a list of string maps to rows of the service_list_item layout, one map per row and eight
 * text views per row. The list widget takes the row total from getCount and calls getView for each
 * visible position, giving back a scrolled-off row view to refill when it can. The same layout is
 * used by another adapter that maps different keys to the same view IDs.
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

public class LazyAdapter_Service_list2 extends BaseAdapter{
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Held in a static field, so it is shared by all instances and replaced by each constructor.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Service_list2(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Only the boxed position is returned; the map for that position is reached through the
        // caller's list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Since new and recycled rows use the same layout, checking for null is enough to decide
        // whether to inflate.
        if(convertView==null)
            vi = inflater.inflate(R.layout.service_list_item, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView address2 = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView city = (TextView)vi.findViewById(R.id.pid5);
        
        // The country value goes into the view with ID amountstatus, which another adapter uses
        // for an amount status with the same layout.
        TextView country = (TextView)vi.findViewById(R.id.amountstatus);
        
        // If the list has shrunk without the adapter being told, a stale position here throws
        // IndexOutOfBoundsException.
        HashMap<String, String> row = data.get(position);
        
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        address2.setText(row.get("address2"));
        city.setText(row.get("city"));
        country.setText(row.get("country"));

      
        
        return vi;
    }
    
    
}
