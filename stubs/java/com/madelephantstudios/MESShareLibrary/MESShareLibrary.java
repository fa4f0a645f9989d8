// Stand-in for a third-party B4A share library (not on any registry): shares a file with ACTION_SEND.
package com.madelephantstudios.MESShareLibrary;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class MESShareLibrary {
	/** Opens the chooser to send the file at uri, of the given MIME type, with a subject and a text. */
	public void sharebinary(BA ba, String uri, String type, String subject, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType(type);
		send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		ba.context.startActivity(Intent.createChooser(send, subject));
	}
}
