/*
 * Stretches imageview1 over the whole screen and lays top30label across the full width as a strip
 * about 6% of the screen tall, placed just under a tenth of the way down.
 */
package com.zalnovel.soccerlegends.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_top30layout {

public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("imageview1").setLeft((int)((0 * width)));
views.get("imageview1").setTop((int)((0 * height)));
views.get("imageview1").setHeight((int)((height * 1.0)));
views.get("imageview1").setWidth((int)((width * 1.0)));
views.get("top30label").setWidth((int)((width * 1.0)));
views.get("top30label").setHeight((int)((0.06093 * height)));
views.get("top30label").setLeft((int)((0.0 * width)));
views.get("top30label").setTop((int)((0.096875 * height)));

}
}
