// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

/** A ListView of single-line rows. */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> rows;

	/**
	 * This stub ignores eventName, so no ItemClick event is raised, unlike B4A.
	 */
	public void Initialize(BA ba, String eventName) {
		rows = new ArrayAdapter<String>(ba.context, android.R.layout.simple_list_item_1);
		setObject(new ListView(ba.context));
		getObject().setAdapter(rows);
	}

	public void AddSingleLine(String text) {
		rows.add(text);
	}
}
