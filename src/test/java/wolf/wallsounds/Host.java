/*
 * Test helpers that play Android's part. newProcess clears the modules' static BAs and their
 * once-only flags. start builds the launcher activity and then every service it asked for. idle
 * advances the main looper so that posted runnables run. Tests call launch, which is newProcess
 * followed by start, or call newProcess alone when they must set statics before starting.
 */
package wolf.wallsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Does Android's part for the app under Robolectric: a new process, the launch, started services. */
final class Host {
	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Each test is a new process: the modules' process state goes (Robolectric keeps static fields). */
	static void newProcess() throws Exception {
		main.processBA = null;
		main2.processBA = null;
		starter.processBA = null;
		firebasemessaging.processBA = null;
		firebasemessaging_act.processBA = null;
		for (Field f : new Field[] {main.class.getDeclaredField("processGlobalsRun"),
				firebasemessaging.class.getDeclaredField("firstTime")}) {
			f.setAccessible(true);
			// processGlobalsRun goes back to false and firstTime back to true, as in a fresh
			// process.
			f.set(null, f.getName().equals("firstTime"));
		}
	}

	static Activity launch() throws Exception {
		newProcess();
		return start();
	}

	/** Launches the app from its launcher intent and creates the services that it starts. */
	static Activity start() throws Exception {
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
		startServices();
		idle(100);
		return activity;
	}

	static void startServices() throws Exception {
		// Drains the queue of started services, creating and starting each one; services started
		// during the loop are picked up as well, because the queue is polled again.
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null;)
			Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
					.create().startCommand(0, 1);
	}

	static <T extends Activity> T startActivity(Class<T> cls) {
		Intent i = shadowOf(app()).getNextStartedActivity();
		// Fails unless the next started activity is the expected class; reading it also removes it
		// from the queue.
		if (!i.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("started " + i);
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static void idle(long ms) {
		// Runs main-looper tasks due within ms of simulated time; threads outside the looper are
		// not advanced by this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
