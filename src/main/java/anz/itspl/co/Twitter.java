package anz.itspl.co;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import anz.itspl.stub.SocialNetwork;

public class Twitter extends Activity {
	public Button post,postImage;
	public static int dpi,height,width;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		dpi = metrics.densityDpi;
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Log.i("Tab", "Tab"+height+"----"+width);
		if(height<=480 && width<=320){
			setContentView(R.layout.ac_twitter_s);
		} else {
			setContentView(R.layout.ac_twitter);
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
				publish(Facebook.image(Twitter.this));
			}
		});
	}

	private void publish(byte[] image) {
		boolean posted = SocialNetwork.post("twitter", getString(R.string.share_message_title), image);
		Toast.makeText(getApplicationContext(), posted ? R.string.twitter_post_published
				: R.string.twitter_post_publishing_failed, Toast.LENGTH_LONG).show();
	}
}
