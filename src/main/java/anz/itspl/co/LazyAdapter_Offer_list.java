/*
 * Fills rows of the offer_list_item layout from a list of string maps, adding a label before each
 * text value and starting a thumbnail load for each row. The list widget sizes the list through
 * getCount and calls getView for each visible position, reusing an old row view when one is free.
 * One image URL is built for each row, made from a fixed base address and the row's image value;
 * it is both shown as text and passed to the shared image loader.
 */
package anz.itspl.co;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter_Offer_list extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so all instances share the inflater from whichever activity was passed in last.
     */
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1; 
    
    public LazyAdapter_Offer_list(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader1=new ImageLoader1(activity.getApplicationContext());
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // The item returned is the Integer position, not the offer map.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A reused view already holds the thumbnail and text views that are looked up below.
        if(convertView==null)
            vi = inflater.inflate(R.layout.offer_list_item, null);

        TextView from_date = (TextView)vi.findViewById(R.id.name);
        TextView to_date = (TextView)vi.findViewById(R.id.shop_n);
        TextView description = (TextView)vi.findViewById(R.id.textView4);
        TextView price = (TextView)vi.findViewById(R.id.stoneweight);
        TextView image = (TextView)vi.findViewById(R.id.pid5);
        ImageView thumb_image=(ImageView)vi.findViewById(R.id.list_image); // thumb image
        
        HashMap<String, String> row = data.get(position);
      
        // Because of string concatenation, a missing key appears as the literal text null after
        // the label, as in Price: null.
        price.setText("Price: "+row.get("price")); 
        description.setText("Description: "+row.get("description"));
        to_date.setText("To Date: "+row.get("to_date"));
        from_date.setText("From Date"+row.get("from_date"));
        // The image value is appended directly to the base address with no encoding, so for
        // example pic.jpg becomes the base address followed by pic.jpg.
        image.setText("http://offers.example/app/"+row.get("image"));
        // Logs the raw image value under tag image each time a row is bound, including when a
        // recycled view is bound again.
        Log.i("image", "image"+row.get("image"));
      // Runs on every bind, including recycled rows, so thumb_image is asked for the current
      // row's image rather than keeping the previous one.
      imageLoader1.DisplayImage("http://offers.example/app/"+row.get("image"), thumb_image);
        
        return vi;
    }
    
    
}
