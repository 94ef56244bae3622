// Part of the backend stand-in (see Backend): the endpoints of the Bdm screens.
package anz.itspl.stub;

public class BdmEndpoints {
	static void register(final Backend b) {
	}
}
