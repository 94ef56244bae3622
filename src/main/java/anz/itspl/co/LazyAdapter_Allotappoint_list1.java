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

public class LazyAdapter_Allotappoint_list1 extends BaseAdapter
{

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	private static LayoutInflater inflater = null;
	public ImageLoader1 imageLoader1;

	public LazyAdapter_Allotappoint_list1(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader1 = new ImageLoader1(activity.getApplicationContext());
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
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.allotappoint_list_item1, null);

		TextView type = (TextView) vi.findViewById(R.id.shop_n);
		TextView time = (TextView) vi.findViewById(R.id.type);
		TextView category = (TextView) vi.findViewById(R.id.category);
		TextView location = (TextView) vi.findViewById(R.id.stoneweight);
		TextView m = (TextView) vi.findViewById(R.id.pid);

		TextView sub = (TextView) vi.findViewById(R.id.userid);
		TextView date = (TextView) vi.findViewById(R.id.date);
		TextView sub1 = (TextView) vi.findViewById(R.id.time);


		
		
		
		
		HashMap<String, String> song = data.get(position);


		m.setText(song.get("pId"));
        time.setText(song.get("type"));
		category.setText(song.get("custId"));
		type.setText(song.get("contactperson"));

        location.setText(song.get("empname"));
        date.setText(song.get("date"));
        sub1.setText(song.get("time"));
        sub.setText(song.get("userid"));

		return vi;
	}


    
}
