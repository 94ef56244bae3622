// Part of the backend stand-in (see Backend): the endpoints of the Bdm screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BdmEndpoints {
	static void register(final Backend b) {
		// My appointments: allotted to this BDM, no outcome recorded yet.
		b.on("appointfixed2.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "bdmid", p.get("userid"), "bdmstatus", ""));
			}
		});
		// The BDM's own lists, by the status the BDM forms post.
		own(b, "bdmfollowup.php", "followup");
		own(b, "confirm.php", "Service");
		own(b, "ni.php", "not interested");
		own(b, "ptcna.php", "not available");
		// The team's lists: rows of the BDEs whose manager is the posted BDM, their bdestatus as "status".
		team(b, "bdmfollowup1.php", "followup");
		team(b, "confirm2.php", "Service");
		team(b, "ni2.php", "not interested");
		team(b, "ptcna2.php", "not available");
		team(b, "survey2.php", "Survey");
		// What a BDM form posts, stored on the row with the posted pId.
		b.on("bde_summary.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				Map<String, String> v = new HashMap<String, String>();
				for (String k : new String[] {"bdmstatus", "bdmdate", "bdmtime", "bdmremark", "Lat", "Lag", "amount"}) {
					v.put(k, p.get(k));
				}
				return Backend.done(b.update("customers", v, "pId", p.get("pId")));
			}
		});
		// Appointments the TSEs fixed that nobody has been allotted yet, with the TSE's date and time.
		b.on("bdmallot.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				for (Map<String, String> r : b.select("customers", "tsestatus", "Appointment", "bdeid", "", "bdmid", "")) {
					out.add(Backend.with(r, "date", r.get("tsedate"), "time", r.get("tsetime"), "status", r.get("tsestatus")));
				}
				return Backend.reply(out);
			}
		});
		// The staff an appointment can be allotted to: the BDEs and BDMs.
		b.on("bdmallot_list.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.staff("BDE", "BDM"));
			}
		});
		// Allots the appointment to the chosen user, as a BDE's or a BDM's by that user's type.
		b.on("bdmallot_update.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> users = b.select("users", "userid", p.get("userid"));
				if (users.isEmpty()) {
					return Backend.done(0);
				}
				String role = users.get(0).get("type").equals("BDM") ? "bdm" : "bde";
				Map<String, String> v = new HashMap<String, String>();
				v.put(role + "id", p.get("userid"));
				v.put(role + "date", p.get("date"));
				v.put(role + "time", p.get("time"));
				return Backend.done(b.update("customers", v, "pId", p.get("pId")));
			}
		});
	}

	private static void own(final Backend b, String php, final String status) {
		b.on(php, new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "bdmid", p.get("userid"), "bdmstatus", status));
			}
		});
	}

	private static void team(final Backend b, String php, final String status) {
		b.on(php, new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				for (Map<String, String> bde : b.select("users", "manager", p.get("userid"))) {
					for (Map<String, String> r : b.select("customers", "bdeid", bde.get("userid"), "bdestatus", status)) {
						out.add(Backend.with(r, "status", r.get("bdestatus")));
					}
				}
				return Backend.reply(out);
			}
		});
	}
}
