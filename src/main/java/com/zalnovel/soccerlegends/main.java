/*
 * Runs the app's main screen on the B4A runtime. The Android lifecycle callbacks create a
 * process-wide BA once and a per-activity BA after the first layout pass. They then raise named
 * events such as activity_create, activity_resume, activity_pause and key events, which the
 * underscore-prefixed static methods below handle. These handlers share state through the static
 * mostCurrent instance and static fields: button clicks start HTTP jobs, and _jobdone receives the
 * results, updates labels and images, caches downloaded pictures under the SoccerLegends folder of
 * external storage and starts the other screens. Process globals are initialized before the
 * per-activity globals, and _globals creates the view and job objects that _activity_create then
 * uses.
 */
package com.zalnovel.soccerlegends;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Full-screen activity without a title bar; menu items registered through addMenuItem become its
 * options-menu entries.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and the static handlers and runnables read it, so they see null while the activity is
	 * paused.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has sized the layout; each onCreate resets it so the new instance
	 * waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA or finishes an earlier instance, and it is passed to
	 * activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-level globals of the listed modules are set
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next non-first onCreate
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress; null means not looked up yet, so the
     * lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	public static Class<?> getObject() {
		return  main.class;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
			android.content.Intent data) {
		// Results of activities started through the runtime go to the process BA, which outlives
		// individual activity instances.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process BA is built once per process and loads the event subs of this class. Later
        // instances reuse it and finish an older paused instance that is still alive, so it does
        // not linger behind the new one.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.main");
			processBA.loadHtSubs(this.getClass());
	        // Device density is handed to BALayout so layout units scale to the screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView, or Android throws; the window flags match
        // the fullScreen and includeTitle constants.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // The shared activity BA reference stays cleared until afterFirstLayout builds a new one,
        // so nothing reaches the previous instance's BA in the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size yet in onCreate, so WaitForLayout is polled every 5 ms until they do.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a width, then pins its layout params to the measured size
	 * and hands over to afterFirstLayout. It stops without action when a pass already finished or
	 * the activity was paused (mostCurrent null).
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable re-posts itself
			// for another try after 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, runs the globals, then raises activity_create
	 * followed by activity_resume. It returns early when another instance has become current,
	 * since events for a stale instance would act on the wrong views.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zalnovel.soccerlegends", "com.zalnovel.soccerlegends.main");
        
        
		// Held weakly, so the process BA does not keep this activity reachable through this
		// reference.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE for every instance, and
        // the activity wrapper is rebuilt for the shell.
        if (BA.shellMode) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zalnovel.soccerlegends.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process; activity globals run on every create, so each
        // instance gets fresh view and job objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first activity_create, so later instances see false. The
		// mostCurrent check repeats because activity_create runs user code; if that led to
		// onPause, mostCurrent is null and resume is skipped.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        
        // invalidateOptionsMenu exists only from API 11, so it is looked up by reflection; a
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	/**
	 * Items are kept in registration order in a lazily created list and become menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were registered tells Android not to show a menu.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    // setShowAsAction is also API 11+ and is called by reflection; only items
                    // flagged addToBar request a place in the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's locale, so an item named "Save"
            // raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
	}
    /**
     * Raises the item's event name plus "_click", with the item's title as the sender, and reports
     * the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
    @Override 
	 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Runs the activity_keypress handler; kc carries the key code when the call is posted to the
     * handler instead of made directly.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. A false result on Back finishes the
			// activity; on other keys it returns false, so onKeyDown passes the key on to the
			// default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode); 
	    	if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
    	
    }
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	if (onKeySubExist == null)
    		onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		// On API 18 and later, Back is reported as consumed at once and the handler runs from
    		// the message queue; if it returns false, runDirectly finishes the activity there.
    		if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.kc = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys, and Back on older APIs, are handled synchronously; only a consumed
    			// key skips super.onKeyDown.
    			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
    			if (res)
    				return true;
    		}
			
    	}
		return super.onKeyDown(keyCode, event);
	}
    @Override
   public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
   	// Same lazy lookup as onKeyDown; a null or true result from activity_keyup consumes the key.
   	if (onKeyUpSubExist == null)
   		onKeyUpSubExist = processBA.subExists("activity_keyup");
   	if (onKeyUpSubExist) {
   		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode); 
    	if (res == null || res == true)
    		return true;
   	}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Stores the new intent so later getIntent calls see it; no event is raised.
		this.setIntent(intent);
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is null when the instance pauses before its first layout finished, so there is
        // nothing to pause yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is being finished, as after Back, and
        // false when it only goes to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops pending WaitForLayout and ResumeMessage runnables from acting
        // and lets isAnyActivityVisible count this screen as hidden.
        mostCurrent = null;
        // Only an instance that pauses without finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        previousOne = null;
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first create activityBA is still null and afterFirstLayout raises resume itself,
        // so no resume is posted here.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }      
	}
    /**
     * Posted from onResume to raise activity_resume after onResume returns. It drops the event
     * when the activity it was made for is no longer the current one, and it holds that activity
     * only weakly.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the globals sub, which builds this instance's view and helper objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * The non-short-circuit | evaluates every check; the result is true while any of the four
	 * activities has a current instance.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null | false | webmodule.mostCurrent != null | top30.mostCurrent != null
				| mylegends.mostCurrent != null;
	}
	/**
	 * Runs _process_globals of main and five other modules on the first call only. The flag is set
	 * before the calls, so a failure is not retried, and any exception is rethrown wrapped in an
	 * unchecked RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				_process_globals();
				httputils2service._process_globals();
				imagedownloader._process_globals();
				webmodule._process_globals();
				top30._process_globals();
				mylegends._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialad = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllegend = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplayername = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblplayerno = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblposition = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngetlegend = null;
/**
 * Eight HTTP jobs, one per request type; the job names given in _activity_create decide which case
 * of _jobdone handles each result.
 */
public com.zalnovel.soccerlegends.httpjob _randomlegendjob = null;
public com.zalnovel.soccerlegends.httpjob _registerjob = null;
public com.zalnovel.soccerlegends.httpjob _playerimagejob = null;
public com.zalnovel.soccerlegends.httpjob _flagimagejob = null;
public com.zalnovel.soccerlegends.httpjob _votejob = null;
public com.zalnovel.soccerlegends.httpjob _youtubelistjob = null;
public com.zalnovel.soccerlegends.httpjob _top30job = null;
public com.zalnovel.soccerlegends.httpjob _mylegendjob = null;
public ADR.stringdemo.stringfunctions _stringhelper = null;
public njdude.customprogressbar.customprogressdialog _progressdialog = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _activityreflection = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _canvasreflection = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _screenshotbitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _screenshotcanvas = null;
/**
 * Timestamp-based name recorded by _takescreenshot.
 */
public static String _screenshotfilename = "";
public anywheresoftware.b4a.objects.ButtonWrapper _shareframe = null;
public static long _timestamp = 0L;
public static long _startticks = 0L;
public static String _datestring = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnyoutube = null;
/**
 * Shared by the legend and vote buttons; see _btngetlegend_click for the ad cycle it drives.
 */
public static int _clickcount = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btntop30 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _flag = null;
public static String _youtubehtml = "";
/**
 * Media ids from the jobListYoutube response, split on the same separator as player records;
 * _btnyoutube_click picks one from it.
 */
public static String[] _youtubeids = null;
/**
 * Id of the player on screen, taken from field 9 of the legend record; votes, the image cache and
 * the media list use it.
 */
public static String _playerid = "";
public static String _countrycode = "";
public com.zalnovel.soccerlegends.httputils2service _httpservice = null;
public com.zalnovel.soccerlegends.imagedownloader _imagedownloader = null;
public com.zalnovel.soccerlegends.webmodule _webpage = null;
/**
 * Field 8 of the player record; a nonzero value shows the video button and triggers the media-list
 * request.
 */
public static int _mediacount = 0;
public com.zalnovel.soccerlegends.top30 _top30page = null;
/**
 * The raw response text is stored here before the top30 screen is started, as _mylegendsdata is
 * for mylegends.
 */
public static String _top30data = "";
public com.zalnovel.soccerlegends.mylegends _mylegendspage = null;
public static String _mylegendsdata = "";
// Returns the build serial, or on SDK < 9 or where the serial reads unknown a random id kept in the internal folder.
public static String _getdeviceid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
String _id = "";
int _id_n = 0;
try {
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// SDK_INT and SERIAL are read through reflection. The serial check comes second, so || skips it on
// SDK below 9, where that field does not exist.
if ((int)(BA.ObjectToNumber(_rf.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9 || BA.ObjectToString(_rf.GetStaticField("android.os.Build","SERIAL")).equals(android.os.Build.UNKNOWN)) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
_id = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
// A random number in the given Rnd range is written to "__id" before it is returned, so later
// calls and later launches read the same id.
_id_n = anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),Integer.MAX_VALUE);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_id_n));
_id = BA.NumberToString(_id_n);
 };
 }else {
_id = BA.ObjectToString(_rf.GetStaticField("android.os.Build","SERIAL"));
 };
 } 
       catch (Exception e) {
			// On any failure the toast is shown and "" is returned, so URLs built from this id
			// carry an empty UserID or Udid.
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
_id = "";
 };
return _id;
}
/**
 * Sets up the ad, progress dialog, folder, portrait lock, layout and fonts, and names the HTTP
 * jobs. It then requests the first legend and sends device statistics through _registerjob; any
 * failure lands in one catch that shows the connection toast.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _operator = "";
String _sdk = "";
String _url = "";
try {
// "mwadi" is the event prefix that matches _mwadi_adloaded and _mwadi_adfailedtoload.
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","ADMOB_AD_UNIT_ID");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
mostCurrent._progressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),(double) (-1),(double) (-1),"",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(int) (0),"");
// The folder holds the cached flag and player images and the shared screenshot, so it is created
// before any download.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SoccerLegends");
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
// Layout1 is loaded before the labels are styled.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
// One typeface from assets is applied to all four labels. The initial texts remain until the first
// player record replaces the name, number and position; the LEGEND label keeps its text.
mostCurrent._typeface.setObject((android.graphics.Typeface)(mostCurrent._typeface.LoadFromAssets("CFOldLithography-Regular.ttf")));
mostCurrent._lblplayername.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblplayername.setText("Hugo Sanchez");
mostCurrent._lblplayername.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblplayername.setTextSize((float) (24));
mostCurrent._lblplayername.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lblposition.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblposition.setText("MF");
mostCurrent._lblposition.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblposition.setTextSize((float) (24));
mostCurrent._lblposition.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lblplayerno.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lblplayerno.setText("10");
mostCurrent._lblplayerno.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblplayerno.setTextSize((float) (24));
mostCurrent._lblplayerno.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbllegend.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._lbllegend.setText("LEGEND");
mostCurrent._lbllegend.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbllegend.setTextSize((float) (24));
mostCurrent._lbllegend.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Each name given here is one of the strings _jobdone switches on.
mostCurrent._top30job._initialize(processBA,"jobGetTop30",main.getObject());
mostCurrent._randomlegendjob._initialize(processBA,"jobGetRandomLegend",main.getObject());
mostCurrent._playerimagejob._initialize(processBA,"jobDownloadFile",main.getObject());
mostCurrent._youtubelistjob._initialize(processBA,"jobListYoutube",main.getObject());
mostCurrent._votejob._initialize(processBA,"jobVote",main.getObject());
mostCurrent._flagimagejob._initialize(processBA,"jobDownloadFlagFile",main.getObject());
mostCurrent._registerjob._initialize(processBA,"jobZalnovelKayit",main.getObject());
mostCurrent._mylegendjob._initialize(processBA,"jobGetMyLegend",main.getObject());
// Requests the first legend; this call also counts as the first click in the ad cycle.
_btngetlegend_click();
_operator = anywheresoftware.b4a.phone.Phone.PhoneId.GetLine1Number();
// Occurrence 0 removes the first "+", so "+12345" becomes "12345".
_operator = _replacenthoccurrence(_operator,"+","",(int) (0));
_sdk = BA.NumberToString(anywheresoftware.b4a.phone.Phone.getSdkVersion());
// Only the device model is URL-encoded; the id, SDK number and operator are inserted as they are.
_url = "http://apps.backend.example/Statistics.php?AppName=SoocerLegendsAndroid&Udid="+_getdeviceid()+"&OS="+_sdk+"&Operator="+_operator+"&DeviceType=phone&DeviceName="+java.net.URLEncoder.encode(anywheresoftware.b4a.phone.Phone.getModel(),"UTF-8")+"&Patform=Android";
anywheresoftware.b4a.keywords.Common.Log(_url);
mostCurrent._registerjob._download(_url);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Raised from onPause; nothing is saved here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Raised after create and on each resume; there is nothing to refresh here.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The counter starts at 0. The ninth call raises it to 9, resets it to 1 and reloads the
 * interstitial; from then on every eighth call repeats this, since going from 1 to 9 takes eight
 * increments. _btnyes_click and _btnno_click advance the same counter.
 */
public static String  _btngetlegend_click() throws Exception{
try {
_clickcount = (int) (_clickcount+1);
if (_clickcount>=9) { 
_clickcount = (int) (1);
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
// The response is handled in _jobdone under jobGetRandomLegend, which fills the labels and images.
mostCurrent._randomlegendjob._download2("http://apps.backend.example/FootballLegends/Services.php?Process=Player&UserID="+_getdeviceid(),new String[]{"first key","first value :)","second key","value 2"});
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Requests the user's own votes; _jobdone keeps the text in _mylegendsdata and opens the mylegends
 * screen.
 */
public static String  _btnlove_click() throws Exception{
try {
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._mylegendjob._download("http://apps.backend.example/FootballLegends/Services.php?Process=MyVote&UserID="+_getdeviceid());
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends a vote of -1 for _playerid and advances the shared ad counter; a successful vote makes
 * _jobdone fetch the next legend.
 */
public static String  _btnno_click() throws Exception{
try {
_clickcount = (int) (_clickcount+1);
if (_clickcount>=9) { 
_clickcount = (int) (1);
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._votejob._download2("http://apps.backend.example/FootballLegends/Services.php?Process=Vote&UserID="+_getdeviceid()+"&PlayerID="+_playerid+"&Vote=-1",new String[]{"first key","first value :)","second key","value 2"});
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Takes the screenshot first, then shares the PNG from the SoccerLegends folder as image/png.
 * Unlike the other handlers, its catch also hides the dialog, because _takescreenshot rethrows its
 * failures here.
 */
public static String  _btnshare_click() throws Exception{
com.madelephantstudios.MESShareLibrary.MESShareLibrary _sharelibrary = null;
try {
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
_takescreenshot();
_sharelibrary = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
_sharelibrary.sharebinary(mostCurrent.activityBA,"file:///"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/SoccerLegends/"+"SS.png","image/png","Do you see this?","fds");
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressdialog._hide();
 };
return "";
}
/**
 * _jobdone stores the TopList response in _top30data and starts the top30 screen.
 */
public static String  _btntop30_click() throws Exception{
try {
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._top30job._download2("http://apps.backend.example/FootballLegends/Services.php?Process=TopList&UserID="+_getdeviceid(),new String[]{"first key","first value :)","second key","value 2"});
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sends a vote of 1; the flow is otherwise the same as _btnno_click.
 */
public static String  _btnyes_click() throws Exception{
try {
_clickcount = (int) (_clickcount+1);
if (_clickcount>=9) { 
_clickcount = (int) (1);
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
mostCurrent._progressdialog._show("Loading...",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._votejob._download("http://apps.backend.example/FootballLegends/Services.php?Process=Vote&UserID="+_getdeviceid()+"&PlayerID="+_playerid+"&Vote=1");
mostCurrent._progressdialog._hide();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Picks a media id, wraps it in HTML kept in the public static _youtubehtml, then starts
 * webmodule; any failure shows the short "Error." toast instead of the connection message.
 */
public static String  _btnyoutube_click() throws Exception{
int _index = 0;
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_youtubeids));
try {
_index = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_youtubeids.length);
anywheresoftware.b4a.keywords.Common.Log(_youtubeids[_index]);
_youtubehtml = " <br><br> <br><br><center><A href=\"http://www.youtube.com/?v="+_youtubeids[_index]+"\" target=\"_blank\"><img src=\"http://apps.backend.example/FootballLegends/imgYoutube.png\"</img></A> <br><br><font size=\"3\"> Play with YouTube</font></center>";
anywheresoftware.b4a.keywords.Common.Log(_youtubehtml);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(webmodule.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh wrapper and job objects for this instance. initializeGlobals calls it on every
 * create, so _clickcount, _playerid, _countrycode and _youtubeids start over for each new activity
 * instance.
 */
public static String  _globals() throws Exception{
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._interstitialad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbllegend = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblplayername = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblplayerno = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblposition = new anywheresoftware.b4a.objects.LabelWrapper();
// An empty array, so the length is 0 until a media list arrives.
_youtubeids = new String[(int) (0)];
java.util.Arrays.fill(_youtubeids,"");
_playerid = "";
_countrycode = "";
mostCurrent._btngetlegend = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._randomlegendjob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._registerjob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._playerimagejob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._flagimagejob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._votejob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._youtubelistjob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._top30job = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._mylegendjob = new com.zalnovel.soccerlegends.httpjob();
mostCurrent._stringhelper = new ADR.stringdemo.stringfunctions();
mostCurrent._progressdialog = new njdude.customprogressbar.customprogressdialog();
mostCurrent._activityreflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._canvasreflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._screenshotbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._screenshotcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_timestamp = 0L;
_startticks = 0L;
_datestring = "";
mostCurrent._shareframe = new anywheresoftware.b4a.objects.ButtonWrapper();
_clickcount = (int) (0);
// The string helper is initialized with the process BA right after it is created.
mostCurrent._stringhelper._initialize(processBA);
mostCurrent._btnyoutube = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntop30 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._flag = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Central callback for every job. On success it switches on the job name; on failure it logs and
 * toasts the job's error message. The job is released on every path, including the catch.
 */
public static String  _jobdone(com.zalnovel.soccerlegends.httpjob _job) throws Exception{
String[] _playerfields = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _url = "";
try {
if (_job._success) { 
// Case indices follow the list order: 0 jobZalnovelKayit, 1 jobGetRandomLegend, 2 Job2, 3
// jobListYoutube, 4 jobGetMyLegend, 5 jobDownloadFlagFile, 6 jobDownloadFile, 7 jobGetTop30, 8
// jobVote; a name not in the list matches no case.
switch (BA.switchObjectToInt(_job._jobname,"jobZalnovelKayit","jobGetRandomLegend","Job2","jobListYoutube","jobGetMyLegend","jobDownloadFlagFile","jobDownloadFile","jobGetTop30","jobVote")) {
case 0:
anywheresoftware.b4a.keywords.Common.Log("zooo"+_job._getstring());
 break;
case 1:
case 2:
// indexOf > 0 needs the separator somewhere after the first character; a response without it
// updates nothing and is not even logged.
if (_job._getstring().indexOf("6ge3m")>0) { 
// fields of the player record are separated by "6ge3m"
_playerfields = anywheresoftware.b4a.keywords.Common.Regex.Split("6ge3m",_job._getstring());
// Fields used: 1 name, 2 number, 3 country code, 7 position, 8 media count, 9 player id. A record
// with fewer than ten fields throws here and ends in the catch's toast.
mostCurrent._lblplayername.setText(_playerfields[(int) (1)]);
_playerid = _playerfields[(int) (9)];
mostCurrent._lblplayerno.setText(_playerfields[(int) (2)]);
mostCurrent._lblposition.setText(_playerfields[(int) (7)]);
// The count is parsed as a double and truncated, so "3" and "3.0" both give 3.
_mediacount = (int) (Double.parseDouble(_playerfields[(int) (8)]));
_countrycode = _playerfields[(int) (3)];
// The flag is loaded from the cache file when present and downloaded otherwise; case 5 then stores
// the download.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_countrycode))) { 
mostCurrent._screenshotbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._screenshotbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_countrycode));
mostCurrent._flag.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._screenshotbitmap.getObject()));
 }else {
mostCurrent._flagimagejob._download("http://apps.backend.example/FootballLegends/images/flags/"+_countrycode+".png");
 };
// With a cached player image the media list is requested here; otherwise case 6 requests it after
// the download. Either way it is requested when the media count is nonzero.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_playerid))) { 
mostCurrent._screenshotbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._screenshotbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_playerid));
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._screenshotbitmap.getObject()));
if (_mediacount!=0) { 
mostCurrent._youtubelistjob._download("http://apps.backend.example/FootballLegends/Services.php?Process=Medias&PlayerID="+_playerid);
mostCurrent._btnyoutube.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnyoutube.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._playerimagejob._download("http://apps.backend.example/FootballLegends/images/players/"+_playerid+".png");
 };
anywheresoftware.b4a.keywords.Common.Log(_job._getstring());
 };
 break;
case 3:
// Replaces the previous id list.
_youtubeids = anywheresoftware.b4a.keywords.Common.Regex.Split("6ge3m",_job._getstring());
 break;
case 4:
_mylegendsdata = _job._getstring();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mylegends.getObject()));
 break;
case 5:
// The flag is shown first and then written to the cache under the country code, so the next record
// with that code skips the download.
mostCurrent._flag.SetBackgroundImage((android.graphics.Bitmap)(_job._getbitmap().getObject()));
// False opens the file for overwriting rather than appending.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_countrycode),anywheresoftware.b4a.keywords.Common.False);
_job._getbitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
 break;
case 6:
// Same caching as the flag, keyed by player id instead of country code.
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(_job._getbitmap().getObject()));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_cachedimagepath(_playerid),anywheresoftware.b4a.keywords.Common.False);
_job._getbitmap().WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
if (_mediacount!=0) { 
_url = "http://apps.backend.example/FootballLegends/Services.php?Process=Medias&PlayerID="+_playerid;
anywheresoftware.b4a.keywords.Common.Log("");
mostCurrent._youtubelistjob._download(_url);
mostCurrent._btnyoutube.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btnyoutube.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 break;
case 7:
_top30data = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log(_job._getstring());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(top30.getObject()));
 break;
case 8:
// After a vote the next legend is requested; this also advances the ad counter.
_btngetlegend_click();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Thank you for your vote.",anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error: "+_job._errormessage,anywheresoftware.b4a.keywords.Common.True);
 };
_job._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
// On failure the cache stream is closed before the job is released.
if (_out != null) _out.Close();
_job._release();
 };
return "";
}
public static String  _mwadi_adfailedtoload(String _adunit) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.Log("failed to load ad: "+_adunit);
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _mwadi_adloaded() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.Log("ad loaded");
// Shows the interstitial once it has loaded and its Status equals 2; LoadAd is called from
// _activity_create and on each ad cycle.
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.ToastMessageShow("Well, this is embarrassing. Soccer Legends is having trouble downloading data. This is usually caused by a internet connection problem. Please check internet connection",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Process-level statics, reset once per process through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_screenshotfilename = "";
_youtubehtml = "";
_mediacount = 0;
_top30data = "";
_mylegendsdata = "";
return "";
}
// Replaces the (occurrence+1)-th match of find in input; returns input unchanged if there are fewer matches.
public static String  _replacenthoccurrence(String _input,String _find,String _replace,int _occurrence) throws Exception{
int _searchfrom = 0;
int _index = 0;
int _occ = 0;
// Starting at -1 makes the first search begin at index 0; each later search starts one past the
// previous match.
_searchfrom = (int) (-1);
_index = 0;
_occ = (int) (0);
// Example with "a+b+c", find "+", occurrence 1: the first pass finds index 1, the second finds
// index 3, and _occ becomes 2, ending the loop, so the result is "a+b" + replace + "c".
while (_occ<=_occurrence) {
_searchfrom = (int) (_searchfrom+1);
_index = _input.indexOf(_find,_searchfrom);
if (_index==-1) { 
return _input;};
_searchfrom = _index;
_occ = (int) (_occ+1);
 }
;
// The replacement is spliced in place of the match at _index.
return _input.substring((int) (0),_index)+_replace+_input.substring((int) (_index+_find.length()));
}
// Relative path of a cached image in the SoccerLegends folder; the name must not lead outside that folder.
private static String _cachedimagepath(String _name) throws java.io.IOException{
// Both paths are made canonical, resolving ".." and links, before they are compared.
java.io.File _base = new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SoccerLegends").getCanonicalFile();
java.io.File _target = new java.io.File(_base,_name+".png").getCanonicalFile();
// A name "ab" resolves to SoccerLegends/ab.png inside the base and passes; "../x" resolves outside
// it and throws IOException, which the callers' catch turns into a toast.
if (!_target.getPath().startsWith(_base.getPath()+java.io.File.separator)) {
throw new java.io.IOException("Invalid image name: "+_name);
}
// The path is relative to getDirRootExternal, which is how the callers pass it to File.Exists and
// OpenOutput.
return "SoccerLegends/"+_name+".png";
}
public static String  _takescreenshot() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try {
// setDateFormat changes the runtime's shared date format for later Date calls as well; here it
// produces a compact timestamp string.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyMMddHHmmss");
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_datestring = anywheresoftware.b4a.keywords.Common.DateTime.Date(_timestamp);
// the activity's root view group
mostCurrent._activityreflection.Target = (Object)(mostCurrent._activityreflection.GetActivityBA(processBA));
// The "vg" field of the activity BA is read into the reflector's target.
mostCurrent._activityreflection.Target = mostCurrent._activityreflection.GetField("vg");
// A mutable bitmap the size of the activity receives the drawing.
mostCurrent._screenshotbitmap.InitializeMutable(mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._screenshotcanvas.Initialize2((android.graphics.Bitmap)(mostCurrent._screenshotbitmap.getObject()));
mostCurrent._canvasreflection.Target = (Object)(mostCurrent._screenshotcanvas);
// draw needs an android.graphics.Canvas, so the wrapper's inner "canvas" field is taken through
// reflection.
mostCurrent._canvasreflection.Target = mostCurrent._canvasreflection.GetField("canvas");
// draws the view group onto the bitmap's canvas
mostCurrent._activityreflection.RunMethod4("draw",new Object[]{mostCurrent._canvasreflection.Target},new String[]{"android.graphics.Canvas"});
// The fixed name SS.png is overwritten on each call; _btnshare_click shares that file.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"SoccerLegends/"+"SS.png",anywheresoftware.b4a.keywords.Common.False);
// The quality value is ignored for PNG, which is lossless.
mostCurrent._screenshotbitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG"));
_out.Close();
_screenshotfilename = _datestring+".png";
 } 
       catch (Exception e) {
			// The stream is closed and the exception rethrown, so the caller's catch reports it
			// and hides the dialog.
			processBA.setLastException(e);if (_out != null) _out.Close();
throw e;
 };
return "";
}
}
