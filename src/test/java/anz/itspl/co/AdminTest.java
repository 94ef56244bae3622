/*
 * Logs in as admin, taps each menu tile and checks the screen it opens against the backend's
 * seeded rows. It also checks the NOT AVAILABLE dialog when attendance is empty. Rows are located
 * by the pId their R.id.pid view shows and are rendered straight from the list adapter.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class AdminTest extends AppTest {

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Renders a fresh view, with no convertView, for the row that find picks, so the ListView need
	 * not have laid that row out.
	 */
	static View shown(Activity a, String pId) {
		return list(a).getAdapter().getView(find(a, pId), null, list(a));
	}

	@Test
	public void surveysUnderWay() {
		Activity surveys = tap(login("admin", "admin123"), R.id.imageView3);
		assertEquals(Survey_list1.class, surveys.getClass());
		assertEquals("Blue Star Hotel", text(shown(surveys, "300"), R.id.textView4));
	}

	@Test
	public void attendanceOfEachStaffMember() {
		Activity att = tap(login("admin", "admin123"), R.id.imageView2);
		// Three seeded attendance rows are expected; position 1 is the second row, and its four
		// views are joined into one spaced string.
		assertEquals(3, list(att).getAdapter().getCount());
		View row = list(att).getAdapter().getView(1, null, list(att));
		assertEquals("2024-05-06 4 Suresh Pillai Present", text(row, R.id.date) + " " + text(row, R.id.userid) + " "
				+ text(row, R.id.empname) + " " + text(row, R.id.textView3));
	}

	@Test
	public void fixedAppointments() {
		View row = shown(tap(login("admin", "admin123"), R.id.imageView5), "301");
		assertEquals("Appointment 10:30", text(row, R.id.textView3) + " " + text(row, R.id.textView1));
	}

	@Test
	public void amcNewAndCompletedServices() {
		Activity services = tap(login("admin", "admin123"), R.id.imageView6);
		// The services screen stays open, so each of its three tiles opens its own list from the
		// same menu.
		View amc = shown(tap(services, R.id.imageView2), "311");
		assertEquals("C311 12000", text(amc, R.id.stoneweight) + " " + text(amc, R.id.amountstatus));
		View fresh = shown(tap(services, R.id.imageView3), "310");
		assertEquals("C310 3000", text(fresh, R.id.stoneweight) + " " + text(fresh, R.id.pid5));
		View done = shown(tap(services, R.id.imageView4), "302");
		assertEquals("C302 Service Completed 2500 Collected", text(done, R.id.stoneweight) + " "
				+ text(done, R.id.textView3) + " " + text(done, R.id.pid5) + " " + text(done, R.id.amountstatus));
	}

	@Test
	public void noAttendanceIsNotAvailable() {
		// Cleared before logging in, so the attendance request finds no rows.
		backend.table("attendance").clear();
		tap(login("admin", "admin123"), R.id.imageView2);
		assertEquals("NOT AVAILABLE", dialogMessage());
	}
}
