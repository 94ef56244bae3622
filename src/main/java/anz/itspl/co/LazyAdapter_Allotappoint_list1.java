/*
 * Binds a list of string maps to allotappoint_list_item1 rows, one per map; getView copies eight
 * values from the row's map into its TextViews.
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
		// Yields the index, not the map.
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflates only when no recycled view is supplied; all eight fields are then reset from
		// the current row.
		if (convertView == null)
			vi = inflater.inflate(R.layout.allotappoint_list_item1, null);

		TextView contactperson = (TextView) vi.findViewById(R.id.shop_n);
		TextView type = (TextView) vi.findViewById(R.id.type);
		// The view ids differ from the keys: custId is shown in category and empname in
		// stoneweight.
		TextView custId = (TextView) vi.findViewById(R.id.category);
		TextView empname = (TextView) vi.findViewById(R.id.stoneweight);
		TextView pId = (TextView) vi.findViewById(R.id.pid);

		TextView userid = (TextView) vi.findViewById(R.id.userid);
		TextView date = (TextView) vi.findViewById(R.id.date);
		TextView time = (TextView) vi.findViewById(R.id.time);


		
		
		
		
		// Looked up by position; an absent key gives null, which leaves the TextView empty.
		HashMap<String, String> row = data.get(position);


		pId.setText(row.get("pId"));
        type.setText(row.get("type"));
		custId.setText(row.get("custId"));
		contactperson.setText(row.get("contactperson"));

        empname.setText(row.get("empname"));
        date.setText(row.get("date"));
        time.setText(row.get("time"));
        userid.setText(row.get("userid"));

		return vi;
	}


    
}
