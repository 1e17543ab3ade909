// Stand-in for B4A's core library: the helper of a service module, the starter service's start-up
// (components that wait for the starter to be created) and the Application_Error handler.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	/**
	 * Installs the uncaught-exception handler: it raises the starter's Application_Error(error,
	 * stack trace), and hands the error on to the previous handler unless the sub returns False.
	 */
	public static void init() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread t, Throwable e) {
				B4AException error = new B4AException();
				error.setObject(e instanceof Exception ? (Exception) e : new Exception(e));
				Object handOn = StarterHelper.starterBA().raiseEvent2(null, true, "application_error", false, error,
						Log.getStackTraceString(e));
				if (!Boolean.FALSE.equals(handOn) && previous != null)
					previous.uncaughtException(t, e);
			}
		});
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static boolean startRequested;

		private static Class<?> starter() {
			try {
				return Class.forName(BA.applicationContext.getPackageName() + ".starter");
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		static BA starterBA() {
			return BA.moduleBA(starter());
		}

		/** True when the starter is up; else waitForLayout runs once it is created. */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout) {
			if (starterBA() != null)
				return true;
			waitForLayouts.add(waitForLayout);
			startRequested = true;
			ba.context.startService(new Intent(ba.context, starter()));
			return false;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
			startRequested = true;
			// The foreground flag and the class are ignored in this stub, unlike B4A's, which
			// starts the service in the foreground when foreground is true.
			context.startService(intent);
		}

		/** Runs what waits for the starter; false when nothing asked for it (a spontaneous start). */
		public static boolean runWaitForLayouts() {
			boolean requested = startRequested;
			startRequested = false;
			ArrayList<Runnable> waiting = new ArrayList<Runnable>(waitForLayouts);
			waitForLayouts.clear();
			for (Runnable r : waiting)
				r.run();
			return requested;
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** Nothing to do: runWaitForLayouts takes each waiting Runnable out before it runs it. */
		public static void removeWaitForLayout() {
		}

		/** Runs the start at once while the starter has its BA; else it has to wait. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (processBA == null)
				return false;
			handleStart.run();
			return true;
		}

		/** The intent that started the service; a broadcast handed on by a receiver is unwrapped. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper w = new IntentWrapper();
			w.setObject(intent != null && intent.hasExtra("b4a_internal_intent")
					? (Intent) intent.getParcelableExtra("b4a_internal_intent") : intent);
			return w;
		}
	}
}
