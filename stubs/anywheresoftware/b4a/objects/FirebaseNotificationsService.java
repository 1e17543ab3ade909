// Stand-in for the Firebase Cloud Messaging library of B4A (no Firebase here): it turns a broadcast
// that reached the app's receiver into the module's events. A broadcast with the action
// ACTION_TOKEN raises EventName_TokenRefresh(token extra); any other raises
// EventName_MessageArrived with its string extras as the message's data.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class FirebaseNotificationsService {
	public static final String ACTION_TOKEN = "anywheresoftware.b4a.objects.FirebaseNotificationsService.TOKEN";

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;
		public final ArrayList<String> topics = new ArrayList<String>();

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase();
		}

		public void HandleIntent(Intent intent) {
			if (ACTION_TOKEN.equals(intent.getAction())) {
				ba.raiseEvent(null, eventName + "_tokenrefresh", intent.getStringExtra("token"));
				return;
			}
			Map data = new Map();
			data.Initialize();
			Bundle extras = intent.getExtras();
			if (extras != null) {
				for (String key : extras.keySet()) {
					if (extras.get(key) instanceof String)
						data.Put(key, extras.get(key));
				}
			}
			RemoteMessageWrapper message = new RemoteMessageWrapper();
			message.setObject(data);
			ba.raiseEvent(null, eventName + "_messagearrived", message);
		}

		public void SubscribeToTopic(String topic) {
			// The topic is only recorded and logged in this stub, unlike B4A's, which subscribes
			// the device to the topic with Firebase.
			topics.add(topic);
			BA.LogInfo("Subscribed to topic: " + topic);
		}
	}

	public static class RemoteMessageWrapper extends AbsObjectWrapper<Map> {
		public Map GetData() {
			return getObject();
		}
	}
}
