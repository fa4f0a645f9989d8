// Stand-in for B4A's Phone library (not on any registry): written from this project's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	/** Sets the orientation of the process's current activity. */
	public static void SetScreenOrientation(BA ba, int orientation) {
		ba.sharedProcessBA.activityBA.get().activity.setRequestedOrientation(orientation);
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static class PhoneId {
		public static String GetLine1Number() {
			return ((TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		}
	}
}
