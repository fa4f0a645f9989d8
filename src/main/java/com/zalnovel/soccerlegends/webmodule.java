/*
 * Shows an HTML snippet in a web view, taken from a static field on main when the activity is
 * created. Like the other activities it posts WaitForLayout from onCreate and waits in 5 ms steps
 * for a measured layout. It then raises globals, which creates the web view wrapper, and
 * activity_create, which loads the layout and the HTML into it.
 */
package com.zalnovel.soccerlegends;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class webmodule extends Activity implements B4AActivity{
	public static webmodule mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return webmodule.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process BA outlives instances; only the first creation builds it and loads its subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.webmodule");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (mostCurrent == null || mostCurrent.activityBA != null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			mostCurrent.activityBA = new BA(mostCurrent, mostCurrent.layout, processBA, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.webmodule");
			// A weak reference, so the shared BA does not pin this activity in memory.
			processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(mostCurrent.activityBA);
			mostCurrent._activity = new ActivityWrapper(mostCurrent.activityBA, "activity");
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
			processBA.raiseEvent2(null, true, "activity_create", false, true);
		}
	}

public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
// Shows the YouTube link that main built for the player.
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("weblayout",mostCurrent.activityBA);
// Reads the field at create time, so the page shows whatever main stored before starting this
// activity; a later change shows only in a new instance.
mostCurrent._webview1.LoadHtml(main._youtubehtml);
return "";
}
}
