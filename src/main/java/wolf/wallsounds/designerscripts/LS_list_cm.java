/*
 * After scaling every view at rate 0.3, stretches tabstrip1 from origin 0,0 to the full width and
 * height, so it covers the entire area that the layout is given.
 */
package wolf.wallsounds.designerscripts;

import java.util.Map;

public class LS_list_cm {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map refs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("tabstrip1").vw.setWidth((int)(1d*width));
views.get("tabstrip1").vw.setHeight((int)(1d*height));
views.get("tabstrip1").vw.setLeft(0);
views.get("tabstrip1").vw.setTop(0);
}
}
