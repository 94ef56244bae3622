// Part of the backend stand-in (see Backend): the endpoints of the Public screens.
package anz.itspl.stub;

public class PublicEndpoints {
	static void register(final Backend b) {
	}
}
