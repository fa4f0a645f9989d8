/*
 * Makes webview1 fill the whole parent by setting its left and top to zero and its width and
 * height to the full supplied size.
 */
package com.zalnovel.soccerlegends.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_weblayout {

public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("webview1").setLeft((int)((0 * width)));
views.get("webview1").setTop((int)((0 * height)));
views.get("webview1").setWidth((int)((width * 1.0)));
views.get("webview1").setHeight((int)((height * 1.0)));

}
}
