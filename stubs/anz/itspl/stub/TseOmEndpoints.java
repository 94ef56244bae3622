// Part of the backend stand-in (see Backend): the endpoints of the TseOm screens.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TseOmEndpoints {
	static void register(final Backend b) {
		// Enquiry2: a new lead of the TSE (userid).
		b.on("enq_detail1.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				if (p.get("userid") == null || p.get("userid").isEmpty()) {
					return Backend.done(0);
				}
				Map<String, String> row = new HashMap<String, String>();
				synchronized (b) {
					int pId = 1;
					for (Map<String, String> r : b.table("customers")) {
						if (r.get("pId").matches("\\d+")) {
							pId = Math.max(pId, Integer.parseInt(r.get("pId")) + 1);
						}
					}
					row.put("pId", String.valueOf(pId));
					row.put("custId", "C" + pId);
					row.put("custid", "C" + pId);
					row.put("tseid", p.get("userid"));
					row.put("companyname", p.get("companyname"));
					row.put("contactperson", p.get("Name"));
					row.put("emailid", p.get("Email"));
					row.put("mobileno", p.get("MobileNo"));
					row.put("remark", p.get("Message"));
					row.put("Lat", p.get("Lat"));
					row.put("Lag", p.get("Lag"));
					b.insert("customers", row);
				}
				return Backend.done(1);
			}
		});
		// Call_list: the TSE's customers.
		b.on("tsecalldata.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("customers", "tseid", p.get("userid")));
			}
		});
		// Enquiry1: what the TSE marked on the customer's row. The lists read the service as "service".
		b.on("enq_detail2.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				Map<String, String> v = new HashMap<String, String>();
				v.put("tsestatus", p.get("status"));
				v.put("servicetype", p.get("servicetype"));
				v.put("service", p.get("servicetype"));
				v.put("tsedate", p.get("date"));
				v.put("tsetime", p.get("time"));
				v.put("subservice", p.get("subservice"));
				v.put("remark", p.get("remark"));
				v.put("amount", p.get("amount"));
				return Backend.done(b.update("customers", v, "pId", p.get("pId")));
			}
		});
		b.on("omsurvey.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(unallotted(b, "Survey"));
			}
		});
		b.on("omservice.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(unallotted(b, "Service"));
			}
		});
		// Om_Form/Om_Form1 spinner: the supervisors to allot to.
		b.on("omservicelist.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.staff("SUPERVISOR"));
			}
		});
		b.on("omsurvey_update.php", allot(b, "Survey"));
		b.on("omservice_update.php", allot(b, "Service"));
	}

	/** Rows the TSE marked with this status that no supervisor has yet, with the keys the OM lists read. */
	static List<Map<String, String>> unallotted(Backend b, String status) {
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : b.select("customers", "tsestatus", status, "supid", "")) {
			out.add(Backend.with(r, "status", r.get("tsestatus"), "date", r.get("tsedate"), "time", r.get("tsetime")));
		}
		return out;
	}

	/** Allots the row (pId) with this status to the chosen supervisor (userid). */
	static Backend.Endpoint allot(final Backend b, final String status) {
		return new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				if (b.select("users", "userid", p.get("userid"), "type", "SUPERVISOR").isEmpty()) {
					return Backend.done(0);
				}
				Map<String, String> v = new HashMap<String, String>();
				v.put("supid", p.get("userid"));
				v.put("supdate", p.get("date"));
				v.put("suptime", p.get("time"));
				return Backend.done(b.update("customers", v, "pId", p.get("pId"), "tsestatus", status));
			}
		};
	}
}
