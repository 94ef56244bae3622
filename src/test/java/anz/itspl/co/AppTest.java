package anz.itspl.co;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import anz.itspl.stub.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the backend stand-in for each test and walks the app as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	@After
	public void stopBackend() {
		backend.stop();
		System.clearProperty("server");
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Activity open(Intent intent) {
		try {
			Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(c, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen the app started last, opened. */
	protected static Activity next() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return open(intent);
	}

	protected static Activity home() {
		return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	/** Taps the view and opens the screen it starts. */
	protected static Activity tap(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
		return next();
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Logs in from the home menu and opens the role's menu. */
	protected static Activity login(String empid, String password) {
		Activity login = tap(home(), R.id.imageView9);
		type(login, R.id.member_id, empid);
		type(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		idle();
		return next();
	}

	protected static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list);
	}

	/** Taps row `position` of the screen's list and opens the screen it starts. */
	protected static Activity row(Activity a, int position) {
		ListView lv = list(a);
		View v = lv.getAdapter().getView(position, null, lv);
		lv.performItemClick(v, position, position);
		idle();
		return next();
	}

	/** Position of the list row whose R.id.pid shows this pId, or -1. */
	protected static int find(Activity a, String pId) {
		ListView lv = list(a);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (pId.equals(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.pid)).getText().toString())) {
				return i;
			}
		}
		return -1;
	}

	/** The stub's customer row with this pId. */
	protected Map<String, String> customer(String pId) {
		return backend.select("customers", "pId", pId).get(0);
	}

	/** How many notifications the app has posted. */
	protected static int notices() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	protected static String dialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog", d);
		return String.valueOf(shadowOf(d).getMessage());
	}
}
