/*
 * Screen with two buttons that post a shared message to a social network, one with text only and
 * one with the app icon attached as PNG, then shows a toast saying whether posting worked. The
 * network name, layouts and message ids come from the constructor, and onCreate records the
 * display size in static fields before choosing the small or normal layout.
 */
package anz.itspl.co;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import anz.itspl.stub.SocialNetwork;

public class Facebook extends Activity {
	public Button post,postImage;
	public static int dpi,height,width;
	private final String network;
	private final int layout,layout_s,published,failed;

	public Facebook() {
		this("facebook", R.layout.ac_facebook, R.layout.ac_facebook_s, R.string.facebook_post_published,
				R.string.facebook_post_publishing_failed);
	}

	/**
	 * Same-package subclasses can pass another network and other resources; the system builds the
	 * activity through the public no-argument constructor.
	 */
	Facebook(String network, int layout, int layout_s, int published, int failed) {
		this.network = network;
		this.layout = layout;
		this.layout_s = layout_s;
		this.published = published;
		this.failed = failed;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		// The small layout is used only when both limits hold: 480x320 picks layout_s, while
		// 800x480 picks layout.
		if(height<=480 && width<=320){
			setContentView(layout_s);
		} else {
			setContentView(layout);
		}
		post = (Button)findViewById(R.id.button_post);
		postImage = (Button)findViewById(R.id.button_post_image);
		post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				publish(null);
			}
		});
		postImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				publish(out.toByteArray());
			}
		});
	}

	/**
	 * A null image posts text only; the boolean result picks the published or failed string id for
	 * the toast.
	 */
	private void publish(byte[] image) {
		boolean posted = SocialNetwork.post(network, getString(R.string.share_message_title), image);
		Toast.makeText(getApplicationContext(), posted ? published : failed, Toast.LENGTH_LONG).show();
	}
}
