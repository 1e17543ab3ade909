/*
 * Lays out two equal panels side by side with a small margin, fills each panel with an image view
 * and pins a caption label to each panel's bottom edge. Every view is first scaled at rate 0.3,
 * then given pixel values computed from width and height. The statements must keep their order,
 * because pnw2, the images and the labels read sizes that were set on pnw1 and pnw2 just before.
 */
package wolf.wallsounds.designerscripts;

import java.util.Map;

public class LS_item_walpaper {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map refs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("pnw1").vw.setLeft((int)(0.02d*width));
// Three margins (left, middle, right) are taken out of the full width and the rest is split in
// two. With width 1000: left is 20, each panel is (1000-60)/2 = 470 wide and 658 high, and pnw2
// starts at 510, ending at 980.
views.get("pnw1").vw.setWidth((int)((1d*width-3*((views.get("pnw1").vw.getLeft())))/2));
views.get("pnw1").vw.setHeight((int)(1.4d*(views.get("pnw1").vw.getWidth())));

views.get("pnw2").vw.setLeft((int)((views.get("pnw1").vw.getLeft())+(views.get("pnw1").vw.getWidth())+(views.get("pnw1").vw.getLeft())));
views.get("pnw2").vw.setWidth((int)((views.get("pnw1").vw.getWidth())));
views.get("pnw2").vw.setHeight((int)((views.get("pnw1").vw.getHeight())));

// Origin 0,0 together with the panel's full size makes the image cover its panel exactly when it
// sits inside that panel.
views.get("imgw1").vw.setLeft(0);
views.get("imgw1").vw.setWidth((int)((views.get("pnw1").vw.getWidth())));
views.get("imgw1").vw.setTop(0);
views.get("imgw1").vw.setHeight((int)((views.get("pnw1").vw.getHeight())));

views.get("imgw2").vw.setLeft(0);
views.get("imgw2").vw.setWidth((int)((views.get("pnw2").vw.getWidth())));
views.get("imgw2").vw.setTop(0);
views.get("imgw2").vw.setHeight((int)((views.get("pnw2").vw.getHeight())));

views.get("autotextsizelabel3").vw.setHeight((int)(0.05d*height));
views.get("autotextsizelabel3").vw.setWidth((int)((views.get("pnw1").vw.getWidth())-(0.1d*width)));
// With a 470 panel and width 1000, the label is 370 wide, centered at left 50, and its top is the
// panel height minus its own height.
views.get("autotextsizelabel3").vw.setLeft((int)(((views.get("pnw1").vw.getWidth())/2d)-(((views.get("autotextsizelabel3").vw.getWidth()))/2d)));
views.get("autotextsizelabel3").vw.setTop((int)((views.get("pnw1").vw.getHeight())-(views.get("autotextsizelabel3").vw.getHeight())));

views.get("autotextsizelabel4").vw.setHeight((int)(0.05d*height));
views.get("autotextsizelabel4").vw.setWidth((int)((views.get("pnw2").vw.getWidth())-(0.1d*width)));
views.get("autotextsizelabel4").vw.setLeft((int)(((views.get("pnw2").vw.getWidth())/2d)-(((views.get("autotextsizelabel4").vw.getWidth()))/2d)));
views.get("autotextsizelabel4").vw.setTop((int)((views.get("pnw2").vw.getHeight())-(views.get("autotextsizelabel4").vw.getHeight())));

}
}
