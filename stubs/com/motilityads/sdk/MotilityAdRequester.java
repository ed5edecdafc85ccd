// Stand-in for the ad SDK's full-size ad requester, which can't be had here: ad services are not
// rebuilt. It only logs each call under the tag "MotilityAdRequester"; no ad is fetched or shown.
package com.motilityads.sdk;

import android.content.Context;
import android.util.Log;

public class MotilityAdRequester {
	private static final String TAG = "MotilityAdRequester";

	public MotilityAdRequester(Context context) {
		Log.i(TAG, "created for " + context.getClass().getSimpleName());
	}

	public void requestFullsizeBanner(Object placement, Object listener) {
		Log.i(TAG, "requestFullsizeBanner " + placement + " " + listener);
	}
}
