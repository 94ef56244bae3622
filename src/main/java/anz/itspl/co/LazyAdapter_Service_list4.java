/*
 * Binds a list of string maps to the same service_list_item layout as another service adapter, but
 * puts status, amount and amount status into its views instead of address and location values. The
 * list widget asks getCount for the row total and calls getView for each position on screen,
 * reusing a row view when one is handed back. Each call rewrites eight text views from the row
 * map.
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

public class LazyAdapter_Service_list4 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Because the field is static, it is shared by every instance and overwritten by each new
     * adapter.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Service_list4(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // The returned item is the position, so no row data comes back through this method.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // The layout is the same as in another service adapter, so the view IDs below refer to the
        // same widgets but are filled with different values.
        if(convertView==null)
            vi = inflater.inflate(R.layout.service_list_item, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name);
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView status = (TextView)vi.findViewById(R.id.textView3);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView amount = (TextView)vi.findViewById(R.id.pid5);
        
        TextView amountstatus = (TextView)vi.findViewById(R.id.amountstatus);
        
        HashMap<String, String> row = data.get(position);
        
        // Reads lowercase custid; HashMap keys are case-sensitive, so a map that stores custId
        // would return null here.
        custId.setText(row.get("custid")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        
        mobileno.setText(row.get("mobileno"));
        status.setText(row.get("status"));
        // The view with ID pid5 shows the amount, and the view with ID amountstatus shows the
        // amount status.
        amount.setText(row.get("amount"));
        amountstatus.setText(row.get("amountstatus"));

      
        
        return vi;
    }
    
    
}
