// Stand-in for the ad SDK's AdInitializer, which can't be had here: ad services are not rebuilt.
// It only logs each call under the tag "AdInitializer"; no ad is fetched or shown.
package ad.labs.sdk;

import android.app.Activity;
import android.util.Log;

import ad.labs.sdk.banners.AdBanner;

public class AdInitializer {
	private static final String TAG = "AdInitializer";

	public AdInitializer(Activity activity, AdBanner banner, String spaceId) {
		Log.i(TAG, "init " + activity.getClass().getSimpleName() + " banner " + banner + " space " + spaceId);
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}
}
