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

/**
 * The widest row: besides the customer fields, it shows interval, date, time, address, service,
 * subservice and amount.
 */
public class LazyAdapter_Service_list3 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    /**
     * data is kept by reference, so changes made by the caller appear after notifyDataSetChanged.
     */
    public LazyAdapter_Service_list3(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the row map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.service_list_item3, null);

        TextView title = (TextView)vi.findViewById(R.id.name);
        TextView artist = (TextView)vi.findViewById(R.id.shop_n);
        TextView subcateg = (TextView)vi.findViewById(R.id.textView4);
        TextView category = (TextView)vi.findViewById(R.id.textView3);
        TextView id = (TextView)vi.findViewById(R.id.stoneweight);
        TextView id_pro = (TextView)vi.findViewById(R.id.pid);
        TextView image_txt = (TextView)vi.findViewById(R.id.pid5);
        
         TextView inter = (TextView)vi.findViewById(R.id.inter);
         TextView date = (TextView)vi.findViewById(R.id.date1);
         TextView time = (TextView)vi.findViewById(R.id.time3);
         TextView address = (TextView)vi.findViewById(R.id.address);
         TextView service = (TextView)vi.findViewById(R.id.service);
         TextView subservice = (TextView)vi.findViewById(R.id.subservice);
         TextView amount_stat = (TextView)vi.findViewById(R.id.amountstatus);
         
        HashMap<String, String> song = data.get(position);
        
      
        id.setText(song.get("custId")); 
        subcateg.setText(song.get("companyname"));
        artist.setText(song.get("contactperson"));
        id_pro.setText(song.get("pId"));
        title.setText(song.get("mobileno"));
        // Status, date and time use the "sup" prefixed keys, the same status key as
        // LazyAdapter_Service_list5.
        category.setText(song.get("supstatus"));
        // "dura" goes to the view with id pid5.
        image_txt.setText(song.get("dura"));
        inter.setText(song.get("inter"));
        date.setText(song.get("supdate"));
        time.setText(song.get("suptime"));
        address.setText(song.get("address1"));
        service.setText(song.get("service"));
        subservice.setText(song.get("subservice"));
        // The amount is shown as received, with no number formatting.
        amount_stat.setText(song.get("amount"));
        
        return vi;
    }
    
    
}
