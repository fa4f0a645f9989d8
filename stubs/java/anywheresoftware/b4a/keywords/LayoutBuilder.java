// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

/** The designer scripts' autoscale rate; the scripts size every view themselves. */
public class LayoutBuilder {
	public static void setScaleRate(double rate) {
	}
}
