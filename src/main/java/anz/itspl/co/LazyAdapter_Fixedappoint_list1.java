/*
 * Binds a list of string maps to rows of the fixedappoint_list_item1 layout, one map per row and
 * ten text views per row. The list widget asks getCount for the row total, then calls getView per
 * visible position, passing a previous row view to refill when one is free. It differs from the
 * sibling appointment adapters in reading the bdestatus and bdetime keys and in adding service and
 * subservice fields.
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

public class LazyAdapter_Fixedappoint_list1 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * One inflater is shared across all instances through this static field, and each new adapter
     * overwrites it.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Fixedappoint_list1(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built from the application context rather than the activity; getView here never calls
        // it.
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // The position is returned boxed as the item, so no row data comes back through this
        // method.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // Recycled rows skip inflation, which only works because this adapter always uses one
        // layout for every row.
        if(convertView==null)
            vi = inflater.inflate(R.layout.fixedappoint_list_item1, null);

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
        
        HashMap<String, String> row = data.get(position);
      
        custId.setText(row.get("custId")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        mobileno.setText(row.get("mobileno"));
        // Status and time come from bde-prefixed keys; HashMap keys are case-sensitive, so each
        // row map must use exactly these spellings.
        status.setText(row.get("bdestatus"));
        address1.setText(row.get("address1"));
        time.setText(row.get("bdetime"));
        service.setText(row.get("service"));
        subservice.setText(row.get("subservice"));
        
        return vi;
    }
    
    
}
