/*
 * Opens the link of a received message in a viewer. On creation the activity records itself as the
 * current instance, creates the shared process BA only if none exists yet, and builds its own
 * activity BA. It then raises activity_create, whose sub starts an ACTION_VIEW intent on
 * firebasemessaging.link.
 */
package wolf.wallsounds;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

//Activity
public class firebasemessaging_act extends Activity {
	public static firebasemessaging_act mostCurrent;
	public static BA processBA;
	BA activityBA;

	public static Class<?> getObject() {
		return firebasemessaging_act.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			// Only the first instance in the process creates processBA and loads the subs by
			// reflection; later instances reuse it.
			processBA = new BA(this.getApplicationContext(), null, null, "wolf.wallsounds", "wolf.wallsounds.firebasemessaging_act");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = new BA(this, null, processBA, "wolf.wallsounds", "wolf.wallsounds.firebasemessaging_act");
		BA.LogInfo("** Activity (firebasemessaging_act) Create **");
		// allowDuringPause is true because this activity never calls setActivityPaused(false), so
		// its BA stays paused.
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public wolf.wallsounds.firebasemessaging _firebasemessaging = null;

	// Opens the link of the message whose notification was tapped.
	public static String _activity_create(boolean _firsttime) throws Exception {
		IntentWrapper _i = new IntentWrapper();
		// link is a static field of firebasemessaging, so reading it through the still-null
		// _firebasemessaging field does not throw.
		_i.Initialize(IntentWrapper.ACTION_VIEW, mostCurrent._firebasemessaging.link);
		anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA, _i.getObject());
		return "";
	}
}
