package anz.itspl.co;

import static anz.itspl.co.AdminTest.shown;
import static anz.itspl.co.AdminTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SupervisorTest extends AppTest {

	static Activity form(Activity list, String pId) {
		return row(list, find(list, pId));
	}

	@Test
	public void surveyIsRecordedAndListed() {
		Activity form = form(tap(login("sup1", "sup123"), R.id.imageView2), "300");
		form.findViewById(R.id.date).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.SetDateTime).performClick();
		type(form, R.id.remark, "1200 sq ft");
		type(form, R.id.editText4, "1500");
		type(form, R.id.editText2, "2 hours");
		type(form, R.id.editText3, "3 months");
		Activity list = tap(form, R.id.submit);
		assertEquals("Survey Done", text(shown(list, "300"), R.id.textView3));
		Map<String, String> row = customer("300");
		assertEquals("1200 sq ft 1500 2 hours 3 months", row.get("area") + " " + row.get("amount") + " "
				+ row.get("dura") + " " + row.get("inter"));
		assertEquals(((TextView) form.findViewById(R.id.datetime)).getText().toString(), row.get("supdate"));
	}

	@Test
	public void newAndAmcServicesAreCompleted() {
		Activity services = tap(login("sup1", "sup123"), R.id.imageView3);
		Activity form = form(tap(services, R.id.imageView3), "310");
		form.findViewById(R.id.radio1).performClick();
		form.findViewById(R.id.radio2).performClick();
		type(form, R.id.editText1, "3000");
		type(form, R.id.editText2, "All rooms treated");
		assertEquals("Service Completed", text(shown(tap(form, R.id.submit), "310"), R.id.textView3));
		Map<String, String> row = customer("310");
		assertEquals("By Cash Collected 3000 All rooms treated 2024-05-09", row.get("modeofpayment") + " "
				+ row.get("amountstatus") + " " + row.get("amount") + " " + row.get("remark") + " " + row.get("date"));

		form = form(tap(services, R.id.imageView2), "311");
		form.findViewById(R.id.radio0).performClick();
		form.findViewById(R.id.radio3).performClick();
		type(form, R.id.editText1, "12000");
		assertEquals("Service Completed", text(shown(tap(form, R.id.submit), "311"), R.id.textView3));
		row = customer("311");
		assertEquals("By Chaque Not Collected 1 month 2024-06-01", row.get("modeofpayment") + " "
				+ row.get("amountstatus") + " " + row.get("amcinter") + " " + row.get("nextservicedate"));
	}

	@Test
	public void noSurveyIsNotAvailable() {
		backend.table("customers").removeIf(r -> "4".equals(r.get("supid")));
		tap(login("sup1", "sup123"), R.id.imageView2);
		assertEquals("NOT AVAILABLE", dialogMessage());
	}
}
