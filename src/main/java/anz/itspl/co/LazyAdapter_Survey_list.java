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

public class LazyAdapter_Survey_list extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    int layout = R.layout.survey_list_item;
    
    public LazyAdapter_Survey_list(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(layout, null);

        TextView title = (TextView)vi.findViewById(R.id.name);
        TextView artist = (TextView)vi.findViewById(R.id.shop_n);
        TextView subcateg = (TextView)vi.findViewById(R.id.textView4);
        TextView category = (TextView)vi.findViewById(R.id.textView3);
        TextView id = (TextView)vi.findViewById(R.id.stoneweight);
        TextView id_pro = (TextView)vi.findViewById(R.id.pid);
        TextView image_txt = (TextView)vi.findViewById(R.id.pid5);
        
        HashMap<String, String> song = data.get(position);
        
      
        id.setText(song.get("custId")); 
        subcateg.setText(song.get("companyname"));
        artist.setText(song.get("contactperson"));
        id_pro.setText(song.get("pId"));
        title.setText(song.get("mobileno"));
        category.setText(song.get("supstatus"));
        image_txt.setText(song.get("address1"));

      
        
        return vi;
    }
    
    
}
