// Stand-in for B4A's core library (not B4A's own code): the runtime state of one module. It keeps
// the module's subs by name, raises events to a waiting Wait For or to those subs, and keeps the
// paused state and the last exception.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public HashMap<String, Method> htSubs;
	public Service service;
	public final Context context;
	private final Object eventsTarget;
	private boolean paused = true;
	private Exception lastException;
	/** Each entry: event name, sender (null: any), the waiting ResumableSub. */
	private final ArrayList<Object[]> waitFors = new ArrayList<Object[]>();

	public BA(Context context, Object layout, Object processBA, String packageName, String className) {
		// This stub ignores the layout, process BA, package and class name; B4A's BA keeps them,
		// so an activity BA is linked to its process BA.
		this(context, null, null);
	}

	public BA(Context context, Object layout, Object processBA, SharedProcessBA.ModuleType type, String className) {
		this(context, null, null);
	}

	/** A class instance's BA: its subs are called on eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this(parent.context, eventsTarget, htSubs);
	}

	private BA(Context context, Object eventsTarget, HashMap<String, Method> htSubs) {
		this.context = context;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	/** The BA of a module (its static processBA field), or null while the module has none. */
	public static BA moduleBA(Class<?> module) {
		try {
			return (BA) module.getField("processBA").get(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void postDelayed(Runnable r, long ms) {
		new Handler(Looper.getMainLooper()).postDelayed(r, ms);
	}

	public void loadHtSubs(Class<?> module) {
		htSubs = new HashMap<String, Method>();
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A Wait For that waits for the event (and this sender) gets it before the module's sub. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		if (paused && !allowDuringPause)
			return null;
		event = event.toLowerCase(Locale.ROOT);
		try {
			for (Iterator<Object[]> it = waitFors.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
					it.remove();
					((ResumableSub) w[2]).resume(this, params);
					return null;
				}
			}
			Method m = htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public void waitFor(String event, ResumableSub rs, Object sender) {
		waitFors.add(new Object[] {event.toLowerCase(Locale.ROOT), sender, rs});
	}

	/** Runs the sub named by a hook when the module has one. */
	public boolean runHook(String hook, Object target, Object[] args) {
		if (!htSubs.containsKey(hook))
			return false;
		raiseEvent2(null, true, hook, false, args == null ? new Object[0] : args);
		return true;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** No debugger: the app always runs in release mode. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** A sub that can wait (Sleep, Wait For): resume runs it on from its state. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public static class SharedProcessBA {
		public enum ModuleType {
			RECEIVER
		}
	}
}
