/*
 * Sizes and places named views as fractions of the supplied width and height, so the screen
 * stretches to any display. One static method looks up each view by its lowercase key and sets its
 * width, height, left and top in turn. No state is kept between calls.
 */
package com.zalnovel.soccerlegends.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_layout1 {

/**
 * Every key used below must be in the map: HashMap.get returns null for an absent key, and the
 * chained setter would then throw NullPointerException. Each product is cast to int, which
 * truncates, so with height 1280 a factor of 0.28906 gives 369, not 370.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("imageview2").setWidth((int)((1.0 * width)));
views.get("imageview2").setHeight((int)((1.0 * height)));
views.get("imageview2").setLeft((int)((0 * width)));
views.get("imageview2").setTop((int)((0 * height)));
// Height is taken from width, not height, so this view stays square. With width 720 it is 540 by
// 540 at left 90, leaving 90 pixels on each side, so it is centred.
views.get("imageview1").setWidth((int)((0.75 * width)));
views.get("imageview1").setHeight((int)((0.75 * width)));
views.get("imageview1").setLeft((int)((0.125 * width)));
views.get("imageview1").setTop((int)((0.28906 * height)));
views.get("lblplayername").setWidth((int)((0.53472 * width)));
views.get("lblplayername").setHeight((int)((0.06093 * height)));
views.get("lblplayername").setLeft((int)((0.225 * width)));
views.get("lblplayername").setTop((int)((0.2114 * height)));
views.get("lblposition").setWidth((int)((0.16940000000000002 * width)));
views.get("lblposition").setHeight((int)((0.034300000000000004 * height)));
views.get("lblposition").setLeft((int)((0.41659999999999997 * width)));
views.get("lblposition").setTop((int)((0.1406 * height)));
views.get("lblplayerno").setWidth((int)((0.16940000000000002 * width)));
views.get("lblplayerno").setHeight((int)((0.06093 * height)));
views.get("lblplayerno").setLeft((int)((0.78044 * width)));
views.get("lblplayerno").setTop((int)((0.2114 * height)));
views.get("flag").setWidth((int)((0.0666666 * width)));
views.get("flag").setHeight((int)((0.0375 * height)));
views.get("flag").setLeft((int)((0.10044 * width)));
views.get("flag").setTop((int)((0.2114 * height)));
views.get("lbllegend").setWidth((int)((1.0 * width)));
views.get("lbllegend").setHeight((int)((0.06093 * height)));
views.get("lbllegend").setLeft((int)((0.0 * width)));
views.get("lbllegend").setTop((int)((0.796875 * height)));
// btntop30, btngetlegend and btnlove share size and top. btntop30 starts at 0.16 and btnlove ends
// at 0.84 (0.695556 + 0.144444), so the row is symmetric. btngetlegend is centred at 0.427778 +
// 0.072222 = 0.5.
views.get("btngetlegend").setWidth((int)((0.144444 * width)));
views.get("btngetlegend").setHeight((int)((0.0875 * height)));
views.get("btngetlegend").setLeft((int)((0.427778 * width)));
views.get("btngetlegend").setTop((int)((0.886875 * height)));
views.get("btnyes").setWidth((int)((0.072222 * width)));
views.get("btnyes").setHeight((int)((0.04375 * height)));
views.get("btnyes").setLeft((int)((0.6 * width)));
views.get("btnyes").setTop((int)((0.782875 * height)));
views.get("btnno").setWidth((int)((0.072222 * width)));
views.get("btnno").setHeight((int)((0.04375 * height)));
views.get("btnno").setLeft((int)((0.32777999999999996 * width)));
views.get("btnno").setTop((int)((0.7985 * height)));
views.get("btnshare").setWidth((int)((0.08749950000000001 * width)));
views.get("btnshare").setHeight((int)((0.065625 * height)));
views.get("btnshare").setLeft((int)((0.89 * width)));
views.get("btnshare").setTop((int)((0.02 * height)));
views.get("btnyoutube").setWidth((int)((0.108333 * width)));
views.get("btnyoutube").setHeight((int)((0.065625 * height)));
views.get("btnyoutube").setLeft((int)((0.03 * width)));
views.get("btnyoutube").setTop((int)((0.02 * height)));
views.get("btntop30").setWidth((int)((0.144444 * width)));
views.get("btntop30").setHeight((int)((0.0875 * height)));
views.get("btntop30").setLeft((int)((0.16 * width)));
views.get("btntop30").setTop((int)((0.886875 * height)));
views.get("btnlove").setWidth((int)((0.144444 * width)));
views.get("btnlove").setHeight((int)((0.0875 * height)));
views.get("btnlove").setLeft((int)((0.695556 * width)));
views.get("btnlove").setTop((int)((0.886875 * height)));

}
}
