package banner.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner helper, which is not rebuilt here:
 * fillLinearLayoutBanner puts one plain placeholder view into the container.
 */
public class BannerUtils {
	private LinearLayout container;
	private Activity activity;

	public BannerUtils(LinearLayout container, Activity activity) {
		this.container = container;
		this.activity = activity;
	}

	public void fillLinearLayoutBanner() {
		TextView banner = new TextView(activity);
		banner.setText("广告");
		banner.setGravity(Gravity.CENTER);
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setTextColor(Color.BLACK);
		container.addView(banner, LinearLayout.LayoutParams.MATCH_PARENT, 100);
	}
}
