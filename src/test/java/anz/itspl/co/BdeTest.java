package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BdeTest extends AppTest {

	/** Position of the row showing this pId in the screen's list, or -1. */
	private static int at(Activity a, String pId) {
		ListView lv = list(a);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (pId.equals(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.pid)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** Records an outcome in the open BDE form and submits it; returns the screen it goes back to. */
	private static Activity submit(Activity form, int status, String remark) {
		form.findViewById(status).performClick();
		form.findViewById(R.id.date).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		type(form, R.id.remark, remark);
		type(form, R.id.editText1, "3000");
		return tap(form, R.id.submit);
	}

	private Map<String, String> customer(String pId) {
		return backend.select("customers", "pId", pId).get(0);
	}

	@Test
	public void appointmentOutcomeMovesToTheFollowUps() {
		Activity menu = login("bde1", "bde123");
		Activity appointments = tap(menu, R.id.imageView2);
		assertEquals(-1, at(appointments, "401"));
		Activity form = row(appointments, at(appointments, "400"));
		assertEquals(Form_bde.class, form.getClass());
		Activity back = submit(form, R.id.followup, "Call on Monday");
		assertEquals(Bdeappoint_list.class, back.getClass());
		assertEquals(-1, at(back, "400"));
		assertEquals("followup", customer("400").get("bdestatus"));
		assertEquals("Call on Monday", customer("400").get("bderemark"));
		assertTrue(customer("400").get("bdedate").length() > 0);
		Activity followups = tap(tap(menu, R.id.imageView3), R.id.imageView2);
		assertTrue(at(followups, "400") >= 0);
	}

	@Test
	public void followUpConfirmedShowsInConfirmedWithItsStatus() {
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity followups = tap(calls, R.id.imageView2);
		Activity form = row(followups, at(followups, "401"));
		assertEquals(Form_bdefollowup.class, form.getClass());
		assertEquals(Bdefollowup_list.class, submit(form, R.id.radioButton1, "Signed").getClass());
		assertEquals("Service", customer("401").get("bdestatus"));
		assertEquals("3000", customer("401").get("amount"));
		Activity confirmed = tap(calls, R.id.imageView4);
		ListView lv = list(confirmed);
		int i = at(confirmed, "401");
		assertEquals("Service", ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.textView3)).getText().toString());
	}

	@Test
	public void notInterestedAndNotAvailableMoveOnToSurveys() {
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity ni = tap(calls, R.id.imageView5);
		Activity form = row(ni, at(ni, "403"));
		assertEquals(Form_bdeni.class, form.getClass());
		assertEquals(Ni.class, submit(form, R.id.ptc, "Owner away").getClass());
		assertEquals("not available", customer("403").get("bdestatus"));
		Activity ptcna = tap(calls, R.id.imageView3);
		assertTrue(at(ptcna, "404") >= 0);
		form = row(ptcna, at(ptcna, "403"));
		assertEquals(Form_bdeptcna.class, form.getClass());
		assertEquals(Ptcna.class, submit(form, R.id.site_visit, "Site visit fixed").getClass());
		assertEquals("Survey", customer("403").get("bdestatus"));
		Activity surveys = tap(calls, R.id.imageView6);
		assertTrue(at(surveys, "403") >= 0 && at(surveys, "405") >= 0);
	}

	@Test
	public void aListWithNothingToShowSaysNotAvailable() {
		backend.table("customers").removeIf(r -> "Service".equals(r.get("bdestatus")));
		Activity calls = tap(login("bde1", "bde123"), R.id.imageView3);
		Activity confirmed = tap(calls, R.id.imageView4);
		assertEquals("NOT AVAILABLE", dialogMessage());
		assertEquals(0, list(confirmed).getAdapter().getCount());
	}
}
