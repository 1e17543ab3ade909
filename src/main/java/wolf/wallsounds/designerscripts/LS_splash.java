/*
 * Lays out the splash screen for a given parent width and height. After every view is scaled, it
 * centres a square image, then stacks two full-width labels and a narrower, centred loading label
 * directly beneath it.
 */
package wolf.wallsounds.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_splash{

public static void LS_general(BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, Map refs, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
 LayoutBuilder.setScaleRate(0.3);
		 LayoutBuilder.scaleAll(views);


// The width is half the parent width and the height copies it, so the image stays square; with
// width 1000 the image is 500 by 500.
views.get("img_splash").vw.setWidth((int)((0.5d)*width));
views.get("img_splash").vw.setHeight(views.get("img_splash").vw.getWidth());
// Centres the image vertically: with height 2000 the top is 1000 - 250 = 750, and left likewise
// comes out as 500 - 250 = 250.
views.get("img_splash").vw.setTop((int)((1d*height)/2d-views.get("img_splash").vw.getHeight()/2d));
views.get("img_splash").vw.setLeft((int)((1d*width)/2d-views.get("img_splash").vw.getWidth()/2d));

views.get("lbl1_splash").vw.setLeft(0);
// Each label's top is the previous view's bottom, so the labels stack without gaps; lbl1 starts at
// 1250 and is 200 tall.
views.get("lbl1_splash").vw.setTop(views.get("img_splash").vw.getTop()+views.get("img_splash").vw.getHeight());
views.get("lbl1_splash").vw.setWidth((int)(100d*width/100d));
views.get("lbl1_splash").vw.setHeight((int)(10d*height/100d));

views.get("lbl2_splash").vw.setLeft(0);
views.get("lbl2_splash").vw.setTop(views.get("lbl1_splash").vw.getTop()+views.get("lbl1_splash").vw.getHeight());
views.get("lbl2_splash").vw.setWidth((int)(100d*width/100d));
views.get("lbl2_splash").vw.setHeight((int)(10d*height/100d));

views.get("lbl_loading_splash").vw.setTop(views.get("lbl2_splash").vw.getTop()+views.get("lbl2_splash").vw.getHeight());
views.get("lbl_loading_splash").vw.setWidth((int)((0.4d)*width));
views.get("lbl_loading_splash").vw.setHeight((int)((0.05)*height));
// Left is set after the width because centring reads the width back; a width of 400 gives left
// 300.
views.get("lbl_loading_splash").vw.setLeft((int)((1d*width)/2d-views.get("lbl_loading_splash").vw.getWidth()/2d));

}
}
