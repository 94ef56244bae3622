/*
 * Covers the customer-side screens: the home service request, the enquiry tile, feedback, the
 * history and plan lists, and the profile. Each submit is checked by its toast and by querying the
 * backend for the stored row. An empty submit must only set the prompt hints and store nothing. A
 * submit while the backend is down must keep the form open so it can be sent again.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import anz.itspl.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomerTest extends AppTest {

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		// Searches from the window's decor view rather than from a single row.
		return text(a.getWindow().getDecorView(), id);
	}

	private static String hint(Activity a, int id) {
		// Trims the hint so that spaces around the prompt do not affect the comparison.
		return ((EditText) a.findViewById(id)).getHint().toString().trim();
	}

	private static void tick(Activity a, int id) {
		((CheckBox) a.findViewById(id)).setChecked(true);
	}

	@Test
	public void homeServiceRequestIsStoredAndEmptyFieldsTurnRed() {
		Activity enq = tap(home(), R.id.imageView8);
		assertEquals(Enquiry.class, enq.getClass());
		// imageView10 is the submit tap; with empty fields it must set the prompt hints and store
		// nothing.
		enq.findViewById(R.id.imageView10).performClick();
		assertEquals("Enter your Name", hint(enq, R.id.name));
		assertEquals("Enter Message.", hint(enq, R.id.editText2));
		assertTrue(backend.table("enquiries").isEmpty());

		tick(enq, R.id.checkBox1);
		tick(enq, R.id.checkBox12);
		tick(enq, R.id.checkBox2);
		type(enq, R.id.name, "Ravi Kumar");
		type(enq, R.id.email, "ravi@greenfoods.example");
		type(enq, R.id.mobile, "9820011111");
		type(enq, R.id.editText2, "Rats in the store");
		enq.findViewById(R.id.imageView2).performClick();
		// The date tap opens a dialog whose SetDateTime button fills the date and time views read
		// on the next line.
		ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		String date = text(enq, R.id.datetime1), time = text(enq, R.id.time1);
		assertFalse(date.isEmpty());
		enq.findViewById(R.id.imageView10).performClick();
		idle();
		assertEquals("You Have submitted Form Sucessfully.", ShadowToast.getTextOfLatestToast());
		// Filtering on every typed field plus the chosen date and time must match exactly one
		// stored row.
		List<Map<String, String>> rows = backend.select("enquiries", "Name", "Ravi Kumar", "Email",
				"ravi@greenfoods.example", "MobileNo", "9820011111", "Message", "Rats in the store", "Date", date,
				"Time", time);
		assertEquals(1, rows.size());
		// Each ticked service name is followed by a semicolon, including the last one.
		assertEquals("Pest Control;Rodent Control;Dirt Buster;", rows.get(0).get("ServiceType"));
		assertTrue(enq.isFinishing());
	}

	@Test
	public void customerEnquiryTileOpensTheSameForm() {
		// A logged-in customer reaches the same Enquiry form through imageView5.
		assertEquals(Enquiry.class, tap(login("cust1", "cust123"), R.id.imageView5).getClass());
	}

	@Test
	public void feedbackIsStoredAndGoesBackToTheSplash() {
		Activity fb = tap(login("cust1", "cust123"), R.id.imageView6);
		fb.findViewById(R.id.imageView2).performClick();
		assertEquals("Enter your Suggestion", hint(fb, R.id.editText1));
		assertTrue(backend.table("feedback").isEmpty());

		type(fb, R.id.editText1, "Come on time");
		((RatingBar) fb.findViewById(R.id.ratingBar1)).setRating(4);
		((RatingBar) fb.findViewById(R.id.ratingBar4)).setRating(2);
		((RadioButton) fb.findViewById(R.id.radioButton1)).setChecked(true);
		fb.findViewById(R.id.imageView2).performClick();
		idle();
		assertEquals("Thank You For Your Feedback", ShadowToast.getTextOfLatestToast());
		assertEquals(SplashActivity.class, next().getClass());
		// next already consumed the splash start, so nothing else may be queued after it.
		assertNull(shadowOf(fb).getNextStartedActivity());
		Map<String, String> row = backend.select("feedback", "userid", "5").get(0);
		assertEquals("Come on time", row.get("suggestion"));
		// Ratings of 4 and 2 are stored as float strings, 4.0 and 2.0.
		assertEquals("4.0", row.get("quality"));
		assertEquals("2.0", row.get("staffprofer"));
		// A checked radioButton1 is stored as YES; the resend test leaves it unchecked and expects
		// NO.
		assertEquals("YES", row.get("recommend"));
	}

	@Test
	public void requestAndFeedbackThatCannotReachTheServerStayToBeSentAgain() throws Exception {
		Activity enq = tap(home(), R.id.imageView8);
		type(enq, R.id.name, "Ravi Kumar");
		type(enq, R.id.email, "ravi@greenfoods.example");
		type(enq, R.id.editText2, "Rats in the store");
		Activity fb = tap(login("cust1", "cust123"), R.id.imageView6);
		type(fb, R.id.editText1, "Call before coming");
		// Both forms are filled before the backend stops, so each submit fails to reach the
		// server.
		backend.stop();
		enq.findViewById(R.id.imageView10).performClick();
		idle();
		assertEquals("Form not submitted. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(enq.isFinishing());
		// A failed request must post no notification.
		assertEquals(0, notices());
		fb.findViewById(R.id.imageView2).performClick();
		idle();
		assertEquals("Feedback not sent. Please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(fb.isFinishing());
		assertNull(shadowOf(fb).getNextStartedActivity());

		// Reassigning the field makes stopBackend stop the new backend after the test.
		backend = Backend.start();
		// Only the feedback is submitted again.
		fb.findViewById(R.id.imageView2).performClick();
		idle();
		assertEquals(SplashActivity.class, next().getClass());
		assertEquals("NO", backend.select("feedback", "userid", "5").get(0).get("recommend"));
	}

	@Test
	public void historyAndPlanListTheCustomersRows() {
		Activity menu = login("cust1", "cust123");
		ListView history = list(tap(menu, R.id.imageView3));
		// History is expected to list three rows and plan two; position 1 is the second row of
		// each.
		assertEquals(3, history.getAdapter().getCount());
		View row = history.getAdapter().getView(1, null, history);
		assertEquals("GPC", text(row, R.id.name));
		assertEquals("Pest Control", text(row, R.id.textView4));
		assertEquals("2024-03-10", text(row, R.id.textView3));
		assertEquals("12 Market Road", text(row, R.id.pid5));

		ListView plan = list(tap(menu, R.id.imageView4));
		assertEquals(2, plan.getAdapter().getCount());
		row = plan.getAdapter().getView(1, null, plan);
		assertEquals("Woodborer And Termite", text(row, R.id.subservice));
		assertEquals("24 months", text(row, R.id.pid5));
		assertEquals("Quarterly", text(row, R.id.inter));
		assertEquals("Green Foods Pvt Ltd", text(row, R.id.textView4));
	}

	@Test
	public void customerWithoutHistoryOrPlanSeesNotAvailable() {
		backend.table("history").clear();
		backend.table("plans").clear();
		Activity menu = login("cust1", "cust123");
		// The list screen still opens, and dialogMessage reads the latest dialog, so the second
		// check sees the plan screen's dialog.
		tap(menu, R.id.imageView3);
		assertEquals("NOT AVAILABLE", dialogMessage());
		tap(menu, R.id.imageView4);
		assertEquals("NOT AVAILABLE", dialogMessage());
	}

	@Test
	public void profileTileShowsTheCustomersRowAndStays() {
		Activity p = tap(login("cust1", "cust123"), R.id.imageView2);
		assertEquals(Edit_Profile.class, p.getClass());
		assertEquals("Green Foods Pvt Ltd", text(p, R.id.member_id));
		assertEquals("Ravi Kumar", text(p, R.id.name));
		assertEquals("ravi@greenfoods.example", text(p, R.id.email_id));
		assertEquals("Mumbai", text(p, R.id.add2));
		assertEquals("400069", text(p, R.id.pin_code));
		// The profile must neither finish nor start another screen.
		assertFalse(p.isFinishing());
		assertNull(shadowOf(p).getNextStartedActivity());
	}
}
