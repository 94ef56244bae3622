// Part of the backend stand-in (see Backend): the endpoints of the Customer screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomerEndpoints {
	static void register(final Backend b) {
		// Service request (Enquiry): stores every posted field.
		b.on("enq_detail.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				b.insert("enquiries", p);
				return Backend.done(1);
			}
		});
		// Feedback: ratings, suggestion and recommendation with the userid.
		b.on("feedback.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				b.insert("feedback", p);
				return Backend.done(1);
			}
		});
		// Service history (History_list) and service plan (History_list1) of the customer with the posted userid.
		b.on("history.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(ofCustomer(b, "history", p.get("userid")));
			}
		});
		b.on("history1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(ofCustomer(b, "plans", p.get("userid")));
			}
		});
		// Profile (Edit_Profile, a GET): the customer's own row.
		b.on("update_profile.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "userid", p.get("userid")));
			}
		});
	}

	/** Each row of the table for the customer rows of userid, with the customer's columns. */
	static List<Map<String, String>> ofCustomer(Backend b, String table, String userid) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : b.select("customers", "userid", userid)) {
			for (Map<String, String> r : b.select(table, "pId", c.get("pId"))) {
				Map<String, String> row = new LinkedHashMap<String, String>(c);
				row.putAll(r);
				out.add(row);
			}
		}
		return out;
	}
}
