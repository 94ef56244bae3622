// Part of the backend stand-in (see Backend): the endpoints of the Supervisor screens.
package anz.itspl.stub;

public class SupervisorEndpoints {
	static void register(final Backend b) {
	}
}
