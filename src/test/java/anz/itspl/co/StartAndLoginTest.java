/*
 * Covers the splash hand-off to the home menu and the login. Each seeded user must reach its own
 * role menu, while a wrong password or an empty field must show a toast and start nothing. The
 * chat tile and the back key's logout prompt are checked from a BDE menu.
 */
package anz.itspl.co;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xabber.android.ui.ContactList;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StartAndLoginTest extends AppTest {

	@Test
	public void splashGoesOnToTheHomeMenu() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Three seconds of looper time pass the splash's 2000 ms delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Activity home = open(intent);
		assertEquals(Login.class, tap(home, R.id.imageView9).getClass());
		assertTrue(!MainActivity.pDialog.isShowing());
	}

	@Test
	public void eachTypeOfUserReachesItsMenu() {
		// users and menus are parallel arrays: user i must land on menus[i].
		String[][] users = { { "admin", "admin123" }, { "bde1", "bde123" }, { "bdm1", "bdm123" }, { "sup1", "sup123" },
				{ "cust1", "cust123" }, { "tse1", "tse123" }, { "om1", "om123" } };
		Class<?>[] menus = { Admin.class, Bde_login.class, Bdm_login.class, Supervisor.class, Plogin.class, Tse.class,
				Om_Login.class };
		for (int i = 0; i < users.length; i++) {
			Activity menu = login(users[i][0], users[i][1]);
			assertEquals(menus[i], menu.getClass());
		}
		// After all seven logins, the static Login.userid must read 7.
		assertEquals("7", Login.userid);
	}

	@Test
	public void wrongPasswordOpensNothingAndSaysSo() {
		Activity login = tap(home(), R.id.imageView9);
		type(login, R.id.member_id, "admin");
		type(login, R.id.password, "nope");
		login.findViewById(R.id.login).performClick();
		idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals("Please Enter valid MemberID And Password", ShadowToast.getTextOfLatestToast());
		// IsLoggedIn defaults to false when absent, so the check passes whether the flag was
		// written false or never written.
		assertFalse(login.getSharedPreferences("AnzPref", 0).getBoolean("IsLoggedIn", false));
	}

	@Test
	public void emptyFieldShowsTheToast() {
		Activity login = tap(home(), R.id.imageView9);
		type(login, R.id.member_id, "admin");
		// Only the member id is typed, and the empty password alone must trigger the toast.
		login.findViewById(R.id.login).performClick();
		idle();
		assertEquals("Please FILL ALL FIELD.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void chatTileOpensTheChatAndBackAsksToLogout() {
		Activity menu = login("bde1", "bde123");
		assertEquals(ContactList.class, tap(menu, R.id.imageView4).getClass());
		// Back on the role menu must raise the logout confirmation dialog.
		menu.onBackPressed();
		assertEquals("Are you sure you want to Logout", dialogMessage());
	}
}
