package util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvazo.pocket.calculator.R;

/**
 * Interstitial ads, paced by how many times the app has been opened.
 */
public class AdLoader {

	/**
	 * Every third opening asks for an interstitial ad and shows it once it has loaded. Other
	 * openings ask for none.
	 */
	public static void LoadAdvt(Context context, int opened) {
		if (opened % 3 != 0) {
			return;
		}
		final InterstitialAd interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
