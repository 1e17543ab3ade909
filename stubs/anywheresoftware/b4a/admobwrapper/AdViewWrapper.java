// Stand-in for B4A's AdMob library (no ad service here): MobileAds only reports that it is ready;
// it shows and fetches no ads.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static class MobileAdsWrapper {
		/** Returns itself and raises MobileAds_Ready (with itself as sender) later. */
		public Object Initialize(final BA ba) {
			BA.postDelayed(new Runnable() {
				public void run() {
					// No ad SDK starts in this stub, unlike B4A's, which raises this event only
					// once the SDK has initialised.
					ba.raiseEvent(MobileAdsWrapper.this, "mobileads_ready");
				}
			}, 0);
			return this;
		}
	}
}
