// Stand-in for B4A's core library: loads a layout file (the stand-in's own plain text form, see the
// README), runs its designer script, then creates its custom views; scales views for the screen.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's bounds by 1 + rate * (screen / designer base - 1), base 320 x 480 dip. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
		double scale = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / ((320 + 480) * m.density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * scale));
			v.vw.setTop((int) (v.vw.getTop() * scale));
			v.vw.setWidth((int) (v.vw.getWidth() * scale));
			v.vw.setHeight((int) (v.vw.getHeight() * scale));
		}
	}

	/**
	 * Reads assets/NAME.bal (a view a line: name,type[,text]), adds each view to parent at 10, 10
	 * dip, 100 x 50 dip, runs designerscripts.LS_NAME with the parent's size, then initialises each
	 * custom view's class and calls its DesignerCreateView with the base panel and a label.
	 */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent)
			throws Exception {
		Context c = parent.getContext();
		float d = c.getResources().getDisplayMetrics().density;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<String[]> customViews = new ArrayList<String[]>();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(c.getAssets().open(name + ".bal"), StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			String[] f = (line + ",").split(",", 3);
			String text = f[2].isEmpty() ? "" : f[2].substring(0, f[2].length() - 1);
			View v = newView(c, f[1], text);
			if (f[1].contains("."))
				customViews.add(new String[] {f[0], f[1], text});
			// Every view gets the same fixed bounds in this stub, unlike B4A, which places each
			// view where the layout file sets it.
			parent.addView(v, new AbsoluteLayout.LayoutParams((int) (100 * d), (int) (50 * d), (int) (10 * d), (int) (10 * d)));
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(v);
			views.put(f[0], new ViewWrapperAndAnchor(vw));
		}
		reader.close();
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class,
						java.util.Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, parent.getWidth(),
						parent.getHeight(), d);
		for (String[] cv : customViews) {
			Class<?> cls = Class.forName(cv[1]);
			Object customView = cls.getDeclaredConstructor().newInstance();
			cls.getMethod("_initialize", BA.class, Object.class, String.class).invoke(customView, ba, null, cv[0]);
			PanelWrapper base = new PanelWrapper();
			base.setObject((ViewGroup) views.get(cv[0]).vw.getObject());
			LabelWrapper label = new LabelWrapper();
			label.setObject((TextView) newView(c, "Label", cv[2]));
			// The props map stays empty in this stub, unlike B4A's, which passes the custom view's
			// designer properties in it.
			Map props = new Map();
			props.Initialize();
			cls.getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class)
					.invoke(customView, base, label, props);
		}
		return views;
	}

	/** A plain solid placeholder of each kind; a custom view's base is a panel. */
	private static View newView(Context c, String type, String text) {
		if (type.equals("Label") || type.equals("Button")) {
			TextView t = type.equals("Label") ? new TextView(c) : new Button(c);
			t.setBackgroundColor(type.equals("Label") ? 0xFFFFF59D : 0xFF1565C0);
			t.setTextColor(type.equals("Label") ? Color.BLACK : Color.WHITE);
			t.setText(text);
			return t;
		}
		View v = type.equals("ImageView") ? new ImageView(c) : new AbsoluteLayout(c);
		v.setBackgroundColor(type.equals("ImageView") ? 0xFF81C784 : 0xFF546E7A);
		return v;
	}
}
