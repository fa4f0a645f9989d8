// Stand-in for a third-party B4A progress dialog library (not on any registry): shows and hides a dialog.
package njdude.customprogressbar;

import android.app.ProgressDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
	private BA ba;
	private ProgressDialog dialog;

	public String _initialize(BA ba, ActivityWrapper activity, int width, double height, double top, String text,
			int backgroundColor, int style, String image) {
		this.ba = ba;
		return "";
	}

	public String _show(String text, int textColor) {
		dialog = new ProgressDialog(ba.context);
		dialog.setMessage(text);
		dialog.show();
		return "";
	}

	public String _hide() {
		dialog.dismiss();
		return "";
	}
}
