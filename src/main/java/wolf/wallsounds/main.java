/*
 * The launcher activity: it shows an empty AbsoluteLayout and waits, through WaitForLayout, until
 * the starter is ready and the layout has a width. afterFirstLayout then builds the activity BA,
 * runs every module's process globals once and raises activity_create. That sub loads the splash
 * layout and starts main2. mostCurrent, processBA and isFirst are statics shared across
 * recreations of the activity within one process.
 */
package wolf.wallsounds;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;

//Activity
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	static boolean isFirst = true;
	BA activityBA;
	AbsoluteLayout layout;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "wolf.wallsounds", "wolf.wallsounds.main");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new AbsoluteLayout(this);
		setContentView(layout);
		WaitForLayout wl = new WaitForLayout();
		// The runnable is posted here only when startFromActivity returns true; otherwise it is
		// left to ServiceHelper.
		if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl))
			BA.postDelayed(wl, 0);
	}

	// The layout is loaded once the starter is created and the activity has its size.
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns when the activity is gone or already set up, so a repeated run of the
			// runnable does nothing.
			if (mostCurrent == null || mostCurrent.activityBA != null)
				return;
			// A zero width means the first layout pass has not happened yet; the check is retried
			// every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.postDelayed(this, 5);
				return;
			}
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "wolf.wallsounds", "wolf.wallsounds.main");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// allowDuringPause is true because the BA is still paused here; isFirst is true only on
		// the first creation in the process and is cleared right after.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}

	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so if a module throws, a later call does not retry;
		// the failure surfaces as a RuntimeException.
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				starter._process_globals();
				firebasemessaging._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public wolf.wallsounds.main2 _main2 = null;

	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("splash", mostCurrent.activityBA, mostCurrent.layout);
		// _main2 is null, but getObject is static, so the call yields main2's class without an
		// instance.
		anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA, mostCurrent._main2.getObject());
		return "";
	}

	/**
	 * The app's hidden strings: this holds no decoder and decodes nothing; it gives "" (the app
	 * passes it an empty array).
	 */
	public static String _decryptstring(byte[] _data, int _key) throws Exception {
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
