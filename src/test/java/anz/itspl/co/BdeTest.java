/*
 * Walks a BDE user through the call lists, where each form records an outcome. The tests then
 * check the customer's stored fields in the backend and which list the customer shows up in next.
 * A status moves a customer between lists: followup leaves the appointments, Service lands in
 * confirmed, not available lands in the ptcna list, and Survey lands in surveys.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BdeTest extends AppTest {

	/** Records an outcome in the open BDE form and submits it; returns the screen it goes back to. */
	private static Activity submit(Activity form, int status, String remark) {
		form.findViewById(status).performClick();
		form.findViewById(R.id.date).performClick();
		// The date click opens a dialog whose SetDateTime button fills the form's date, which the
		// first test expects stored as a non-empty bdedate.
		ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		type(form, R.id.remark, remark);
		// The amount is typed on every submit; the follow-up test reads it back as the stored
		// amount.
		type(form, R.id.editText1, "3000");
		return tap(form, R.id.submit);
	}

	@Test
	public void appointmentOutcomeMovesToTheFollowUps() {
		Activity menu = login("bde1", "bde123");
		Activity appointments = tap(menu, R.id.imageView2);
		// 401 shows up in the follow-ups list instead, so it is expected absent from the
		// appointments.
		assertEquals(-1, find(appointments, "401"));
		Activity form = row(appointments, find(appointments, "400"));
		assertEquals(Form_bde.class, form.getClass());
		Activity back = submit(form, R.id.followup, "Call on Monday");
		assertEquals(Bdeappoint_list.class, back.getClass());
		assertEquals(-1, find(back, "400"));
		assertEquals("followup", customer("400").get("bdestatus"));
		assertEquals("Call on Monday", customer("400").get("bderemark"));
		assertTrue(customer("400").get("bdedate").length() > 0);
		// The menu is still open, so after the form it can reach calls (imageView3) and then
		// follow-ups (imageView2).
		Activity followups = tap(tap(menu, R.id.imageView3), R.id.imageView2);
		assertTrue(find(followups, "400") >= 0);
	}

	@Test
	public void followUpConfirmedShowsInConfirmedWithItsStatus() {
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity followups = tap(calls, R.id.imageView2);
		Activity form = row(followups, find(followups, "401"));
		assertEquals(Form_bdefollowup.class, form.getClass());
		assertEquals(Bdefollowup_list.class, submit(form, R.id.radioButton1, "Signed").getClass());
		assertEquals("Service", customer("401").get("bdestatus"));
		assertEquals("3000", customer("401").get("amount"));
		Activity confirmed = tap(calls, R.id.imageView4);
		ListView lv = list(confirmed);
		int i = find(confirmed, "401");
		assertEquals("Service", ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.textView3)).getText().toString());
	}

	@Test
	public void notInterestedAndNotAvailableMoveOnToSurveys() {
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity ni = tap(calls, R.id.imageView5);
		Activity form = row(ni, find(ni, "403"));
		assertEquals(Form_bdeni.class, form.getClass());
		assertEquals(Ni.class, submit(form, R.id.ptc, "Owner away").getClass());
		assertEquals("not available", customer("403").get("bdestatus"));
		Activity ptcna = tap(calls, R.id.imageView3);
		// 404 is seeded in the ptcna list, and 403 joins it after the ptc outcome.
		assertTrue(find(ptcna, "404") >= 0);
		form = row(ptcna, find(ptcna, "403"));
		assertEquals(Form_bdeptcna.class, form.getClass());
		assertEquals(Ptcna.class, submit(form, R.id.site_visit, "Site visit fixed").getClass());
		assertEquals("Survey", customer("403").get("bdestatus"));
		Activity surveys = tap(calls, R.id.imageView6);
		assertTrue(find(surveys, "403") >= 0 && find(surveys, "405") >= 0);
	}

	@Test
	public void aListWithNothingToShowSaysNotAvailable() {
		// Removing every Service row empties the confirmed list, whose screen still opens but with
		// no rows.
		backend.table("customers").removeIf(r -> "Service".equals(r.get("bdestatus")));
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity confirmed = tap(calls, R.id.imageView4);
		assertEquals("NOT AVAILABLE", dialogMessage());
		assertEquals(0, list(confirmed).getAdapter().getCount());
	}
}
