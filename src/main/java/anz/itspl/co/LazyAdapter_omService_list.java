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

public class LazyAdapter_omService_list extends BaseAdapter {

    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    private static LayoutInflater inflater=null;
    public ImageLoader1 imageLoader1;

    public LazyAdapter_omService_list(Activity a, ArrayList<HashMap<String, String>> d) {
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.omservice_list_item, null);

        TextView name = (TextView)vi.findViewById(R.id.name); 
        TextView purity=(TextView)vi.findViewById(R.id.textView3);
        TextView category=(TextView)vi.findViewById(R.id.category);
        TextView stoneweight=(TextView)vi.findViewById(R.id.stoneweight);
        TextView goldweight=(TextView)vi.findViewById(R.id.pid);
        TextView servicename=(TextView)vi.findViewById(R.id.textView4);
        TextView date=(TextView)vi.findViewById(R.id.date);
        TextView time=(TextView)vi.findViewById(R.id.time);
        TextView add=(TextView)vi.findViewById(R.id.add);
        HashMap<String, String> song = data.get(position);
        // Setting all values in listview
        name.setText(song.get("custId"));
        stoneweight.setText(song.get("companyname"));
        purity.setText(song.get("contactperson"));
        goldweight.setText(song.get("pId"));
        category.setText(song.get("status"));
        date.setText(song.get("date"));
        time.setText(song.get("time"));
        servicename.setText(song.get("service"));
        add.setText(song.get("address1"));
        return vi;
    }
}
