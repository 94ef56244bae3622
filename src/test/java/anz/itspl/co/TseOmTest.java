package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;

import anz.itspl.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TseOmTest extends AppTest {

	@Test
	public void tseCreatesAnEnquiryThatJoinsTheCallData() {
		Activity tse = login("tse1", "tse123");
		Activity enq = tap(tse, R.id.imageView2);
		int before = backend.table("customers").size();
		enq.findViewById(R.id.imageView10).performClick();
		idle();
		assertEquals("Enter your Name", ((TextView) enq.findViewById(R.id.name)).getHint().toString().trim());
		assertEquals(before, backend.table("customers").size());
		assertFalse(enq.isFinishing());
		assertEquals(0, notices());

		type(enq, R.id.name, "Kiran Shah");
		type(enq, R.id.cname, "Blue Cafe");
		type(enq, R.id.email, "kiran@bluecafe.example");
		type(enq, R.id.mobile, "9820099999");
		type(enq, R.id.editText2, "Rats in the store");
		enq.findViewById(R.id.imageView10).performClick();
		idle();
		assertEquals("You Have submitted Form Sucessfully.", ShadowToast.getTextOfLatestToast());
		assertTrue(enq.isFinishing());
		assertEquals(1, notices());
		Map<String, String> lead = backend.select("customers", "companyname", "Blue Cafe").get(0);
		assertEquals("6", lead.get("tseid"));
		assertEquals("Kiran Shah|kiran@bluecafe.example|9820099999|Rats in the store", lead.get("contactperson") + "|"
				+ lead.get("emailid") + "|" + lead.get("mobileno") + "|" + lead.get("remark"));
		assertFalse(lead.get("Lat").isEmpty() || lead.get("Lag").isEmpty());

		assertTrue(find(tap(tse, R.id.imageView3), lead.get("pId")) >= 0);
	}

	@Test
	public void enquiriesTheServerRefusesStayOpenWithoutANotice() {
		backend.on("enq_detail1.php", p -> Backend.done(0));
		backend.on("enq_detail2.php", p -> Backend.done(0));
		Activity tse = login("tse1", "tse123");
		Activity enq = tap(tse, R.id.imageView2);
		type(enq, R.id.name, "Kiran Shah");
		type(enq, R.id.cname, "Blue Cafe");
		type(enq, R.id.email, "kiran@bluecafe.example");
		type(enq, R.id.editText2, "Rats in the store");
		Activity calls = tap(tse, R.id.imageView3);
		for (Activity form : new Activity[] { enq, row(calls, find(calls, "601")) }) {
			form.findViewById(R.id.imageView10).performClick();
			idle();
			assertEquals("Form not submitted. Please try again.", ShadowToast.getTextOfLatestToast());
			assertFalse(form.isFinishing());
		}
		assertEquals(0, notices());
	}

	@Test
	public void tseMarksACallAsSurveyForTheOperationManager() {
		Activity calls = tap(login("tse1", "tse123"), R.id.imageView3);
		Activity enq = row(calls, find(calls, "601"));
		assertEquals(Enquiry1.class, enq.getClass());
		((CheckBox) enq.findViewById(R.id.checkBox1)).setChecked(true);
		((CheckBox) enq.findViewById(R.id.checkBox12)).setChecked(true);
		((RadioButton) enq.findViewById(R.id.radioButton2)).setChecked(true);
		enq.findViewById(R.id.imageView2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		type(enq, R.id.editText2, "Visit before noon");
		type(enq, R.id.editText3, "1500");
		enq.findViewById(R.id.imageView10).performClick();
		idle();
		assertTrue(enq.isFinishing());
		Map<String, String> c = customer("601");
		assertEquals("Survey|Pest Control,|Rodent Control;|Visit before noon|1500", c.get("tsestatus") + "|"
				+ c.get("servicetype") + "|" + c.get("subservice") + "|" + c.get("remark") + "|" + c.get("amount"));
		assertEquals(((TextView) enq.findViewById(R.id.datetime1)).getText().toString(), c.get("tsedate"));
		assertFalse(c.get("tsetime").isEmpty());

		assertTrue(find(tap(login("om1", "om123"), R.id.imageView2), "601") >= 0);
	}

	/** From the OM's menu tile, allots row pId to the supervisor at spinner position sup; the list opens again. */
	private Activity allot(int tile, String pId, int sup) {
		Activity list = tap(login("om1", "om123"), tile);
		Activity form = row(list, find(list, pId));
		Spinner staff = (Spinner) form.findViewById(R.id.spinner1);
		assertEquals(2, staff.getAdapter().getCount());
		System.setProperty("robolectric.useRealSpinnerSelection", "true"); // the choice reaches Om_Form as on a phone
		staff.setSelection(sup);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // lays the spinner out, which reports it
		System.clearProperty("robolectric.useRealSpinnerSelection");
		form.findViewById(R.id.submit).performClick();
		idle();
		assertTrue(form.isFinishing());
		return next();
	}

	@Test
	public void operationManagerAllotsASurveyToASupervisor() {
		Activity list = allot(R.id.imageView2, "602", 1);
		assertEquals(OmSurvey_list.class, list.getClass());
		assertEquals(-1, find(list, "602"));
		Map<String, String> c = customer("602");
		assertEquals("9|2024-05-10|10:30", c.get("supid") + "|" + c.get("supdate") + "|" + c.get("suptime"));
		assertTrue(find(tap(login("sup2", "sup223"), R.id.imageView2), "602") >= 0);
	}

	@Test
	public void operationManagerAllotsAServiceToASupervisor() {
		Activity list = allot(R.id.imageView3, "603", 0);
		assertEquals(OmService_list.class, list.getClass());
		assertEquals(-1, find(list, "603"));
		Map<String, String> c = customer("603");
		assertEquals("4|2024-05-12|15:00", c.get("supid") + "|" + c.get("supdate") + "|" + c.get("suptime"));
		assertTrue(find(tap(tap(login("sup1", "sup123"), R.id.imageView3), R.id.imageView3), "603") >= 0);
	}

	@Test
	public void emptyCallDataSaysNotAvailable() {
		Activity tse = login("tse1", "tse123");
		backend.table("customers").clear();
		tap(tse, R.id.imageView3);
		assertEquals("NOT AVAILABLE", dialogMessage());
	}
}
