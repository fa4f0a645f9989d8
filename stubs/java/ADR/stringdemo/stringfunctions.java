// Stand-in for a third-party B4A string library (not on any registry): only what this project calls.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}
}
