/*
 * Downloads images on a pool of five threads and sets each one on its ImageView from the main
 * thread.
 */
package anz.itspl.co;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader1 {
	ExecutorService executorService;
	Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader1(Context context) {
		executorService = Executors.newFixedThreadPool(5);
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				if (bitmap == null) {
					return;
				}
				// The view is only touched through the main-looper handler, since Android views
				// must be changed on the UI thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	/**
	 * Any failure, including a timeout after 30 seconds of connecting or reading, is logged and
	 * returns null, and DisplayImage then leaves the view unchanged.
	 */
	private Bitmap getBitmap(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(JSONParser.serverUrl(url)).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			InputStream is = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
