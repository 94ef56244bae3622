// Part of the backend stand-in (see Backend): the endpoints of the Admin screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdminEndpoints {
	static void register(final Backend b) {
		// Surveys under way: a survey marked by the TSE, BDE or BDM, not yet done by the supervisor.
		b.on("survey1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				synchronized (b) {
					for (Map<String, String> r : b.table("customers")) {
						boolean survey = "Survey".equals(r.get("tsestatus")) || "Survey".equals(r.get("bdestatus"))
								|| "Survey".equals(r.get("bdmstatus"));
						if (survey && !"Survey Done".equals(r.get("supstatus"))) {
							out.add(r);
						}
					}
				}
				return Backend.reply(out);
			}
		});
		b.on("attandance.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				synchronized (b) {
					return Backend.reply(new ArrayList<Map<String, String>>(b.table("attendance")));
				}
			}
		});
		b.on("appointfixed.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "tsestatus", "Appointment"));
			}
		});
		// service.php: every service; service2.php: new services not yet completed; service4.php: completed
		// services. The two lists read the supervisor's status as "status".
		b.on("service.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "tsestatus", "Service"));
			}
		});
		b.on("service2.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				for (Map<String, String> r : b.select("customers", "tsestatus", "Service")) {
					if (!"AMC".equals(r.get("servicetype")) && !"Service Completed".equals(r.get("supstatus"))) {
						out.add(Backend.with(r, "status", r.get("supstatus")));
					}
				}
				return Backend.reply(out);
			}
		});
		b.on("service4.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				for (Map<String, String> r : b.select("customers", "supstatus", "Service Completed")) {
					out.add(Backend.with(r, "status", r.get("supstatus")));
				}
				return Backend.reply(out);
			}
		});
	}
}
