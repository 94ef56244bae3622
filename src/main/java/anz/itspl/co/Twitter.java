/*
 * Reuses the Facebook screen with the twitter key and its own layouts and post-result strings.
 */
package anz.itspl.co;

public class Twitter extends Facebook {

	public Twitter() {
		super("twitter", R.layout.ac_twitter, R.layout.ac_twitter_s, R.string.twitter_post_published,
				R.string.twitter_post_publishing_failed);
	}
}
