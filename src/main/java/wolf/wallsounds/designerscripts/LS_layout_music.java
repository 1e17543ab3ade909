/*
 * Lays out a player screen: a back button and title on one row, a centered cover image, a
 * full-width progress bar, then a three-by-two grid of square panels that each hold a centered
 * button. The buttons in five of the panels also have a caption below them. Every view is first
 * scaled at rate 0.3, then given pixel values from width and height. Each step reads positions or
 * sizes already set on earlier views, so moving a statement earlier would make it read values from
 * before the layout.
 */
package wolf.wallsounds.designerscripts;

import java.util.Map;

public class LS_layout_music {

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues LV, java.util.Map refs, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

views.get("bt_back_pm").vw.setTop((int)(0.03d*height));
views.get("bt_back_pm").vw.setLeft((int)(0.05d*width));
views.get("bt_back_pm").vw.setHeight((int)(0.05d*height));
// The width copies the height just set, so the button is square: with height 2000 it is 100 by
// 100.
views.get("bt_back_pm").vw.setWidth((views.get("bt_back_pm").vw.getHeight()));

// The title starts right of the back button after a gap of 8% of the width and shares its top and
// height, so both sit on one row; with width 1000 its left is 50+100+80 = 230.
views.get("lb_namesound_pm").vw.setLeft((int)((views.get("bt_back_pm").vw.getLeft())+(views.get("bt_back_pm").vw.getWidth())+(0.08d*width)));
views.get("lb_namesound_pm").vw.setTop((int)(views.get("bt_back_pm").vw.getTop()));
views.get("lb_namesound_pm").vw.setWidth((int)(0.5d*width));
views.get("lb_namesound_pm").vw.setHeight((int)(views.get("bt_back_pm").vw.getHeight()));

views.get("img_cover_pm").vw.setTop((int)((views.get("lb_namesound_pm").vw.getTop())+(views.get("lb_namesound_pm").vw.getHeight())+(0.02d*height)));
views.get("img_cover_pm").vw.setHeight((int)(0.3d*height));
views.get("img_cover_pm").vw.setWidth((int)(0.7d*width));
// Centered horizontally: 1000/2 - 700/2 = 150.
views.get("img_cover_pm").vw.setLeft((int)(((1d*width)/2d)-(((views.get("img_cover_pm").vw.getWidth()))/2d)));

views.get("progres_pm").vw.setTop((int)((views.get("img_cover_pm").vw.getTop())+(views.get("img_cover_pm").vw.getHeight())+(0.01d*height)));
views.get("progres_pm").vw.setLeft((int)(0.05d*width));
// Full width less equal margins on both sides: 1000 - 2*50 = 900.
views.get("progres_pm").vw.setWidth((int)(1d*width-2*(views.get("progres_pm").vw.getLeft())));
views.get("progres_pm").vw.setHeight((int)(0.01d*height));

views.get("p1_pm").vw.setTop((int)((views.get("progres_pm").vw.getTop())+(views.get("progres_pm").vw.getHeight())+(0.01d*height)));
views.get("p1_pm").vw.setWidth((int)(1d*width/4d));
// Centers a row of three quarter-width panels plus two gaps of 2% of the width. With width 1000,
// the row is 750+40 = 790 wide, so p1 starts at 500-395 = 105, p2 at 375 and p3 at 645, and the
// row ends at 895.
views.get("p1_pm").vw.setLeft((int)(((1d*width)/2d)-((3*(views.get("p1_pm").vw.getWidth())+0.04d*width)/2d)));
views.get("p1_pm").vw.setHeight(views.get("p1_pm").vw.getWidth());

views.get("p2_pm").vw.setTop(views.get("p1_pm").vw.getTop());
views.get("p2_pm").vw.setWidth((int)(1d*width/4d));
views.get("p2_pm").vw.setLeft((int)((views.get("p1_pm").vw.getLeft())+(views.get("p1_pm").vw.getWidth())+(0.02d*width)));
views.get("p2_pm").vw.setHeight(views.get("p2_pm").vw.getWidth());

views.get("p3_pm").vw.setTop(views.get("p1_pm").vw.getTop());
views.get("p3_pm").vw.setWidth((int)(1d*width/4d));
views.get("p3_pm").vw.setLeft((int)((views.get("p2_pm").vw.getLeft())+(views.get("p2_pm").vw.getWidth())+(0.02d*width)));
views.get("p3_pm").vw.setHeight(views.get("p3_pm").vw.getWidth());

// The second row reuses the columns and sizes of the first row and sits 2% of the height below it.
views.get("p4_pm").vw.setTop((int)((views.get("p1_pm").vw.getTop())+(views.get("p1_pm").vw.getHeight())+(0.02d*height)));
views.get("p4_pm").vw.setLeft(views.get("p1_pm").vw.getLeft());
views.get("p4_pm").vw.setWidth((views.get("p1_pm").vw.getWidth()));
views.get("p4_pm").vw.setHeight((views.get("p1_pm").vw.getHeight()));

views.get("p5_pm").vw.setTop(views.get("p4_pm").vw.getTop());
views.get("p5_pm").vw.setLeft(views.get("p2_pm").vw.getLeft());
views.get("p5_pm").vw.setWidth((views.get("p2_pm").vw.getWidth()));
views.get("p5_pm").vw.setHeight((views.get("p2_pm").vw.getHeight()));

views.get("p6_pm").vw.setTop(views.get("p4_pm").vw.getTop());
views.get("p6_pm").vw.setLeft(views.get("p3_pm").vw.getLeft());
views.get("p6_pm").vw.setWidth((views.get("p3_pm").vw.getWidth()));
views.get("p6_pm").vw.setHeight((views.get("p3_pm").vw.getHeight()));

// The play button is a square 15% of the width, centered in p2; its left and top are measured from
// the panel's origin, not from the screen.
views.get("bt_play_pm").vw.setWidth((int)(0.15d*width));
views.get("bt_play_pm").vw.setHeight(views.get("bt_play_pm").vw.getWidth());
views.get("bt_play_pm").vw.setTop((int)(((views.get("p2_pm").vw.getHeight())/2d)-(((views.get("bt_play_pm").vw.getHeight()))/2d)));
views.get("bt_play_pm").vw.setLeft((int)(((views.get("p2_pm").vw.getWidth())/2d)-(((views.get("bt_play_pm").vw.getWidth()))/2d)));

views.get("bt_share_pm").vw.setWidth((int)(0.12d*width));
views.get("bt_share_pm").vw.setHeight(views.get("bt_share_pm").vw.getWidth());
views.get("bt_share_pm").vw.setLeft((int)(((views.get("p3_pm").vw.getWidth())/2d)-(((views.get("bt_share_pm").vw.getWidth()))/2d)));
// The button and a caption 5% of the height tall are centered together as one block. With a 250
// panel, a 120 button and height 2000: 125 - (120+100)/2 = 15, so the caption begins at 135 and
// ends at 235.
views.get("bt_share_pm").vw.setTop((int)(((views.get("p3_pm").vw.getHeight())/2d)-(((views.get("bt_share_pm").vw.getHeight())+(0.05d*height))/2d)));

// The caption sits directly under the button and spans the panel's width, so its centered left
// works out to 0.
views.get("lbl_share_pm").vw.setTop((int)((views.get("bt_share_pm").vw.getTop())+(views.get("bt_share_pm").vw.getHeight())));
views.get("lbl_share_pm").vw.setWidth((views.get("p3_pm").vw.getWidth()));
views.get("lbl_share_pm").vw.setHeight((int)(0.05d*height));
views.get("lbl_share_pm").vw.setLeft((int)(((views.get("p3_pm").vw.getWidth())/2d)-(((views.get("lbl_share_pm").vw.getWidth()))/2d)));

// The favourite, sms, ring and alarm buttons copy the share button's size and the same
// button-plus-caption centering in their own panels.
views.get("bt_fav_pm").vw.setWidth((views.get("bt_share_pm").vw.getWidth()));
views.get("bt_fav_pm").vw.setHeight(views.get("bt_fav_pm").vw.getWidth());
views.get("bt_fav_pm").vw.setLeft((int)(((views.get("p1_pm").vw.getWidth())/2d)-(((views.get("bt_fav_pm").vw.getWidth()))/2d)));
views.get("bt_fav_pm").vw.setTop((int)(((views.get("p1_pm").vw.getHeight())/2d)-(((views.get("bt_fav_pm").vw.getHeight())+(0.05d*height))/2d)));

views.get("lbl_fav_pm").vw.setTop((int)((views.get("bt_fav_pm").vw.getTop())+(views.get("bt_fav_pm").vw.getHeight())));
views.get("lbl_fav_pm").vw.setWidth((views.get("p1_pm").vw.getWidth()));
views.get("lbl_fav_pm").vw.setHeight((int)(0.05d*height));
views.get("lbl_fav_pm").vw.setLeft((int)(((views.get("p1_pm").vw.getWidth())/2d)-(((views.get("lbl_fav_pm").vw.getWidth()))/2d)));

views.get("bt_sms_pm").vw.setWidth((views.get("bt_share_pm").vw.getWidth()));
// The height comes from the share button's width, which equals its own width because the share
// button is square.
views.get("bt_sms_pm").vw.setHeight(views.get("bt_share_pm").vw.getWidth());
views.get("bt_sms_pm").vw.setLeft((int)(((views.get("p4_pm").vw.getWidth())/2d)-(((views.get("bt_sms_pm").vw.getWidth()))/2d)));
views.get("bt_sms_pm").vw.setTop((int)(((views.get("p4_pm").vw.getHeight())/2d)-(((views.get("bt_sms_pm").vw.getHeight())+(0.05d*height))/2d)));

views.get("lbl_sms_pm").vw.setTop((int)((views.get("bt_sms_pm").vw.getTop())+(views.get("bt_sms_pm").vw.getHeight())));
views.get("lbl_sms_pm").vw.setWidth((views.get("p4_pm").vw.getWidth()));
// The height is copied from lbl_fav_pm, so that caption must be sized before this one.
views.get("lbl_sms_pm").vw.setHeight((views.get("lbl_fav_pm").vw.getHeight()));
views.get("lbl_sms_pm").vw.setLeft((int)(((views.get("p4_pm").vw.getWidth())/2d)-(((views.get("lbl_sms_pm").vw.getWidth()))/2d)));

views.get("bt_ring_pm").vw.setWidth((views.get("bt_share_pm").vw.getWidth()));
views.get("bt_ring_pm").vw.setHeight(views.get("bt_ring_pm").vw.getWidth());
views.get("bt_ring_pm").vw.setLeft((int)(((views.get("p5_pm").vw.getWidth())/2d)-(((views.get("bt_ring_pm").vw.getWidth()))/2d)));
views.get("bt_ring_pm").vw.setTop((int)(((views.get("p5_pm").vw.getHeight())/2d)-(((views.get("bt_ring_pm").vw.getHeight())+(0.05d*height))/2d)));

views.get("lbl_ring_pm").vw.setTop((int)((views.get("bt_ring_pm").vw.getTop())+(views.get("bt_ring_pm").vw.getHeight())));
views.get("lbl_ring_pm").vw.setWidth((views.get("p4_pm").vw.getWidth()));
views.get("lbl_ring_pm").vw.setHeight((views.get("lbl_fav_pm").vw.getHeight()));
// The width and left come from p4_pm and lbl_sms_pm, which have the same width as p5_pm, so the
// caption still spans its panel from left 0.
views.get("lbl_ring_pm").vw.setLeft((int)(((views.get("p4_pm").vw.getWidth())/2d)-(((views.get("lbl_sms_pm").vw.getWidth()))/2d)));

views.get("bt_alarm_pm").vw.setWidth((views.get("bt_share_pm").vw.getWidth()));
views.get("bt_alarm_pm").vw.setHeight(views.get("bt_alarm_pm").vw.getWidth());
views.get("bt_alarm_pm").vw.setLeft((int)(((views.get("p6_pm").vw.getWidth())/2d)-(((views.get("bt_alarm_pm").vw.getWidth()))/2d)));
views.get("bt_alarm_pm").vw.setTop((int)(((views.get("p6_pm").vw.getHeight())/2d)-(((views.get("bt_alarm_pm").vw.getHeight())+(0.05d*height))/2d)));

views.get("lbl_alarm_pm").vw.setTop((int)((views.get("bt_alarm_pm").vw.getTop())+(views.get("bt_alarm_pm").vw.getHeight())));
views.get("lbl_alarm_pm").vw.setWidth((views.get("p6_pm").vw.getWidth()));
views.get("lbl_alarm_pm").vw.setHeight((views.get("lbl_fav_pm").vw.getHeight()));
views.get("lbl_alarm_pm").vw.setLeft((int)(((views.get("p6_pm").vw.getWidth())/2d)-(((views.get("lbl_alarm_pm").vw.getWidth()))/2d)));
}
}
