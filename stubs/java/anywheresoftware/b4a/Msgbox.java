// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a;

/** Modal dialogs; this project shows none, so there is nothing to dismiss. */
public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeAll) {
	}
}
