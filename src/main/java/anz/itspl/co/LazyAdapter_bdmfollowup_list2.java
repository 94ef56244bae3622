/*
 * Fills rows of the bdmfollowup_list_item1 layout from a list of string maps, one map per row. The
 * constructor keeps the caller's list and gets a LayoutInflater. getView reuses a recycled row
 * when one is given and then writes seven map entries into its TextViews: customer, company,
 * contact, address, mobile, status and amount.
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

public class LazyAdapter_bdmfollowup_list2 extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * One static inflater serves all instances, and each constructor call replaces it.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1;

    public LazyAdapter_bdmfollowup_list2(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the position, not the map held at that position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A row is inflated only when none is recycled. All seven fields are then overwritten, so
        // reuse leaves no old values behind.
        if(convertView==null)
            vi = inflater.inflate(R.layout.bdmfollowup_list_item1, null);

        TextView mobileno = (TextView)vi.findViewById(R.id.name); 
        TextView contactperson=(TextView)vi.findViewById(R.id.shop_n); 
        TextView companyname=(TextView)vi.findViewById(R.id.textView4);
        TextView status=(TextView)vi.findViewById(R.id.textView3);
        TextView custId=(TextView)vi.findViewById(R.id.stoneweight);
        // The address goes into the view with id goldweight, so the id does not match the data
        // shown in it.
        TextView address1=(TextView)vi.findViewById(R.id.goldweight);
        TextView  amnt = (TextView)vi.findViewById(R.id.amnt);
        HashMap<String, String> row = data.get(position);
        custId.setText(row.get("custId"));
        companyname.setText(row.get("companyname"));
        contactperson.setText(row.get("contactperson"));
        address1.setText(row.get("address1"));
        mobileno.setText(row.get("mobileno"));
        // Reads the plain "status" key, while the BDE follow-up adapter reads "bdestatus".
        status.setText(row.get("status"));
        amnt.setText(row.get("amount"));
        return vi;
    }
}
