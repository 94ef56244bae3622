// Part of the backend stand-in (see Backend): the endpoints of the TseOm screens.
package anz.itspl.stub;

public class TseOmEndpoints {
	static void register(final Backend b) {
	}
}
