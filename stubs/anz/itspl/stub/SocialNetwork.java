// Stand-in for the social networks (Facebook, Twitter) that Tell a friend posts to.
// They are sign-in services and are not rebuilt: this takes each post, keeps it in memory and answers.
package anz.itspl.stub;

import java.util.ArrayList;
import java.util.List;

public class SocialNetwork {
	public static final List<String> posts = new ArrayList<String>();

	public static synchronized boolean post(String network, String text, byte[] image) {
		if (text == null || text.length() == 0) {
			return false;
		}
		posts.add(network + ": " + text + (image != null ? " [image " + image.length + " bytes]" : ""));
		return true;
	}
}
