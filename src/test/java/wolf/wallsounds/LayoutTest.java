/*
 * Loads the app's designer layouts into a 480×800 AbsoluteLayout and checks the positions their
 * scripts compute. It then checks that autotextsizelabel chooses the largest text size, to half an
 * sp, that still fits each label. load gives every layout a fresh panel that is already laid out,
 * so the layout scripts read W and H. bounds reads a view's AbsoluteLayout params as x, y, width
 * and height.
 */
package wolf.wallsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
	/**
	 * Panel size in pixels; every expected position below is derived from these two values.
	 */
	private static final int W = 480, H = 800;
	private Activity activity;
	private BA ba;
	private AbsoluteLayout panel;

	@Before
	public void panel() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain BA with no module subs is enough for LayoutBuilder to load layouts against this
		// activity.
		ba = new BA(activity, null, null, "wolf.wallsounds", "wolf.wallsounds.test");
	}

	private java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> load(String name) throws Exception {
		panel = new AbsoluteLayout(activity);
		activity.setContentView(panel);
		// Laying the panel out before loading gives it the 480×800 size that the layout scripts
		// read.
		panel.layout(0, 0, W, H);
		return LayoutBuilder.loadLayout(name, ba, panel);
	}

	private static int[] bounds(java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, String name) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) views.get(name).vw.getObject().getLayoutParams();
		return new int[] {lp.x, lp.y, lp.width, lp.height};
	}

	@Test
	public void everyLayoutIsPlacedByItsScript() throws Exception {
		// Each pair is a layout and a view that must fill the whole panel.
		String[][] filled = {{"bbcode", "bbcodeview1"}, {"cm", ""}, {"cm_more", ""}, {"fav_cm", ""},
				{"list_cm", "tabstrip1"}, {"tab1", "page1"}, {"tab2", "page2"}, {"tab3", "page3"}, {"tab4", "pagefav"},
				{"walpaper_clv", "walpaper_clv"}};
		for (String[] f : filled)
			assertEquals(f[0], "[0, 0, 480, 800]", java.util.Arrays.toString(bounds(load(f[0]), f[1])));
		// The "layout" file loaded by main2 holds no views; the splash image must be half the
		// panel width.
		assertEquals(0, load("layout").size());
		assertEquals(W / 2, bounds(load("splash"), "img_splash")[2]);

		// Worked example: left = (int) 9.6 = 9, half = (480 − 27) / 2 = 226, set = 32 and gap = 8,
		// so bt_set1 is expected at x = 226 − 32 − 8 = 186.
		int left = (int) (W * 0.02), half = (W - left * 3) / 2;
		java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> item = load("item");
		int set = (int) (H * 0.04), gap = (int) (H * 0.01);
		assertEquals(half - set - gap, bounds(item, "bt_set1")[0]);

		java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> walpaper = load("item_walpaper");
		// pnw2 follows a margin, one half-width column and another margin: 9 + 226 + 9 = 244.
		assertEquals(left + half + left, bounds(walpaper, "pnw2")[0]);
		DisplayMetrics m = activity.getResources().getDisplayMetrics();
		// scale = 1 + 0.3 × ((width + height) / (800 × density) − 1), so a screen whose width and
		// height add up to 800 dp keeps a scale of 1; the expected y is 10 dip truncated to
		// pixels, times that scale.
		double scale = 1 + 0.3 * ((m.widthPixels + m.heightPixels) / (800 * m.density) - 1);
		assertEquals((int) ((int) (10 * m.density) * scale), bounds(walpaper, "pnw1")[1]);
		// p is a quarter of the width (120); p1 centres three p-wide panels plus 4% of the width:
		// (int) (240 − 379.2 / 2) = 50, so p2_pm is expected at (int) (50 + 120 + 9.6) = 179.
		int p = W / 4, p1 = (int) (W / 2d - (3 * p + 0.04 * W) / 2d);
		assertEquals((int) (p1 + p + 0.02 * W), bounds(load("layout_music"), "p2_pm")[0]);
	}

	/** Whether the label's text fits at size sp: its width (single line) and its wrapped height. */
	private static boolean fits(TextView label, float sp) {
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) label.getLayoutParams();
		TextPaint paint = new TextPaint(label.getPaint());
		// sp is converted to pixels with scaledDensity, the same factor that assertLargestFit uses
		// to read the size back.
		paint.setTextSize(sp * label.getResources().getDisplayMetrics().scaledDensity);
		String text = label.getText().toString();
		// The text is wrapped at the label's width without extra font padding, and the wrapped
		// height must fit within the label's height.
		int height = StaticLayout.Builder.obtain(text, 0, text.length(), paint, lp.width).setIncludePad(false).build()
				.getHeight();
		// Text on a single line must also fit its width unwrapped; text with an explicit newline
		// is judged on its wrapped height alone.
		return (text.contains("\n") || paint.measureText(text) <= lp.width) && height <= lp.height;
	}

	private static void assertLargestFit(TextView label) {
		float sp = label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity;
		assertTrue(label.getText() + " at " + sp, fits(label, sp));
		// The largest fit means the current size fits and half an sp more does not.
		assertFalse(label.getText() + " at " + (sp + 0.5f), fits(label, sp + 0.5f));
	}

	@Test
	public void autoTextSizeLabelTakesTheLargestSizeThatFits() throws Exception {
		load("item");
		List<TextView> labels = new ArrayList<TextView>();
		for (int i = 0; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			// Matching the exact class keeps only plain labels and skips TextView subclasses such
			// as buttons.
			if (v.getClass() == TextView.class)
				labels.add((TextView) v);
		}
		assertEquals(2, labels.size());
		for (TextView label : labels)
			assertLargestFit(label);

		// The custom view is set up as the designer would do it: a base panel placed in the
		// layout, a label with text, and empty properties.
		autotextsizelabel custom = new autotextsizelabel();
		custom._initialize(ba, null, "autotextsizelabel1");
		PanelWrapper base = new PanelWrapper();
		base.setObject(new AbsoluteLayout(activity));
		panel.addView(base.getObject(), new AbsoluteLayout.LayoutParams(300, 60, 10, 10));
		LabelWrapper label = new LabelWrapper();
		label.setObject(new TextView(activity));
		label.setText("Rain");
		Map props = new Map();
		props.Initialize();
		custom._designercreateview(base, label, props);
		// After _designercreateview the base must be detached from the layout and the label must
		// already hold its largest fitting size.
		assertEquals(null, base.getObject().getParent());
		assertLargestFit(label.getObject());
		float one = label.getObject().getTextSize();
		// A longer text must lead to a smaller size; a text containing a newline is then checked
		// by its height, as fits does.
		custom.setText("Rain on a tin roof at night");
		assertLargestFit(label.getObject());
		assertTrue(label.getObject().getTextSize() < one);
		custom.setText("Rain\non a roof");
		assertLargestFit(label.getObject());
	}
}
