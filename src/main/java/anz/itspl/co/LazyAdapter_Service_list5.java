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
 * Like LazyAdapter_Service_list3, but interval and date come from "amcinter" and
 * "nextservicedate", and there are no service or amount fields.
 */
public class LazyAdapter_Service_list5 extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    /**
     * data is kept by reference, so changes made by the caller appear after notifyDataSetChanged.
     */
    public LazyAdapter_Service_list5(Activity a, ArrayList<HashMap<String, String>> d) {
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
            vi = inflater.inflate(R.layout.service_list_item5, null);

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
        
        HashMap<String, String> song = data.get(position);
        
      
        id.setText(song.get("custId")); 
        subcateg.setText(song.get("companyname"));
        artist.setText(song.get("contactperson"));
        id_pro.setText(song.get("pId"));
        title.setText(song.get("mobileno"));
        category.setText(song.get("supstatus"));
        image_txt.setText(song.get("dura"));
        // The key is "amcinter", not "inter" as in LazyAdapter_Service_list3.
        inter.setText(song.get("amcinter"));
        date.setText(song.get("nextservicedate"));
        // The view with id time3 shows address1 in this list.
        time.setText(song.get("address1"));
      
        
        return vi;
    }
    
    
}
