/*
 * Turns a list of string maps into rows of allotappoint_list_item, one row per map. getCount
 * reports the list size, and getView fills fifteen TextViews of a new or recycled row from the map
 * at that position.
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

public class LazyAdapter_Allotappoint_list extends BaseAdapter
{

	private Activity activity;
	/**
	 * The caller's list, kept by reference rather than copied.
	 */
	private ArrayList<HashMap<String, String>> data;
	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader1 imageLoader1;

	public LazyAdapter_Allotappoint_list(Activity a, ArrayList<HashMap<String, String>> d) {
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
	 * Returns the position itself, not the row map; to get a row, index the list passed to the
	 * constructor.
	 */
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled view is reused as is; every field is overwritten below, so no old values
		// remain.
		if (convertView == null)
			vi = inflater.inflate(R.layout.allotappoint_list_item, null);

		// Variable names follow the map keys, not the view ids: the mobile number goes into the
		// view with id name, and custId into stoneweight.
		TextView mobileno = (TextView) vi.findViewById(R.id.name);
		TextView contactperson = (TextView) vi.findViewById(R.id.shop_n);
		TextView time = (TextView) vi.findViewById(R.id.time);
		TextView companyname = (TextView) vi.findViewById(R.id.textView4);
		TextView status = (TextView) vi.findViewById(R.id.textView3);
		TextView custId = (TextView) vi.findViewById(R.id.stoneweight);
		TextView pId = (TextView) vi.findViewById(R.id.pid);
		TextView address1 = (TextView) vi.findViewById(R.id.pid5);
		TextView date = (TextView) vi.findViewById(R.id.date);
		TextView type = (TextView) vi.findViewById(R.id.type);

		TextView user = (TextView) vi.findViewById(R.id.userid);
		TextView emp=(TextView)vi.findViewById(R.id.empname);

        TextView service=(TextView)vi.findViewById(R.id.empname1);
        TextView subservice=(TextView)vi.findViewById(R.id.empname2);
		TextView amt=(TextView)vi.findViewById(R.id.empname3);
		
		
		
		
		// A key missing from the row yields null, which TextView.setText shows as empty text.
		HashMap<String, String> row = data.get(position);


		custId.setText(row.get("custId"));
		companyname.setText(row.get("companyname"));
		contactperson.setText(row.get("contactperson"));
		pId.setText(row.get("pId"));
		mobileno.setText(row.get("mobileno"));

		status.setText(row.get("status"));
		address1.setText(row.get("address1"));
        time.setText(row.get("time"));
		date.setText(row.get("date"));
		type.setText(row.get("type"));
		user.setText(row.get("userid"));
		emp.setText(row.get("empname"));
        service.setText(row.get("service"));
        subservice.setText(row.get("subservice"));
		amt.setText(row.get("amount"));

		return vi;
	}


    
}
