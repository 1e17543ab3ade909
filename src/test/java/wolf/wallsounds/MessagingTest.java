/*
 * Drives the Firebase message receiver as Android would and checks the notification it shows. A
 * loopback HTTP server serves PNG images whose width tells which one was used: 20 px for /img.png
 * and 30 px for /slow.png. The /slow.png response is held back by a latch until the test releases
 * it. shown polls both the main looper and real time, because the image download runs on its own
 * thread and posts its result back to the main looper.
 */
package wolf.wallsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
	private HttpServer server;

	/**
	 * Holds the /slow.png response until counted down; stop also counts it down, so a blocked
	 * handler thread can finish before the server stops.
	 */
	private final CountDownLatch slowImage = new CountDownLatch(1);

	@Before
	public void serveImage() throws Exception {
		// Statics are cleared so that each test starts like a new process.
		Host.newProcess();
		// Port 0 lets the system choose a free port, which send reads back when building the image
		// URL.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/img.png", x -> serve(x, 20));
		server.createContext("/slow.png", x -> {
			try {
				slowImage.await();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			serve(x, 30);
		});
		// A thread pool lets /img.png be served while a /slow.png request is still waiting on the
		// latch.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	private static void serve(HttpExchange x, int width) throws IOException {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// The image is width × 10 px, so the width of the large icon identifies which response was
		// used.
		Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		x.sendResponseHeaders(200, png.size());
		x.getResponseBody().write(png.toByteArray());
		x.close();
	}

	@After
	public void stop() {
		slowImage.countDown();
		server.stop(0);
	}

	/** Sends a message to the receiver as Android would. */
	private void send(String title, String imagePath) {
		// The link is built from the image path, so each message carries its own link and the
		// tests can tell them apart.
		Host.app().sendBroadcast(new Intent(Host.app(), firebasemessaging.class).putExtra("title", title)
				.putExtra("body", "Listen now").putExtra("link", "https://example.com/s" + imagePath)
				.putExtra("img_link", "http://127.0.0.1:" + server.getAddress().getPort() + imagePath).putExtra("pkg", "p"));
	}

	/** Sends a message to the receiver as Android would and waits for its notification. */
	private Notification push(String imagePath) throws Exception {
		send("New sound", imagePath);
		return shown(0);
	}

	/** Waits for notification 1 with a large icon this wide (0: any). */
	private Notification shown(int width) throws Exception {
		NotificationManager nm = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = null;
		// Up to 500 rounds of 10 ms each: every round advances the looper and also sleeps, so the
		// download thread can progress; width 0 accepts the first notification with id 1.
		for (int i = 0; i < 500 && (n == null || width != 0 && largeIconWidth(n) != width); i++) {
			Host.idle(10);
			Thread.sleep(10);
			n = shadowOf(nm).getNotification(1);
		}
		return n;
	}

	private static int largeIconWidth(Notification n) {
		return ((BitmapDrawable) n.getLargeIcon().loadDrawable(Host.app())).getBitmap().getWidth();
	}

	@Test
	public void messageShowsNotificationWithItsImageThatOpensTheLink() throws Exception {
		Notification n = push("/img.png");
		assertEquals("New sound", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Listen now", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(20, largeIconWidth(n));
		// The builder settings the receiver must apply: the "default" channel, number 1, a small
		// badge icon and auto-cancel.
		assertEquals("default", n.getChannelId());
		assertEquals(1, n.number);
		assertEquals(Notification.BADGE_ICON_SMALL, n.getBadgeIconType());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		// The saved intent of the PendingIntent is replayed into firebasemessaging_act, which must
		// start an ACTION_VIEW for this message's link.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("tag2", open.getStringExtra("Notification_Tag"));
		Robolectric.buildActivity(firebasemessaging_act.class, open).setup();
		Intent view = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/s/img.png", view.getDataString());
	}

	@Test
	public void notificationKeepsItsMessageWhenANewerOneArrivesDuringTheDownload() throws Exception {
		// The first message's image is held back, so the second notification appears first; once
		// the latch is released, the first message must show with the 30 px image, and the static
		// link must end as the first message's link.
		send("First", "/slow.png");
		send("Second", "/img.png");
		assertEquals("Second", shown(20).extras.getString(Notification.EXTRA_TITLE));
		slowImage.countDown();
		assertEquals("First", shown(30).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("https://example.com/s/slow.png", firebasemessaging.link);
	}

	@Test
	public void imageThatCannotBeFetchedGivesTheAppIcon() throws Exception {
		// The server has no handler for /missing.png, so the request fails, and the notification
		// must fall back to a 48 px wide icon.
		assertEquals(48, largeIconWidth(push("/missing.png")));
	}

	@Test
	public void tokenRefreshIsLogged() throws Exception {
		// The token refresh arrives as the library's ACTION_TOKEN broadcast, limited to this
		// package; idling once lets the handler log it.
		Host.app().sendBroadcast(new Intent(FirebaseNotificationsService.ACTION_TOKEN).setPackage(Host.app().getPackageName())
				.putExtra("token", "t-42"));
		Host.idle(0);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("TokenRefresh: t-42")));
	}

	@Test
	public void eachTopicIsSubscribed() throws Exception {
		// Process globals are set up first, as they are at launch; an empty array subscribes to
		// nothing, and two names are subscribed in order.
		main.initializeProcessGlobals();
		firebasemessaging._subscribetotopics(new Object[] {});
		assertTrue(firebasemessaging.messageWrapper.topics.isEmpty());
		firebasemessaging._subscribetotopics(new Object[] {"sounds", "wallpapers"});
		assertEquals(Arrays.asList("sounds", "wallpapers"), firebasemessaging.messageWrapper.topics);
	}
}
