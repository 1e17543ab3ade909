/*
 * Runs the whole start-up under Robolectric with the log sent to standard output: launch, then
 * main2, then one second of main-looper time.
 */
package wolf.wallsounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would and prints its log: mvn -B test -Dtest=Launch (not a test). */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		ShadowLog.stream = System.out;
		Host.launch();
		Host.startActivity(main2.class);
		Host.idle(1000);
	}
}
