// Plain stand-in for an interstitial ad service (ads are not rebuilt): no network, no ad is shown.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	/** 2: an ad is loaded. */
	public int Status;
	private String eventName;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Loads at once and raises (event)_AdLoaded afterwards, as a load is asynchronous. */
	public void LoadAd(final BA ba) {
		Status = 2;
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adloaded");
			}
		});
	}

	public void Show(BA ba) {
		BA.LogInfo("Interstitial ad asked to show (stand-in: no ad is shown).");
	}
}
