/*
 * DisplayImage sets a cached bitmap at once, or clears the view and queues a fetch on a pool of
 * three threads. getBitmap downloads and decodes the image, the result is cached by URL, and a
 * main-thread handler sets it only if the view still wants that URL. The view-to-URL map is what
 * stops a recycled list row from showing an image fetched for its earlier row.
 */
package com.obnobex.vinemobile.image.caching;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their urls into image views off the main thread, keeping each fetched image
 * in memory so that a row shown again is not fetched again.
 */
public class ImageViewLoader {

	/** The fetched images, by url. */
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	/** The url last asked for each view, so a recycled view shows only its latest image. */
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	/** The fetching threads. */
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);

	/** The main thread handler that sets the fetched images. */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Instantiates a new image view loader.
	 *
	 * @param context the context
	 */
	public ImageViewLoader(Context context) {
	}

	/**
	 * Shows the image at the url in the view. A null url or a failed fetch leaves the view empty.
	 *
	 * @param url the image url
	 * @param imageView the image view
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		// The URL is recorded before any fetch starts, so a later call for the same view wins when
		// an older fetch finishes.
		imageViews.put(imageView, url);
		Bitmap bitmap = url != null ? memoryCache.get(url) : null;
		// Setting null on a cache miss clears the image that a recycled row still shows from its
		// earlier item.
		imageView.setImageBitmap(bitmap);
		// A null URL never reaches the pool, so url is never null inside the task below.
		if (url == null || bitmap != null) {
			return;
		}
		executorService.execute(new Runnable() {
			public void run() {
				final Bitmap fetched = getBitmap(url);
				// Failures are not cached, so the next DisplayImage for this URL tries the fetch
				// again.
				if (fetched != null) {
					memoryCache.put(url, fetched);
				}
				handler.post(new Runnable() {
					public void run() {
						// Example: a row asks for URL a, then for URL b. When a's fetch ends, the
						// map holds b, so a's bitmap is cached but not shown.
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(fetched);
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches and decodes the image at the url.
	 *
	 * @param url the image url
	 * @return the image, or null when the fetch fails
	 */
	Bitmap getBitmap(String url) {
		try {
			// Each fetch opens its own connection with 30-second connect and read timeouts, so a
			// stalled server releases the thread after a timeout instead of holding it.
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			try (InputStream stream = connection.getInputStream()) {
				return BitmapFactory.decodeStream(stream);
			} finally {
				connection.disconnect();
			}
		} catch (Exception exception) {
			return null;
		}
	}
}
