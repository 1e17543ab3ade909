/*
 * Launches the app and checks that the starter service was created, that main's splash views are
 * centred and stacked in one column, and that main2 is started next.
 */
package wolf.wallsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static AbsoluteLayout.LayoutParams bounds(View v) {
		return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
	}

	@Test
	public void launchStartsStarterLaysOutSplashAndStartsMain2() throws Exception {
		main m = (main) Host.launch();
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("*** Service (starter) Create ***")));
		int w = m.layout.getWidth(), h = m.layout.getHeight();
		assertTrue(w > 0 && h > 0);
		// Children are read by index in the splash layout's order: image, two labels, then the
		// loading view.
		AbsoluteLayout.LayoutParams img = bounds(m.layout.getChildAt(0)), lbl1 = bounds(m.layout.getChildAt(1)),
				lbl2 = bounds(m.layout.getChildAt(2)), loading = bounds(m.layout.getChildAt(3));
		assertEquals(w / 2, img.width);
		assertEquals(img.width, img.height);
		// The image is a square half the width, centred: e.g. w = 480 and h = 800 give 240×240 at
		// (120, 280).
		assertEquals((int) (w / 2d - img.width / 2d), img.x);
		assertEquals((int) (h / 2d - img.height / 2d), img.y);
		// Each following view starts where the previous one ends, so the four form a single
		// column.
		assertEquals(img.y + img.height, lbl1.y);
		assertEquals(lbl1.y + lbl1.height, lbl2.y);
		assertEquals(lbl2.y + lbl2.height, loading.y);
		assertEquals(main2.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
	}
}
