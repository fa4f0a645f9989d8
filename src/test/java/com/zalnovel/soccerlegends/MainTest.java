/*
 * Runs main under Robolectric with native graphics against a local HTTP server from the backend
 * package. Each test starts a fresh server on a free port and points the JVM's HTTP proxy at it,
 * so the app's requests reach that server whatever host their URLs name. Tests click views by
 * resource id and then poll, because jobs run on background threads and report through the main
 * looper. Assertions read main's static fields, the B4A log tag, toasts, and the requests, votes
 * and registrations that the server records.
 */
package com.zalnovel.soccerlegends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Starts main as its host does, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	private Backend backend;
	private main activity;

	@Before
	public void startBackend() throws Exception {
		// Port 0 lets the system pick a free port, which port() then reports.
		backend = new Backend(new InetSocketAddress("127.0.0.1", 0));
		// HttpURLConnection sends plain-HTTP requests through these proxy properties; setting the
		// port to 1 later makes connections fail.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		Application application = RuntimeEnvironment.getApplication();
		// The permission and line number let the app read the phone number, which the registration
		// test expects as its Operator field without the plus sign.
		shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+905551234567");
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Launches main as a new process does, and runs its layout wait up to Activity_Create. */
	private void launch() {
		// Makes main take its first-start path on each launch.
		main.isFirst = true;
		activity = Robolectric.buildActivity(main.class).setup().get();
		// _activity stays null until the posted layout wait has run, so queued tasks are run one
		// at a time until it has.
		while (activity._activity == null)
			shadowOf(Looper.getMainLooper()).runOneTask();
	}

	/** Runs the main looper until the condition holds: jobs finish on a background thread. */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 seconds of wall
		// time. The sleep gives the job thread time, and the looper step runs the queued JobDone
		// calls.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
		assertTrue(condition.getAsBoolean());
	}

	private static File cached(String name) {
		return new File(Environment.getExternalStorageDirectory(), "SoccerLegends/" + name + ".png");
	}

	/** The shown legend's flag and picture are set and cached, and its media list fetched where it has one. */
	private static boolean legendShown() {
		// The media list splits with an empty first element before the first separator, so one id
		// gives a length of 2; a length of 1 or less means the list has not arrived.
		return !main._playerid.isEmpty() && cached(main._countrycode).exists() && cached(main._playerid).exists()
				&& (main._mediacount == 0 || main._youtubeids.length > 1);
	}

	/** The legend records that main has shown: it logs each one. */
	private static long legends() {
		// Each Player answer begins with "OK" and the separator, so this counts legends shown,
		// repeats of the same player included.
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("OK" + Backend.SEP)).count();
	}

	/** Clicks the view and waits for the next legend. */
	private void clickForLegend(String id) throws InterruptedException {
		long shown = legends();
		// Emptying the ids makes legendShown false for a media legend until its new list arrives,
		// so the previous legend's list cannot end the wait early.
		main._youtubeids = new String[0];
		view(id).performClick();
		await(() -> legends() > shown && legendShown());
	}

	private View view(String id) {
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	@Test
	public void startShowsLayout1AndTheFirstLegend() throws Exception {
		// no backend yet, so that no legend replaces the start's labels before they are read
		System.setProperty("http.proxyPort", "1");
		launch();
		View picture = view("imageview1");
		assertEquals(320, activity.layout.getWidth());
		// A 240-wide picture at left 40 in a 320-wide layout is centred: (320 - 240) / 2 = 40.
		assertEquals(240, picture.getWidth());
		assertEquals(240, picture.getHeight());
		assertEquals(40, picture.getLeft());
		String[][] labels = { { "lblplayername", "Hugo Sanchez" }, { "lblposition", "MF" }, { "lblplayerno", "10" },
				{ "lbllegend", "LEGEND" } };
		for (String[] label : labels) {
			TextView text = (TextView) view(label[0]);
			assertEquals(label[1], text.getText().toString());
			assertEquals(activity._typeface.getObject(), text.getTypeface());
			assertEquals(Color.WHITE, text.getCurrentTextColor());
			assertEquals(24f, text.getTextSize(), 0.01f);
			assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		assertTrue(activity._typeface.getObject() != null);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "SoccerLegends").isDirectory());

		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		clickForLegend("btngetlegend");
		View screen = activity.getWindow().getDecorView();
		// Draws the whole window into a bitmap and writes it under target for viewing; nothing
		// asserts on the file.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Clicks the button, then starts the activity that main asked for, as Android would. */
	private <T extends Activity> T open(String button, Class<T> type) throws InterruptedException {
		view(button).performClick();
		// peek leaves the intent queued; get below consumes it, so a later call sees only newer
		// starts.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Robolectric records the start but does not run it, so the activity is built from the
		// same intent; 50 ms of looper time lets its 5 ms layout wait reach activity_create.
		T started = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return started;
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
			rows.add(String.valueOf(adapter.getItem(i)));
		return rows;
	}

	private long requests(String part) {
		return backend.requests.stream().filter(r -> r.contains(part)).count();
	}

	@Test
	public void legendsAreShownCachedAndReusedAndTheDeviceRegistered() throws Exception {
		Map<String, String[]> players = new HashMap<>();
		// Fields are split on "|" with limit -1, so the trailing empty media field of a player
		// without videos is kept and index 5 exists.
		for (String line : Files.readAllLines(Paths.get("stubs/backend/players.txt"))) {
			if (!line.startsWith("#"))
				players.put(line.split("\\|")[0], line.split("\\|", -1));
		}
		launch();
		await(() -> legendShown() && !backend.registrations.isEmpty());
		Map<String, String> registration = backend.registrations.get(0);
		assertEquals(main._getdeviceid(), registration.get("Udid"));
		// the serial reads unknown on this SDK, which every device would share
		assertNotEquals(Build.UNKNOWN, registration.get("Udid"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), registration.get("OS"));
		assertEquals("905551234567", registration.get("Operator"));
		assertEquals(Build.MODEL, registration.get("DeviceName"));

		// ten legends or more of nine players: some come again, and their images from the cache
		boolean withMedia = false, withoutMedia = false;
		// At least 10 rounds and at most 40, continuing past 10 until legends with and without
		// media have both been seen.
		for (int i = 0; i < 40 && (i < 10 || !withMedia || !withoutMedia); i++) {
			if (i > 0)
				clickForLegend("btngetlegend");
			String[] player = players.get(main._playerid);
			assertEquals(player[1], ((TextView) view("lblplayername")).getText().toString());
			assertEquals(player[2], ((TextView) view("lblplayerno")).getText().toString());
			assertEquals(player[4], ((TextView) view("lblposition")).getText().toString());
			assertTrue(view("flag").getBackground() instanceof BitmapDrawable);
			assertTrue(view("imageview1").getBackground() instanceof BitmapDrawable);
			assertTrue(BitmapFactory.decodeFile(cached(player[3]).getPath()) != null);
			assertTrue(BitmapFactory.decodeFile(cached(player[0]).getPath()) != null);
			boolean hasMedia = !player[5].isEmpty();
			assertEquals(hasMedia, view("btnyoutube").getVisibility() == View.VISIBLE);
			withMedia |= hasMedia;
			withoutMedia |= !hasMedia;
			// Exactly one request per image over all rounds: a legend that comes again must have
			// taken both images from the cache.
			assertEquals(1, requests("/images/players/" + player[0] + ".png"));
			assertEquals(1, requests("/images/flags/" + player[3] + ".png"));
		}
	}

	@Test
	public void aFailedDownloadShowsTheError() throws Exception {
		launch();
		await(MainTest::legendShown);
		// Nothing listens on port 1, so the next job fails with a refused connection.
		System.setProperty("http.proxyPort", "1");
		view("btngetlegend").performClick();
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
		assertEquals("Error: java.net.ConnectException: Connection refused", ShadowToast.getTextOfLatestToast());
	}

	private static long adsShown() {
		return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("Interstitial ad asked to show")).count();
	}

	@Test
	public void votesReachTheBackendAndEveryNinthClickShowsAnAd() throws Exception {
		launch();
		// One ad has already been asked for by the time the first legend is shown.
		await(() -> legendShown() && adsShown() == 1);
		String user = main._getdeviceid();
		String liked = main._playerid;
		clickForLegend("btnyes");
		// The server stores 1 for a yes and -1 for a no, keyed by player and then by device id.
		assertEquals(Integer.valueOf(1), backend.votes.get(liked).get(user));
		assertEquals("Thank you for your vote.", ShadowToast.getTextOfLatestToast());
		String disliked = main._playerid;
		clickForLegend("btnno");
		assertEquals(Integer.valueOf(-1), backend.votes.get(disliked).get(user));
		// One Player request at start and one after each successful vote.
		assertEquals(3, requests("Process=Player"));

		// clicks 1 to 5: the start's legend, and each vote with the legend that its success asks for
		for (int click = 6; click <= 8; click++)
			clickForLegend("btngetlegend");
		// After click 8 the count is still one; the ninth click below asks for the second.
		assertEquals(1, adsShown());
		clickForLegend("btngetlegend");
		await(() -> adsShown() == 2);
	}

	@Test
	public void top30AndMyLegendsListTheVotes() throws Exception {
		launch();
		await(MainTest::legendShown);
		assertEquals(List.of(), rows(open("btnlove", mylegends.class)._listview1.getObject()));
		assertEquals("MY LEGENDS", mylegends.mostCurrent._top30label.getObject().getText().toString());

		String liked = main._playerid, likedName = ((TextView) view("lblplayername")).getText().toString();
		clickForLegend("btnyes");
		// Players are drawn at random, so clicks go on until a different one is shown.
		while (main._playerid.equals(liked))
			clickForLegend("btngetlegend");
		String dislikedName = ((TextView) view("lblplayername")).getText().toString();
		clickForLegend("btnno");

		top30 top = open("btntop30", top30.class);
		assertEquals("TOP 30", top._top30label.getObject().getText().toString());
		List<String> rows = rows(top._listview1.getObject());
		// All nine players fit in the 30-row limit. Sorting by falling sum puts the one yes (1)
		// first and the one no (-1) last, with the seven unvoted players at 0 between them.
		assertEquals(9, rows.size());
		assertEquals(likedName + " (1)", rows.get(0));
		assertEquals(dislikedName + " (-1)", rows.get(8));
		// Only the player voted yes appears in the user's list; the no vote is left out.
		assertEquals(List.of(likedName + " (1)"), rows(open("btnlove", mylegends.class)._listview1.getObject()));
	}

	@Test
	public void youtubeShowsOneOfThePlayersVideos() throws Exception {
		launch();
		await(MainTest::legendShown);
		// Up to 40 legends until one has media; mediacount then equals the number of ids after the
		// empty first element.
		for (int i = 0; i < 40 && main._mediacount == 0; i++)
			clickForLegend("btngetlegend");
		List<String> ids = Arrays.asList(main._youtubeids).subList(1, main._youtubeids.length);
		assertEquals(main._mediacount, ids.size());
		String html = shadowOf(open("btnyoutube", webmodule.class)._webview1.getObject()).getLastLoadDataWithBaseURL().data;
		// The HTML doubles as the failure message, and it must link one of this player's ids as a
		// ?v= parameter closed by a quote.
		assertTrue(html, ids.stream().anyMatch(id -> html.contains("?v=" + id + "\"")));

		// the answer to a media list with no id
		main._youtubeids = new String[] { "" };
		view("btnyoutube").performClick();
		assertEquals("Error.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareSavesTheScreenAndOffersIt() throws Exception {
		launch();
		await(MainTest::legendShown);
		view("btnshare").performClick();
		String root = Environment.getExternalStorageDirectory().getPath();
		Bitmap shot = BitmapFactory.decodeFile(root + "/SoccerLegends/SS.png");
		assertEquals(activity.layout.getWidth(), shot.getWidth());
		assertEquals(activity.layout.getHeight(), shot.getHeight());
		// One pixel at half the 320 width, near the top, must have the expected colour, so the
		// saved image holds drawn content.
		assertEquals(0xFF1B5E20, shot.getPixel(160, 30));

		// The app offers the file through a chooser that wraps a send intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.parse("file:///" + root + "/SoccerLegends/SS.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Do you see this?", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("fds", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
