/*
 * Checks the screens anyone reaches without logging in: the home info pages, the services and pest
 * pages, the offers list with its image viewer, and the tell-a-friend posts. The opens helper taps
 * a tile, asserts the screen's class and checks that some view on it shows the title. The static
 * pDialog fields are checked so they are not left showing.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anz.itspl.stub.SocialNetwork;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;

public class PublicScreensTest extends AppTest {

	/** Opens the screen the tile starts and checks it is `type` and shows `title`. */
	private static Activity opens(Activity from, int tile, Class<?> type, String title) {
		Activity a = tap(from, tile);
		assertEquals(type, a.getClass());
		ArrayList<View> found = new ArrayList<View>();
		// Searches every view in the window for text containing the title, ignoring case, so a
		// label inside a longer text also passes.
		a.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		assertFalse(title + " not shown", found.isEmpty());
		return a;
	}

	@Test
	public void homeTilesOpenThePages() {
		Activity home = home();
		opens(home, R.id.imageView1, Aboutus.class, "About us");
		opens(home, R.id.imageView4, Contactus.class, "Contact us");
		opens(home, R.id.imageView6, Quality.class, "Quality");
		opens(home, R.id.imageView7, Info.class, "Info");
		assertFalse(MainActivity.pDialog.isShowing());
	}

	@Test
	public void servicesOpenTheServiceAndPestPages() {
		Activity services = opens(home(), R.id.imageView2, Services.class, "Services");
		opens(services, R.id.imageView3, Landscaping.class, "Landscaping");
		opens(services, R.id.imageView4, Cleaning.class, "Cleaning");
		// The pest page is kept open so each pest screen can be reached from it.
		Activity pests = opens(services, R.id.imageView2, PestControl.class, "Pest control");
		assertFalse(Services.pDialog.isShowing());
		opens(pests, R.id.imageView2, Bedbug.class, "Bed bug");
		opens(pests, R.id.imageView3, Cockroach.class, "Cockroach");
		opens(pests, R.id.imageView4, Woodborer.class, "Wood borer");
		opens(pests, R.id.imageView5, Rodent.class, "Rodent");
		opens(pests, R.id.imageView6, Mosquito.class, "Mosquito");
		assertFalse(PestControl.pDialog.isShowing());
		opens(pests, R.id.imageView7, Honeybee.class, "Honey bee");
	}

	@Test
	public void offersShowTheirFieldsAndOpenTheImage() throws Exception {
		Activity offers = tap(home(), R.id.imageView3);
		ListView list = list(offers);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Price: 4999", ((TextView) row.findViewById(R.id.stoneweight)).getText().toString());
		assertEquals("To Date: 2030-12-31", ((TextView) row.findViewById(R.id.shop_n)).getText().toString());
		assertEquals("http://offers.example/app/offer_amc.png", ((TextView) row.findViewById(R.id.pid5)).getText().toString());
		ImageView thumb = (ImageView) row.findViewById(R.id.list_image);
		// The thumbnail is not set synchronously, so the loop polls up to 50 times at 100 ms (five
		// seconds in all) and idles the main looper after each sleep so posted work runs.
		for (int i = 0; i < 50 && thumb.getDrawable() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		assertNotNull("no thumbnail", thumb.getDrawable());

		Activity image = row(offers, 0);
		idle();
		assertFalse(Offer_list.pDialog.isShowing());
		// The image screen's content view holds the PhotoView as its first child.
		PhotoView photo = (PhotoView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(photo.getDrawable());
		RoboMenu menu = new RoboMenu();
		// Builds the options menu into a RoboMenu so that item 0 can be read and then clicked.
		image.onCreateOptionsMenu(menu);
		assertEquals("Rotate 10° Right", menu.findItem(0).getTitle().toString());
		// Copies the matrix first, so the comparison uses the values from before the click.
		Matrix before = new Matrix(photo.getDisplayMatrix());
		assertTrue(shadowOf(image).clickMenuItem(0));
		assertNotEquals(before, photo.getDisplayMatrix());
	}

	@Test
	public void noOffersSaysNotAvailable() {
		// Clearing the offers should give an empty list plus the NOT AVAILABLE dialog.
		backend.table("offers").clear();
		Activity offers = tap(home(), R.id.imageView3);
		assertEquals("NOT AVAILABLE", dialogMessage());
		assertEquals(0, list(offers).getAdapter().getCount());
	}

	@Test
	public void tellAFriendPostsToFacebookAndTwitter() {
		// posts is static, so it is cleared first and the count of 2 holds only this test's posts.
		SocialNetwork.posts.clear();
		Activity tell = tap(home(), R.id.imageView5);
		// Both shares are opened from the same tell-a-friend screen.
		Activity facebook = opens(tell, R.id.button_share_facebook, Facebook.class, "Facebook");
		facebook.findViewById(R.id.button_post).performClick();
		assertEquals("Posted to Facebook", ShadowToast.getTextOfLatestToast());
		Activity twitter = opens(tell, R.id.button_share_twitter, Twitter.class, "Twitter");
		twitter.findViewById(R.id.button_post_image).performClick();
		assertEquals("Posted to Twitter", ShadowToast.getTextOfLatestToast());
		assertEquals(2, SocialNetwork.posts.size());
		assertTrue(SocialNetwork.posts.get(0).startsWith("facebook: "));
		// The Twitter post comes from the image button, so its text must carry an image marker.
		assertTrue(SocialNetwork.posts.get(1).startsWith("twitter: ") && SocialNetwork.posts.get(1).contains("[image"));
	}
}
