/*
 * An Android service with no work of its own: getObject names its class, and binding is refused.
 */
package wolf.wallsounds;

import android.app.Service;

//Service: the starter stops it when the task is removed (its code is not part of these sources).
public class app_xml extends Service {
	public static Class<?> getObject() {
		return app_xml.class;
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
}
