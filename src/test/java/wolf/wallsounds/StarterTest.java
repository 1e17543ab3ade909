/*
 * Checks the starter service through full launches. The tests cover the consent lookup and its
 * logging, when main2 is told the state, and stopping the media services when the task is removed.
 * They also cover the broadcast receiver route and the uncaught-error handler. log reads the "B4A"
 * tag of Robolectric's log for the current test.
 */
package wolf.wallsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	private static List<String> log() {
		return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void consentStateReachesMain2OnlyOnceItShows() throws Exception {
		Host.launch();
		Host.idle(1000);
		// Without a publisher id the lookup logs an error and the state stays UNKNOWN, and main2
		// hears nothing before it is shown.
		assertTrue(log().contains("Error getting consent state: java.lang.Exception: empty publisher id"));
		assertTrue(log().contains("Consent state: UNKNOWN"));
		assertFalse(log().contains("ConsentStateAvailable: UNKNOWN"));
		Host.startActivity(main2.class);
		Host.idle(200);
		// Once main2 is started and resumed, the state must be delivered exactly once.
		assertEquals(1, log().stream().filter(l -> l.equals("ConsentStateAvailable: UNKNOWN")).count());
	}

	@Test
	public void publisherIdTakesTheSuccessPath() throws Exception {
		Host.newProcess();
		main.initializeProcessGlobals();
		// start does not reset state, and main skips process globals because they have already
		// run, so this value is still in place when the starter runs.
		starter._publisher_id_ad = "pub-1234";
		Host.start();
		assertTrue(log().contains("Consent state: UNKNOWN"));
		assertFalse(log().stream().anyMatch(l -> l.startsWith("Error getting consent state")));
	}

	@Test
	public void taskRemovedStopsTheMediaServices() throws Exception {
		Host.launch();
		// The removed task's intent is passed as null; the two services must be stopped in this
		// order.
		starter.mostCurrent.onTaskRemoved(null);
		assertEquals(app_xml.class.getName(), shadowOf(Host.app()).getNextStoppedService().getComponent().getClassName());
		assertEquals(player_meida.class.getName(), shadowOf(Host.app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void broadcastStartsStarterWhichLeavesTheForeground() throws Exception {
		Host.launch();
		// The test expects starter_BR to start the starter with the original intent wrapped in the
		// b4a_internal_intent extra.
		Host.app().sendBroadcast(new Intent(Host.app(), starter.starter_BR.class).setAction("wolf.wallsounds.TEST"));
		Host.idle(0);
		Intent start = shadowOf(Host.app()).getNextStartedService();
		assertEquals("wolf.wallsounds.TEST", ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
		// Handing that intent to onStartCommand must end with the service leaving the foreground.
		starter.mostCurrent.onStartCommand(start, 0, 2);
		assertTrue(shadowOf(starter.mostCurrent).isForegroundStopped());
	}

	@Test
	public void uncaughtErrorReachesApplicationErrorAndIsHandedOn() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Throwable[] handedOn = new Throwable[1];
		// The recorder is installed before launch as the previous handler; launch must replace it,
		// and the new handler must pass the error on to it.
		Thread.UncaughtExceptionHandler recorder = (t, e) -> handedOn[0] = e;
		Thread.setDefaultUncaughtExceptionHandler(recorder);
		try {
			Host.launch();
			assertNotSame(recorder, Thread.getDefaultUncaughtExceptionHandler());
			RuntimeException error = new RuntimeException("boom");
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
			assertSame(error, handedOn[0]);
		} finally {
			// Restoring the handler keeps later tests unaffected.
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
