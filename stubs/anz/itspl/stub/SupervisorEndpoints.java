// Part of the backend stand-in (see Backend): the endpoints of the Supervisor screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupervisorEndpoints {
	static void register(final Backend b) {
		b.on("sup_survey.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "supid", p.get("userid"), "tsestatus", "Survey"));
			}
		});
		b.on("sup_service.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "supid", p.get("userid"), "tsestatus", "Service"));
			}
		});
		// The supervisor's Service_list3 posts userid: its new services. Admin's Service_list1 posts none: every
		// AMC service.
		b.on("servicesup.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				if (p.get("userid") == null) {
					return Backend.reply(b.select("customers", "servicetype", "AMC"));
				}
				List<Map<String, String>> out = new ArrayList<Map<String, String>>();
				for (Map<String, String> r : b.select("customers", "supid", p.get("userid"), "tsestatus", "Service")) {
					if (!"AMC".equals(r.get("servicetype"))) {
						out.add(r);
					}
				}
				return Backend.reply(out);
			}
		});
		b.on("servicesup1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "supid", p.get("userid"), "servicetype", "AMC"));
			}
		});
		Backend.Endpoint update = new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				// userid is the supervisor's, not the customer's login of the same column name.
				Map<String, String> values = new HashMap<String, String>(p);
				values.remove("userid");
				return Backend.done(b.update("customers", values, "pId", p.get("pId")));
			}
		};
		b.on("survey_update.php", update);
		b.on("service_update.php", update);
		b.on("service_update1.php", update);
	}
}
