// Stand-in for B4A's ad consent library (no consent service here): the request fails when a
// publisher id is empty and succeeds otherwise; no state is known and no location either.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}

	/** Raises EventName_InfoUpdated(success) later; on failure the last exception tells why. */
	public void RequestInfoUpdate(List publisherIds) {
		boolean success = true;
		for (Object id : publisherIds.getObject()) {
			if (BA.ObjectToString(id).isEmpty()) {
				ba.setLastException(new Exception("empty publisher id"));
				success = false;
			}
		}
		final boolean result = success;
		BA.postDelayed(new Runnable() {
			public void run() {
				ba.raiseEvent(null, eventName + "_infoupdated", result);
			}
		}, 0);
	}

	public String getConsentState() {
		// This is a fixed value in this stub, unlike B4A's, which reports the state that the
		// consent request found.
		return "UNKNOWN";
	}

	/** True: no location is known. */
	public boolean getIsRequestLocationInEeaOrUnknown() {
		return true;
	}
}
