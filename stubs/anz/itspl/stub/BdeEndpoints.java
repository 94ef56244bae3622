// Part of the backend stand-in (see Backend): the endpoints of the Bde screens.
package anz.itspl.stub;

public class BdeEndpoints {
	static void register(final Backend b) {
	}
}
