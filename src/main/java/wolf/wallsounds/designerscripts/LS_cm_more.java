/*
 * After a 0.3-rate rescale of all views, moves the view stored under the empty key to the top-left
 * corner and stretches it to drawWidth by drawHeight. Map.get returns null for an absent key, so a
 * missing key makes vw throw.
 */
package wolf.wallsounds.designerscripts;

public class LS_cm_more{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map savedLayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("").vw.setTop((int)(0));
views.get("").vw.setLeft((int)(0));
views.get("").vw.setWidth((int)((drawWidth * 1)));
views.get("").vw.setHeight((int)((drawHeight * 1)));
//End of generated code

}
}
