/*
 * Launches the splash, lets its delay run, and opens the home menu from the intent the splash
 * queued. It then prints every text on that menu and draws the window into a 320 by 470 PNG. The
 * proxy properties match AppTest's, so any HTTP the home screen makes reaches the local backend.
 */
package anz.itspl.co;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anz.itspl.stub.Backend;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the backend stand-in and the app as Android would, prints the home menu and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Backend backend = Backend.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		System.out.println("Backend stand-in on " + System.getProperty("server"));
		Robolectric.buildActivity(SplashActivity.class).setup();
		// Three seconds of looper time pass the splash's 2000 ms delay, so the home intent is
		// queued.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		View decor = home.getWindow().getDecorView();
		System.out.println("Screen: " + home.getClass().getSimpleName());
		print(decor);
		// No screen lays out this window, so it is measured and laid out to exactly 320 by 470
		// pixels before drawing.
		decor.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 320, 470);
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 is ignored; the target directory must
			// already exist or FileOutputStream throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
		backend.stop();
	}

	/**
	 * Works depth first, printing each non-empty TextView (which includes buttons and edit fields)
	 * and then recursing into each group's children in order.
	 */
	private static void print(View v) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("  " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
