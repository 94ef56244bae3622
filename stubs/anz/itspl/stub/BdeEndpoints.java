// Part of the backend stand-in (see Backend): the endpoints of the Bde screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BdeEndpoints {
	static void register(final Backend b) {
		// My appointments: the customers allotted to this BDE that have no outcome yet.
		list(b, "bdeappoint.php", "");
		// The call-outcome lists, by the status the BDE forms post.
		list(b, "bdefollowup.php", "followup");
		list(b, "confirm1.php", "Service");
		list(b, "ni1.php", "not interested");
		list(b, "ptcna1.php", "not available");
		// Survey_list (BDE) and Survey_list3 (BDM): the surveys this BDE or BDM recorded.
		b.on("survey.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>(
						b.select("customers", "bdeid", p.get("userid"), "bdestatus", "Survey"));
				for (Map<String, String> row : b.select("customers", "bdmid", p.get("userid"), "bdmstatus", "Survey")) {
					if (!rows.contains(row)) {
						rows.add(row);
					}
				}
				return Backend.reply(rows);
			}
		});
		// A BDE form (Form_bde, Form_bdefollowup, Form_bdeni, Form_bdeptcna): the outcome of the customer pId.
		b.on("bde_summary1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				Map<String, String> values = new HashMap<String, String>();
				for (String c : new String[] { "bdestatus", "bdedate", "bdetime", "bderemark", "amount", "Lat", "Lag" }) {
					if (p.containsKey(c)) {
						values.put(c, p.get(c));
					}
				}
				return Backend.done(b.update("customers", values, "pId", p.get("pId"), "bdeid", p.get("userid")));
			}
		});
		// Appoint_list (nothing starts it; it posts no user): the appointments the TSEs fixed.
		b.on("appoint1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "tsestatus", "Appointment"));
			}
		});
	}

	/** A list of the posted BDE's customers whose bdestatus is the given one. */
	private static void list(final Backend b, String php, final String status) {
		b.on(php, new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "bdeid", p.get("userid"), "bdestatus", status));
			}
		});
	}
}
