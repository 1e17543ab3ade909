// Stand-in for B4A's core library: the application's icon and label.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4AApplication {
	public static CanvasWrapper.BitmapWrapper getIcon() {
		Context c = BA.applicationContext;
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.setObject(BitmapFactory.decodeResource(c.getResources(), c.getApplicationInfo().icon));
		return icon;
	}

	public static String getLabelName() {
		Context c = BA.applicationContext;
		return c.getPackageManager().getApplicationLabel(c.getApplicationInfo()).toString();
	}
}
