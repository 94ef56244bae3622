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
 * Same row shape as LazyAdapter_Fixedappoint_list1, reading the "bdmstatus" and "bdmtime" keys
 * instead.
 */
public class LazyAdapter_Fixedappoint_list2 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    /**
     * data is kept by reference, so changes made by the caller appear after notifyDataSetChanged.
     */
    public LazyAdapter_Fixedappoint_list2(Activity a, ArrayList<HashMap<String, String>> d) {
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
    
    /**
     * Reused rows are not cleared, so each text field below is overwritten on every call.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.fixedappoint_list_item2, null);

        TextView title = (TextView)vi.findViewById(R.id.name);
        TextView artist = (TextView)vi.findViewById(R.id.shop_n);
        TextView duration = (TextView)vi.findViewById(R.id.textView1);
        TextView subcateg = (TextView)vi.findViewById(R.id.textView4);
        TextView category = (TextView)vi.findViewById(R.id.textView3);
        TextView id = (TextView)vi.findViewById(R.id.stoneweight);
        TextView id_pro = (TextView)vi.findViewById(R.id.pid);
        TextView image_txt = (TextView)vi.findViewById(R.id.pid5);
        TextView service = (TextView)vi.findViewById(R.id.service);
        TextView subservice = (TextView)vi.findViewById(R.id.subservice);
        
        HashMap<String, String> song = data.get(position);
      
        id.setText(song.get("custId")); 
        subcateg.setText(song.get("companyname"));
        artist.setText(song.get("contactperson"));
        id_pro.setText(song.get("pId"));
        title.setText(song.get("mobileno"));
        // A row built without "bdmstatus" shows an empty status, because get returns null.
        category.setText(song.get("bdmstatus"));
        image_txt.setText(song.get("address1"));
        duration.setText(song.get("bdmtime"));
        service.setText(song.get("service"));
        subservice.setText(song.get("subservice"));
        
        return vi;
    }
    
    
}
