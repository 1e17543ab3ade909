/*
 * Wraps a Notification.Builder for one channel: _initialize registers the channel and creates the
 * builder, the chained setters adjust it, and _build adds the title, the body and a tap intent
 * before returning the built notification. Importance and badge type are passed as name suffixes
 * and looked up by reflection on the Android constants. Because the builder is kept, values set
 * earlier carry over into every later _build.
 */
package wolf.wallsounds;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

//Class: builds a notification on its channel; each setter returns the builder.
public class nb6 extends B4AClass.ImplB4AClass {
	public Notification.Builder _nbuilder = null;

	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
		this.ba = _ba;
		NotificationManager _manager = (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
		_manager.createNotificationChannel(new NotificationChannel(_channelid, _channelname,
				NotificationManager.class.getField("IMPORTANCE_" + _importance).getInt(null)));
		_nbuilder = new Notification.Builder(ba.context, _channelid);
		return this;
	}

	public nb6 _autocancel(boolean _b) throws Exception {
		_nbuilder.setAutoCancel(_b);
		return this;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
		// The small icon is made from a bitmap with Icon.createWithBitmap rather than taken from a
		// resource id.
		_nbuilder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
		return this;
	}

	public nb6 _largeicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
		_nbuilder.setLargeIcon(_icon.getObject());
		return this;
	}

	public nb6 _badgeicontype(String _type) throws Exception {
		// Same lookup as the importance: "SMALL" gives Notification.BADGE_ICON_SMALL, which
		// MessagingTest expects.
		_nbuilder.setBadgeIconType(Notification.class.getField("BADGE_ICON_" + _type).getInt(null));
		return this;
	}

	public nb6 _number(int _n) throws Exception {
		_nbuilder.setNumber(_n);
		return this;
	}

	/** Title, body and a content intent that starts the activity with the tag. */
	public NotificationWrapper _build(String _title, String _body, String _tag, Object _activity) throws Exception {
		// _activity must be a Class, as returned by a module's getObject; the cast throws for
		// anything else.
		Intent _in = new Intent(ba.context, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
		_nbuilder.setContentTitle(_title).setContentText(_body).setContentIntent(PendingIntent.getActivity(ba.context, 0,
				_in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		NotificationWrapper _nw = new NotificationWrapper();
		_nw.setObject(_nbuilder.build());
		return _nw;
	}
}
