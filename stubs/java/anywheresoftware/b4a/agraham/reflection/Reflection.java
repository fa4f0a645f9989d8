// Stand-in for the B4A Reflection library (not on any registry): written from this project's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

/** Reads fields and runs methods of Target by name. */
public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	/** The BA of the process's current activity. */
	public BA GetActivityBA(BA ba) {
		return ba.sharedProcessBA.activityBA.get();
	}

	public Object GetField(String field) throws Exception {
		Field f = Target.getClass().getDeclaredField(field);
		f.setAccessible(true);
		return f.get(Target);
	}

	/** Runs the method whose parameter types are named by types. */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] parameterTypes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			parameterTypes[i] = Class.forName(types[i]);
		return Target.getClass().getMethod(method, parameterTypes).invoke(Target, args);
	}
}
