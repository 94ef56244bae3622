/*
 * Reads a last known location once, at construction, and keeps its latitude and longitude; nothing
 * updates them later.
 */
package anz.itspl.co;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class GPSTracker {
	private final Context mContext;
	Location location;
	double latitude;
	double longitude;

	public GPSTracker(Context context) {
		this.mContext = context;
		getLocation();
	}

	private void getLocation() {
		try {
			LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
			// GPS is tried first; the network provider is asked only while no location has been
			// found.
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (location == null && locationManager.isProviderEnabled(provider)) {
					location = locationManager.getLastKnownLocation(provider);
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		// Without permission or any fix, location stays null and both coordinates stay 0.0.
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
