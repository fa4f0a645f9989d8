// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/** The activity's BALayout. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String name) {
		setObject((BALayout) ba.vg);
	}

	/** Only the B4A debugger's shell mode needs this; BA.shellMode is false. */
	public void reinitializeForShell(BA ba, String name) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Inflates res/layout/(name lower-cased).xml into this activity, keys each view by its id's entry name,
	 * sets the activity's field _(name) and wires (name)_click, then runs the layout's designer script.
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		// This stub inflates an Android XML layout resource, unlike B4A, which reads the layout
		// from a .bal file in the assets.
		Context context = ba.context;
		String layout = layoutFile.toLowerCase(BA.cul);
		ViewGroup inflated = (ViewGroup) LayoutInflater.from(context)
				.inflate(context.getResources().getIdentifier(layout, "layout", context.getPackageName()), null);
		HashMap<String, ViewWrapper<?>> views = new HashMap<String, ViewWrapper<?>>();
		while (inflated.getChildCount() > 0) {
			View view = inflated.getChildAt(0);
			inflated.removeViewAt(0);
			String name = context.getResources().getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper;
			try {
				wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + name).get(ba.activity);
			} catch (NoSuchFieldException e) {
				wrapper = new ViewWrapper<View>();
			}
			wrapper.setObject(view);
			AddView(view, 0, 0, 0, 0);
			views.put(name, wrapper);
			final String event = name + "_click";
			if (ba.subExists(event)) {
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, event);
					}
				});
			}
		}
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
				.getMethod("LS_general", HashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
	}
}
