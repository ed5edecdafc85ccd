// Stand-in for the ad SDK's banner view, which can't be had here: ad services are not rebuilt.
// It is a plain empty View that keeps the banner's place in the layout.
package ad.labs.sdk.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdBanner extends View {
	public AdBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
