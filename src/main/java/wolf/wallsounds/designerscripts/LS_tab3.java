/*
 * Fills the parent with page3 after scaling, so the page always spans the full width and height.
 */
package wolf.wallsounds.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_tab3{

public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
		 LayoutBuilder.scaleAll(views);


views.get("page3").vw.setLeft(0);
views.get("page3").vw.setTop(0);
// Multiplying by 1 keeps the page at exactly the parent's size, for example 1080 by 1920 on such a
// parent.
views.get("page3").vw.setWidth((int)((1)*width));
views.get("page3").vw.setHeight((int)((1)*height));

}
}
