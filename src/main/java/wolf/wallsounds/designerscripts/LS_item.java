/*
 * Lays out one item in the designer view map. After rescaling all views at rate 0.3, it makes the
 * view under the empty key a square whose size comes from the draw width. From that square's size
 * it derives two play buttons, two settings buttons, two labels and two images. At the end it
 * shrinks the same entry to a small square set over a play button's corner. Every lookup of the
 * empty key reaches one map entry, so each step reads whatever size the step before it left.
 */
package wolf.wallsounds.designerscripts;

public class LS_item{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, 
        anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map savedLayouts,
        java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
        int drawWidth, int drawHeight, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// With drawWidth 1000 the margin is 20 and the width is (1000 - 60) / 2 = 470, and the next step
// copies that width to the height. Three margins and two widths fill the row.
views.get("").vw.setLeft((int)(drawWidth * 0.02));
views.get("").vw.setWidth((int)(((drawWidth * 1) - views.get("").vw.getLeft() * 3) / 2));
views.get("").vw.setHeight((int)(views.get("").vw.getWidth()));
// Reads the left, width and left just set on this same entry, so 20 + 470 + 20 moves it to 510.
// The next two steps only write back the values they read.
views.get("").vw.setLeft((int)((views.get("").vw.getLeft() + views.get("").vw.getWidth()) + views.get("").vw.getLeft()));
views.get("").vw.setWidth((int)(views.get("").vw.getWidth()));
views.get("").vw.setHeight((int)(views.get("").vw.getHeight()));
// These steps read the square before it is shrunk at the end. A 470 square gives a 156 button,
// centred at 235 - 78 = 157 on both axes.
views.get("bt_play1").vw.setHeight((int)(views.get("").vw.getHeight() / 3.0));
views.get("bt_play1").vw.setWidth((int)(views.get("bt_play1").vw.getHeight()));
views.get("bt_play1").vw.setLeft((int)(views.get("").vw.getWidth() / 2.0 - views.get("bt_play1").vw.getWidth() / 2.0));
views.get("bt_play1").vw.setTop((int)(views.get("").vw.getHeight() / 2.0 - views.get("bt_play1").vw.getHeight() / 2.0));
views.get("bt_set1").vw.setTop((int)(drawHeight * 0.01));
views.get("bt_set1").vw.setHeight((int)(drawHeight * 0.04));
views.get("bt_set1").vw.setWidth((int)(views.get("bt_set1").vw.getHeight()));
// Reuses the top offset as the right margin. With drawHeight 2000 the top is 20 and the size 80,
// so left is 470 - 80 - 20 = 370.
views.get("bt_set1").vw.setLeft((int)(views.get("").vw.getWidth() - views.get("bt_set1").vw.getWidth() - views.get("bt_set1").vw.getTop()));
// bt_play2 copies the bounds of bt_play1, so this must come after bt_play1 is placed.
views.get("bt_play2").vw.setLeft((int)(views.get("bt_play1").vw.getLeft()));
views.get("bt_play2").vw.setTop((int)(views.get("bt_play1").vw.getTop()));
views.get("bt_play2").vw.setWidth((int)(views.get("bt_play1").vw.getWidth()));
views.get("bt_play2").vw.setHeight((int)(views.get("bt_play1").vw.getHeight()));
views.get("bt_set2").vw.setTop((int)(drawHeight * 0.01));
views.get("bt_set2").vw.setHeight((int)(views.get("bt_set1").vw.getHeight()));
views.get("bt_set2").vw.setWidth((int)(views.get("bt_set2").vw.getHeight()));
views.get("bt_set2").vw.setLeft((int)(views.get("").vw.getWidth() - views.get("bt_set2").vw.getWidth() - views.get("bt_set2").vw.getTop()));
views.get("autotextsizelabel1").vw.setHeight((int)(drawHeight * 0.05));
views.get("autotextsizelabel1").vw.setWidth((int)(views.get("").vw.getWidth() - (drawWidth * 0.2)));
// Each label sits 1% of drawHeight below its play button and is centred horizontally. Its width is
// the square's width less 20% of drawWidth.
views.get("autotextsizelabel1").vw.setTop((int)(views.get("bt_play1").vw.getTop() + views.get("bt_play1").vw.getHeight() + (drawHeight * 0.01)));
views.get("autotextsizelabel1").vw.setLeft((int)(views.get("").vw.getWidth() / 2.0 - views.get("autotextsizelabel1").vw.getWidth() / 2.0));
views.get("autotextsizelabel2").vw.setHeight((int)(drawHeight * 0.05));
views.get("autotextsizelabel2").vw.setWidth((int)(views.get("").vw.getWidth() - (drawWidth * 0.2)));
views.get("autotextsizelabel2").vw.setTop((int)(views.get("bt_play2").vw.getTop() + views.get("bt_play2").vw.getHeight() + (drawHeight * 0.01)));
views.get("autotextsizelabel2").vw.setLeft((int)(views.get("").vw.getWidth() / 2.0 - views.get("autotextsizelabel2").vw.getWidth() / 2.0));
// Both images cover the square from its origin, at the size the square has at this point.
views.get("img1").vw.setLeft((int)(0));
views.get("img1").vw.setTop((int)(0));
views.get("img1").vw.setWidth((int)(views.get("").vw.getWidth()));
views.get("img1").vw.setHeight((int)(views.get("").vw.getHeight()));
views.get("img2").vw.setLeft((int)(0));
views.get("img2").vw.setTop((int)(0));
views.get("img2").vw.setWidth((int)(views.get("").vw.getWidth()));
views.get("img2").vw.setHeight((int)(views.get("").vw.getHeight()));
// From here the empty-key entry shrinks to 1.8% of drawHeight. Every step above that reads its
// width or height must stay before this one, or it would size from the small square instead.
views.get("").vw.setHeight((int)(drawHeight * 0.018000000000000002));
views.get("").vw.setWidth((int)(views.get("").vw.getHeight()));
// Pulls the small square back from the button's bottom-right corner by a fraction of its own size.
// With drawHeight 2000 the square is 36, so it starts 14.4 inside the corner and overhangs by the
// rest.
views.get("").vw.setLeft((int)((views.get("bt_play1").vw.getLeft() + views.get("bt_play1").vw.getWidth()) - (views.get("").vw.getWidth() / 2.5)));
views.get("").vw.setTop((int)((views.get("bt_play1").vw.getTop() + views.get("bt_play1").vw.getHeight()) - (views.get("").vw.getHeight() / 2.5)));
views.get("").vw.setHeight((int)(drawHeight * 0.018000000000000002));
views.get("").vw.setWidth((int)(views.get("").vw.getHeight()));
// Moves the same entry to the corner of bt_play2. That corner matches bt_play1's, so the resulting
// bounds equal the ones just computed.
views.get("").vw.setLeft((int)((views.get("bt_play2").vw.getLeft() + views.get("bt_play2").vw.getWidth()) - (views.get("").vw.getWidth() / 2.5)));
views.get("").vw.setTop((int)((views.get("bt_play2").vw.getTop() + views.get("bt_play2").vw.getHeight()) - (views.get("").vw.getHeight() / 2.5)));
//End of generated code

}
}
