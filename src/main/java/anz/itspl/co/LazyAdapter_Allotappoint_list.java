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
	private ArrayList<HashMap<String, String>> data;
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

	
	public Object getItem(int position) {
		return position;
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.allotappoint_list_item, null);

		TextView title = (TextView) vi.findViewById(R.id.name);
		TextView type = (TextView) vi.findViewById(R.id.shop_n);
		TextView time = (TextView) vi.findViewById(R.id.time);
		TextView category = (TextView) vi.findViewById(R.id.textView4);
		TextView location = (TextView) vi.findViewById(R.id.textView3);
		TextView stoneWeight = (TextView) vi.findViewById(R.id.stoneweight);
		TextView goldWeight = (TextView) vi.findViewById(R.id.pid);
		TextView ImageName = (TextView) vi.findViewById(R.id.pid5);
		TextView date = (TextView) vi.findViewById(R.id.date);
		TextView m = (TextView) vi.findViewById(R.id.type);

		TextView user = (TextView) vi.findViewById(R.id.userid);
		TextView emp=(TextView)vi.findViewById(R.id.empname);

        TextView ser=(TextView)vi.findViewById(R.id.empname1);
        TextView sub=(TextView)vi.findViewById(R.id.empname2);
		TextView amt=(TextView)vi.findViewById(R.id.empname3);
		
		
		
		
		HashMap<String, String> song = data.get(position);


		stoneWeight.setText(song.get("custId"));
		category.setText(song.get("companyname"));
		type.setText(song.get("contactperson"));
		goldWeight.setText(song.get("pId"));
		title.setText(song.get("mobileno"));

		location.setText(song.get("status"));
		ImageName.setText(song.get("address1"));
        time.setText(song.get("time"));
		date.setText(song.get("date"));
		m.setText(song.get("type"));
		user.setText(song.get("userid"));
		emp.setText(song.get("empname"));
        ser.setText(song.get("service"));
        sub.setText(song.get("subservice"));
		amt.setText(song.get("amount"));

		return vi;
	}


    
}
