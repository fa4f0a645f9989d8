// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Random;
import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;

/** B4A's keywords. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class DateTime {
		private static SimpleDateFormat dateFormat;

		public static void setDateFormat(String pattern) {
			dateFormat = new SimpleDateFormat(pattern, BA.cul);
		}

		public static long getNow() {
			return System.currentTimeMillis();
		}

		/**
		 * Until setDateFormat runs, this stub has no pattern and throws here, unlike B4A, which
		 * starts with a default date format.
		 */
		public static String Date(long ticks) {
			return dateFormat.format(new java.util.Date(ticks));
		}
	}

	public static class Colors {
		public static final int White = Color.WHITE;
		public static final int DarkGray = Color.DKGRAY;
	}

	public static class Gravity {
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A random number from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return random.nextInt(max - min) + min;
	}

	/** A percentage of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}

	/** Raises the sub in the module (its class) on the main thread, after the current message. */
	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					((BA) ((Class<?>) component).getField("processBA").get(null)).raiseEvent(component, sub, argument);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
