/*
 * Lays out this designer layout. It first rescales every view in the map at rate 0.3, then pins
 * bbcodeview1 to the top-left corner and stretches it over the whole drawWidth by drawHeight area.
 */
package wolf.wallsounds.designerscripts;

public class LS_bbcode{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map savedLayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("bbcodeview1").vw.setLeft((int)(0));
views.get("bbcodeview1").vw.setTop((int)(0));
views.get("bbcodeview1").vw.setWidth((int)((drawWidth * 1)));
views.get("bbcodeview1").vw.setHeight((int)((drawHeight * 1)));
//End of generated code

}
}
