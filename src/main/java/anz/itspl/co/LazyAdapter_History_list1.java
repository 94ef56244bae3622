/*
 * Adapter that binds each map in a list to a history_list_item1 row, filling eight text views from
 * keys such as custid, dura, amcinter, service and subservice.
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

public class LazyAdapter_History_list1 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static and shared by all instances; each constructor overwrites it.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    /**
     * The list is held by reference and must not be null, since getCount reads its size.
     */
    public LazyAdapter_History_list1(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself rather than the row map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full below, so none of its earlier text remains.
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.history_list_item1, null);

        // The ids do not follow the variable names, for example custId is R.id.stoneweight and
        // dura is R.id.pid5.
        TextView contactperson = (TextView)vi.findViewById(R.id.shop_n);
        TextView companyname = (TextView)vi.findViewById(R.id.textView4);
        TextView custId = (TextView)vi.findViewById(R.id.stoneweight);
        TextView pId = (TextView)vi.findViewById(R.id.pid);
        TextView dura = (TextView)vi.findViewById(R.id.pid5);
        TextView inter = (TextView)vi.findViewById(R.id.inter);
        TextView service = (TextView)vi.findViewById(R.id.service);
        TextView subservice = (TextView)vi.findViewById(R.id.subservice);
                
        HashMap<String, String> row = data.get(position);
        
        // The key here is lowercase custid, and amcinter fills the view held in inter; a missing
        // key gives null.
        custId.setText(row.get("custid")); 
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        pId.setText(row.get("pId"));
        dura.setText(row.get("dura"));
        inter.setText(row.get("amcinter"));
        service.setText(row.get("service"));
        subservice.setText(row.get("subservice"));

        
        return vi;
    }
    
    
}
