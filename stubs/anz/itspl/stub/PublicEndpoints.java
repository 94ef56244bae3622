// Part of the backend stand-in (see Backend): the endpoints of the Public screens.
package anz.itspl.stub;

import java.util.Map;

public class PublicEndpoints {
	static void register(final Backend b) {
		// Offer_list: every stored offer (it posts only newsName).
		b.on("offer.php", new Backend.Endpoint() {
			public String answer(Map<String, String> p) {
				return Backend.reply(b.select("offers"));
			}
		});
	}
}
