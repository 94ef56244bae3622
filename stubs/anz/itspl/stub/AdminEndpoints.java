// Part of the backend stand-in (see Backend): the endpoints of the Admin screens.
package anz.itspl.stub;

public class AdminEndpoints {
	static void register(final Backend b) {
	}
}
