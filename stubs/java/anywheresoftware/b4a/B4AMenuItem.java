// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a;

/** A menu item added with Activity.AddMenuItem. */
public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
