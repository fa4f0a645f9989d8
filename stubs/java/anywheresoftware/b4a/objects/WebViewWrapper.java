// Stand-in for B4A's runtime (not on any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}
}
