/*
 * Drives the BDM menus: its own appointments, its own call-detail lists, the team lists that show
 * BDE rows, and allotting appointments to staff. Lists are compared as whole columns, so a test
 * fails on any extra, missing or reordered row. Each form submit is followed by opening the screen
 * it starts, which must show the customer gone from one list or present in another.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BdmTest extends AppTest {

	/** The text of view `id` in each row of a list or spinner. */
	private static List<String> column(AdapterView<?> v, int id) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < v.getAdapter().getCount(); i++) {
			out.add(((TextView) v.getAdapter().getView(i, null, v).findViewById(id)).getText().toString());
		}
		return out;
	}

	private static List<String> column(Activity a, int id) {
		return column(list(a), id);
	}

	/** Picks the radio, sets a date when asked, and submits; returns the screen the form goes back to. */
	private static Activity submit(Activity form, int radio, boolean date) {
		form.findViewById(radio).performClick();
		// Only forms that need a date open the date dialog, whose SetDateTime button writes the
		// chosen value into the form.
		if (date) {
			form.findViewById(R.id.date).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		}
		form.findViewById(R.id.submit).performClick();
		idle();
		return next();
	}

	@Test
	public void myAppointmentOutcomeIsStoredAndTheEmptiedListSaysNotAvailable() {
		Activity appointments = tap(login("bdm1", "bdm123"), R.id.imageView2);
		// The whole-column comparison means bdm1 has exactly one appointment, pId 501.
		assertEquals(List.of("501"), column(appointments, R.id.pid));
		assertEquals(List.of("11:00"), column(appointments, R.id.textView1));
		Activity form = row(appointments, 0);
		assertEquals(Form.class, form.getClass());
		type(form, R.id.remark, "quarterly");
		type(form, R.id.editText1, "9000");
		Activity back = submit(form, R.id.radioButton1, true);
		Map<String, String> c = customer("501");
		assertEquals("Service", c.get("bdmstatus"));
		assertEquals("quarterly", c.get("bdmremark"));
		assertEquals("9000", c.get("amount"));
		// The stored bdmdate must equal the text the date dialog left in the form's datetime view.
		assertEquals(((TextView) form.findViewById(R.id.datetime)).getText().toString(), c.get("bdmdate"));
		assertEquals(Bdmappoint_list.class, back.getClass());
		// Submitting emptied the list, so the screen that follows raises the NOT AVAILABLE dialog
		// and has no rows.
		assertEquals("NOT AVAILABLE", dialogMessage());
		assertEquals(0, list(back).getAdapter().getCount());
	}

	@Test
	public void ownCallDetailsFormsMoveTheCustomerToItsNewList() {
		Activity details = tap(tap(login("bdm1", "bdm123"), R.id.imageView3), R.id.imageView3);
		Activity followups = tap(details, R.id.imageView2);
		// In these lists the pId is shown in the goldweight view, not in R.id.pid.
		assertEquals(List.of("502"), column(followups, R.id.goldweight));
		assertEquals(List.of("followup"), column(followups, R.id.textView3));
		assertEquals(List.of("2024-05-06"), column(followups, R.id.date));
		assertEquals(Bdmfollowup_list.class, submit(row(followups, 0), R.id.notinterested, false).getClass());

		Activity ni = tap(details, R.id.imageView5);
		// 502 joins the seeded 504 after its notinterested outcome; row 1 is 504, which the ptc
		// outcome moves on.
		assertEquals(List.of("502", "504"), column(ni, R.id.goldweight));
		assertEquals(List.of("not interested", "not interested"), column(ni, R.id.textView3));
		assertEquals(Ni1.class, submit(row(ni, 1), R.id.ptc, false).getClass());

		Activity ptcna = tap(details, R.id.imageView3);
		assertEquals(List.of("504", "505"), column(ptcna, R.id.goldweight));
		// Row 1 of the ptcna list is 505, and its radioButton1 outcome with amount 12000 puts it
		// beside 503 in confirmed.
		Activity form = row(ptcna, 1);
		type(form, R.id.editText1, "12000");
		assertEquals(Ptcna1.class, submit(form, R.id.radioButton1, true).getClass());
		assertEquals("12000", customer("505").get("amount"));

		Activity confirmed = tap(details, R.id.imageView4);
		assertEquals(List.of("503", "505"), column(confirmed, R.id.goldweight));
		assertEquals(List.of("Service", "Service"), column(confirmed, R.id.textView3));
		assertTrue(column(tap(details, R.id.imageView6), R.id.pid).contains("506"));
	}

	@Test
	public void teamListsShowTheStatusOfTheBdesRows() {
		Activity team = tap(tap(login("bdm1", "bdm123"), R.id.imageView3), R.id.imageView2);
		// Parallel arrays: tile i opens a list that must hold companies[i] with statuses[i] in the
		// same row.
		int[] tiles = { R.id.imageView2, R.id.imageView4, R.id.imageView5, R.id.imageView3, R.id.imageView6 };
		String[] companies = { "Green Leaf Cafe", "Star Textiles", "Apna Dhaba", "Om Pharma", "Silver Residency" };
		String[] statuses = { "followup", "Service", "not interested", "not available", "Survey" };
		for (int i = 0; i < tiles.length; i++) {
			Activity list = tap(team, tiles[i]);
			int at = column(list, R.id.textView4).indexOf(companies[i]);
			assertTrue(at >= 0);
			assertEquals(statuses[i], column(list, R.id.textView3).get(at));
		}
		assertTrue(column(tap(team, R.id.imageView4), R.id.amnt).contains("8000"));
	}

	@Test
	public void allottedAppointmentsLeaveTheAllotListAndReachTheirUser() {
		Activity menu = login("bdm1", "bdm123");
		for (String[] to : new String[][] { { "507", "Bala Das", "bdeid", "2" }, { "508", "Bindu Menon", "bdmid", "3" } }) {
			Activity allot = tap(menu, R.id.imageView5);
			// The int named row sits beside the row method; Java keeps variable and method names
			// apart, so row(allot, row) still resolves.
			int row = column(allot, R.id.pid).indexOf(to[0]);
			Activity form = row(allot, row);
			assertEquals(Om_Form2.class, form.getClass());
			Spinner staff = (Spinner) form.findViewById(R.id.spinner1);
			List<String> names = column(staff, R.id.stoneweight);
			assertEquals(List.of("Bala Das", "Bindu Menon", "Bhavna Shah"), names);
			int pick = names.indexOf(to[1]);
			// Calls the spinner's listener directly with the picked row view and position, as a
			// user selection would.
			staff.getOnItemSelectedListener().onItemSelected(staff, staff.getAdapter().getView(pick, null, staff), pick, pick);
			form.findViewById(R.id.submit).performClick();
			idle();
			// The screen started after submit must no longer list the pId, and the customer's
			// bdeid or bdmid field must hold the chosen staff id.
			assertFalse(column(next(), R.id.pid).contains(to[0]));
			assertEquals(to[3], customer(to[0]).get(to[2]));
		}
		assertEquals("2024-05-11", customer("508").get("bdmdate"));
		assertTrue(column(tap(menu, R.id.imageView2), R.id.pid).contains("508"));
		assertTrue(column(tap(login("bde1", "bde123"), R.id.imageView2), R.id.pid).contains("507"));
	}
}
