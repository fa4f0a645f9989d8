// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends ViewWrapper<android.widget.Button> {
}
