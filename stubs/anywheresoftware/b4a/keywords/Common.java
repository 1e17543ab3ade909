// Stand-in for B4A's core library: the keywords that the generated code calls (logging, Wait For,
// Sleep, CallSubDelayed, starting and stopping components, lists and the last exception).
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/**
	 * This is fixed at 1 in this stub, unlike B4A, where it holds the screen's scale, such as 2 on
	 * a 320 dpi screen.
	 */
	public static float Density = 1;

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** Resumes the sub after ms milliseconds on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	/** A module is paused while it has no BA or its BA is paused. */
	public static boolean IsPaused(BA ba, Object component) {
		BA module = BA.moduleBA((Class<?>) component);
		return module == null || module.isActivityPaused();
	}

	/** Calls the module's sub later on the main thread. */
	public static void CallSubDelayed(BA ba, final Object component, final String sub) {
		BA.postDelayed(new Runnable() {
			public void run() {
				BA.moduleBA((Class<?>) component).raiseEvent(null, sub.toLowerCase(Locale.ROOT));
			}
		}, 0);
	}

	/** Starts an activity module or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity
				: new Intent(ba.context, (Class<?>) activity));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	/** Smart string literal value: the app only uses the plain format. */
	public static String SmartStringFormatter(String format, Object value) {
		// The format is ignored in this stub, unlike B4A, which formats the value by it, for
		// example as a number with set decimal places.
		return BA.ObjectToString(value);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.getLastException());
		return e;
	}
}
