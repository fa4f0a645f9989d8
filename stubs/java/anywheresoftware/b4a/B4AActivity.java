// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a;

/** Marks an activity that the B4A runtime drives. */
public interface B4AActivity {
}
