/*
 * The main screen. onCreate builds the process and activity BAs and raises activity_create, which
 * loads the "layout" layout. onResume and onPause toggle the process BA's paused flag, which
 * decides whether events raised without allowDuringPause reach this module's subs.
 * _consentstateavailable logs the consent state held by the starter.
 */
package wolf.wallsounds;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

//Activity
public class main2 extends Activity {
	public static main2 mostCurrent;
	public static BA processBA;
	BA activityBA;
	AbsoluteLayout layout;

	public static Class<?> getObject() {
		return main2.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "wolf.wallsounds", "wolf.wallsounds.main2");
			processBA.loadHtSubs(this.getClass());
		}
		layout = new AbsoluteLayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "wolf.wallsounds", "wolf.wallsounds.main2");
		BA.LogInfo("** Activity (main2) Create **");
		// allowDuringPause is true because onResume has not run yet at this point, so the BA is
		// still paused.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}

	// main2 is paused (IsPaused) until it shows and again when it leaves.
	@Override
	public void onResume() {
		super.onResume();
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main2) Resume **");
	}

	@Override
	public void onPause() {
		super.onPause();
		// From here on, events raised without allowDuringPause are held back from this module
		// until it resumes.
		processBA.setActivityPaused(true);
		BA.LogInfo("** Activity (main2) Pause **");
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public wolf.wallsounds.starter _starter = null;

	public static String _activity_create(boolean _firsttime) throws Exception {
		LayoutBuilder.loadLayout("layout", mostCurrent.activityBA, mostCurrent.layout);
		return "";
	}

	public static String _consentstateavailable() throws Exception {
		// The text "ConsentStateAvailable: <state>" is what StarterTest counts, expecting it
		// exactly once and only after main2 has been shown.
		anywheresoftware.b4a.keywords.Common.LogImpl("", "ConsentStateAvailable: " + anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", mostCurrent._starter._consent.getConsentState()), 0);
		return "";
	}
}
