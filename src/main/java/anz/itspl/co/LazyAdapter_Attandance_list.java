/*
 * Adapter that shows each map in a list as one attandance_list_item row, copying the date, userid,
 * empname and status values into four text views.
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

public class LazyAdapter_Attandance_list extends BaseAdapter
{

	private Activity activity;
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so all instances share one inflater, replaced by each new instance's constructor.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader1 imageLoader1;

	public LazyAdapter_Attandance_list(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader1 = new ImageLoader1(activity.getApplicationContext());
	}

	
	public int getCount() {
		return data.size();
	}

	
	/**
	 * Gives back the position, not the row map.
	 */
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused; all four text views are set again, so old row text does not
		// remain.
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.attandance_list_item, null);

		TextView date = (TextView) vi.findViewById(R.id.date);
		TextView user = (TextView) vi.findViewById(R.id.userid);
		TextView emp=(TextView)vi.findViewById(R.id.empname);
		TextView status = (TextView) vi.findViewById(R.id.textView3);
		
		
		
		
		// A missing key yields null, passed straight to setText.
		HashMap<String, String> row = data.get(position);


		date.setText(row.get("date"));
		user.setText(row.get("userid"));
		emp.setText(row.get("empname"));
		status.setText(row.get("status"));

		return vi;
	}


    
}
