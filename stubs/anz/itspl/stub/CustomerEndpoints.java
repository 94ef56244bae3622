// Part of the backend stand-in (see Backend): the endpoints of the Customer screens.
package anz.itspl.stub;

public class CustomerEndpoints {
	static void register(final Backend b) {
	}
}
