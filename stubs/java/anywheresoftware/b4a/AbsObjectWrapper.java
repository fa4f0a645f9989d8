// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a;

/** Holds the Android object that a B4A type wraps. */
public class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	/**
	 * Null when unset; B4A's own throws instead.
	 */
	public T getObject() {
		return object;
	}
}
