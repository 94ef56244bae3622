/*
 * Lists history entries from a list of string maps, one map per row, writing six values into the
 * history_list_item layout. getCount gives the row total, and getView fills one row per call,
 * refilling a recycled view when the widget supplies one. Several values go to views whose IDs do
 * not match their key names.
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

public class LazyAdapter_History_list extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Shared by every instance because it is static; the last constructor to run sets it.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_History_list(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position rather than the row map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Inflation happens only for a new row; a reused row keeps its layout and has all six
        // fields overwritten below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.history_list_item, null);

        TextView subservice = (TextView)vi.findViewById(R.id.name);
      TextView service = (TextView)vi.findViewById(R.id.textView4);
        TextView lastservicedate = (TextView)vi.findViewById(R.id.textView3);
        TextView mobileno = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView address1 = (TextView)vi.findViewById(R.id.pid5);
                
        HashMap<String, String> row = data.get(position);
        
      // The phone number value goes into the view with ID stoneweight, and subservice goes into
      // the view with ID name.
      mobileno.setText(row.get("mobileno")); 
        service.setText(row.get("service"));
        pId.setText(row.get("pId"));
        subservice.setText(row.get("subservice"));
        lastservicedate.setText(row.get("lastservicedate"));
        address1.setText(row.get("address1"));

        
        return vi;
    }
    
    
}
