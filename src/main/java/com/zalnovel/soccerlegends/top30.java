/*
 * Shows the top-30 ranking in a list below a label, on the same layout as the user's own list.
 * Startup runs in two stages: onCreate sets up the process BA on first use and posts
 * WaitForLayout, which polls every 5 ms until the root layout is measured. It then creates the
 * activity BA and raises globals followed by activity_create. That order matters because
 * activity_create calls methods on the wrappers that globals creates.
 */
package com.zalnovel.soccerlegends;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class top30 extends Activity implements B4AActivity{
	/**
	 * Points at the latest instance; the static subs and WaitForLayout reach the views only
	 * through it.
	 */
	public static top30 mostCurrent;
	public static BA processBA;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return top30.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.top30");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Deferred because the layout has no size yet during onCreate.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (mostCurrent == null || mostCurrent.activityBA != null)
				return;
			// A width of 0 means the layout is not yet measured: try again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			mostCurrent.activityBA = new BA(mostCurrent, mostCurrent.layout, processBA, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.top30");
			processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(mostCurrent.activityBA);
			mostCurrent._activity = new ActivityWrapper(mostCurrent.activityBA, "activity");
			processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
			processBA.raiseEvent2(null, true, "activity_create", false, true);
		}
	}

public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _top30label = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._top30label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
// Lists main._top30data below the label: a row a line "name 6ge3m vote sum", in the order the backend sent.
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _fields = null;
int _listtop = 0;
mostCurrent._activity.LoadLayout("top30layout",mostCurrent.activityBA);
// The layout is shared, so the heading is set here.
mostCurrent._top30label.setText("TOP 30");
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"listview1");
// Places the list right under the label: top 0 and height 50 give 50, leaving the activity height
// minus 50 for the list.
_listtop = (int) (mostCurrent._top30label.getTop()+mostCurrent._top30label.getHeight());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),(int) (0),_listtop,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_listtop));
for (String _line : anywheresoftware.b4a.keywords.Common.Regex.Split("\n",main._top30data)) {
// Skips lines with no separator or with one at the start, which carry no name.
if (_line.indexOf("6ge3m")>0) { 
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("6ge3m",_line);
// Rows read "name (sum)", so a sum of -1 shows as "Name (-1)".
mostCurrent._listview1.AddSingleLine(_fields[(int) (0)]+" ("+_fields[(int) (1)]+")");
 };
}
return "";
}
}
