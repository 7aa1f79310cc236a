/*
 * Drives the push service through each kind of message it handles and checks what it leaves
 * behind: posted notifications, files in the app's files directory, activities opened and intents
 * sent outside the app. Each test sends intents carrying a title and body through push(), which
 * starts the service and runs the simulated clock. JSON messages are built by json() from the full
 * key set, Base64-encoded. A local HTTP server started in setUp serves the one picture a message
 * may name. Tests that post a picture must call waitForNotifications, because the download does
 * not finish inside push's run.
 */
package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** Push messages as Firebase would hand them to the firebasemessaging service, one kind per test. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * json() writes every one of these keys, so each test message carries the full key set even
     * when a test sets only a few.
     */
    private static final String[] KEYS = {"ID", "Priority", "ContentTitle", "ContentText", "BigContentTitle",
            "SummaryText", "BigPicture", "Ticker", "ContentInfo", "LargeIcon", "AutoCancel", "Action1Title",
            "Action1Tag", "Action2Title", "Action2Tag", "Action3Title", "Action3Tag", "SetCustomLight",
            "CustomVibrate", "Activity", "PushType", "ActivityParameter"};

    private Host host;
    private ShadowNotificationManager notifications;
    private HttpServer server;
    private String site;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.online();
        // The shadow records each posted notification under its ID, so tests can read one back by
        // ID and count what is still shown.
        notifications = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
        // A 40 by 20 PNG; the JSON test checks the width of 40 to prove this exact picture reached
        // the notification.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = ex.getRequestURI().getPath().equals("/pic.png");
            // Only /pic.png exists; any other path gets 404, and a length of -1 sends no body.
            ex.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
            if (found)
                ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port at once for the next test.
        server.stop(0);
    }

    @Test
    public void plainMessageNotifiesAndOpensMain() throws Exception {
        push("Sale", "hello");
        // A plain message has no ID of its own and is posted under ID 1.
        Notification n = notifications.getNotification(1);
        assertEquals("Sale", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        String token = read("fcm_token.dat");
        assertFalse(token.isEmpty());

        // The second plain message reuses ID 1, so it replaces the first notification, and the
        // token written the first time stays unchanged.
        push("Again", "second");
        assertEquals(1, notifications.size());
        assertEquals("Again", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(token, read("fcm_token.dat"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the opened shop fits its texts by measuring them
    public void jsonMessageNotifiesWithPictureAndButtons() throws Exception {
        push("JSON", json("ID", "7", "ContentTitle", "Fresh fruit", "ContentText", "Come and shop", "Ticker", "new",
                "SummaryText", "sum", "BigPicture", site + "/pic.png", "Action1Title", "Open", "Action1Tag",
                "https://example.org/fruit", "Action2Title", "Later", "Action2Tag", "later", "Action3Title", "NoTag",
                "Activity", "awards", "ActivityParameter", "toys"));
        // The notification waits for the picture download, so it appears only after simulated and
        // real time both pass.
        waitForNotifications(1);
        Notification n = notifications.getNotification(7);
        assertEquals("Fresh fruit", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come and shop", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("new", n.extras.getString(Notification.EXTRA_SUB_TEXT));
        Bitmap picture = (Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertEquals(40, picture.getWidth());
        // Action3Title has an empty tag, and only the two titled actions with tags become buttons.
        assertEquals(2, n.actions.length);
        String[] tags = {"https://example.org/fruit", "later"};
        for (int i = 0; i < 2; i++) {
            Intent button = shadowOf(n.actions[i].actionIntent).getSavedIntent();
            assertEquals(notificationlauncher.class.getName(), button.getComponent().getClassName());
            assertEquals(tags[i], button.getStringExtra("tag"));
        }
        // The file name is used exactly as the service writes it.
        assertTrue(new File(host.app.getFilesDir(), "noticication.dat").exists());

        // Tapping the notification opens the activity the message names, with its parameter.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(awards.class.getName(), tap.getComponent().getClassName());
        assertEquals("toys", tap.getStringExtra("Notification_Tag"));
        // Sending the content intent and running the clock lets the named activity come to the
        // front.
        n.contentIntent.send();
        host.run(100);
        assertTrue(host.current() instanceof awards);

        // The link button opens the link and removes the notification.
        n.actions[0].actionIntent.send();
        host.run(100);
        assertEquals(1, host.external.size());
        assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
        assertEquals("https://example.org/fruit", host.external.get(0).getDataString());
        // After the link button, the notification is gone and the launcher service is no longer
        // running.
        assertEquals(0, notifications.size());
        assertNull(host.service(notificationlauncher.class));
    }

    @Test
    public void jsonMessageStylesAndBadMessages() throws Exception {
        // The picture URL returns 404, yet the notification is still posted, with no picture and
        // no buttons.
        push("JSON", json("ID", "8", "ContentTitle", "A", "BigPicture", site + "/missing.png"));
        waitForNotifications(1);
        Notification missing = notifications.getNotification(8);
        assertNotNull(missing);
        assertNull(missing.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(0, missing.actions == null ? 0 : missing.actions.length);

        // With no picture to fetch, this message posts within push's own run, so no wait is
        // needed.
        push("JSON", json("ID", "9", "ContentTitle", "B", "BigContentTitle", "All the long text"));
        assertEquals("All the long text", notifications.getNotification(9).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // A body that is not valid Base64, an ID that is not a number and a Priority that is not a
        // number each post nothing, so only IDs 8 and 9 remain.
        push("JSON", "not*base64");
        push("JSON", json("ID", "ten", "ContentTitle", "C"));
        push("JSON", json("ID", "11", "Priority", "high", "ContentTitle", "D"));
        assertEquals(2, notifications.size());
    }

    @Test
    public void silentMessageOpensLinkOnlyForUnregisteredAfterSixDays() throws Exception {
        String link = "https://example.org/app";
        String limitFile = Base64.getEncoder().encodeToString(link.getBytes(StandardCharsets.UTF_8));
        // The first silent push records FirstRun.dat and opens nothing, and it posts no
        // notification.
        push("SILENT", link);
        assertTrue(new File(host.app.getFilesDir(), "FirstRun.dat").exists());
        assertFalse(new File(host.app.getFilesDir(), limitFile).exists());
        assertEquals(0, host.external.size());
        assertEquals(0, notifications.size());

        // Backdates the first run by 8 days (8 × 86,400,000 = 691,200,000 ms), which is past the
        // six-day limit.
        write("FirstRun.dat", String.valueOf(System.currentTimeMillis() - 8 * 86_400_000L));
        push("SILENT", link);
        assertEquals(1, host.external.size());
        assertEquals(Intent.ACTION_VIEW, host.external.get(0).getAction());
        assertEquals(link, host.external.get(0).getDataString());
        // The limit file is named by the Base64 of the link and marks that link as already opened.
        assertTrue(new File(host.app.getFilesDir(), limitFile).exists());
        // The same link again finds its limit file, so no second intent is sent.
        push("SILENT", link);
        assertEquals(1, host.external.size());

        // A player who bought "remove ads" (reg.dat as cpublic._doregister writes it) gets no link.
        write("reg.dat", "cmVtb3ZlX2Fkcw==\n");
        // A new link has no limit file, so only reg.dat keeps it from opening.
        push("SILENT", "https://example.org/other");
        assertEquals(1, host.external.size());
        assertEquals(0, notifications.size());
    }

    /** Starts the service as Firebase would with a data message, and lets it handle it. */
    private void push(String title, String body) {
        // Firebase data arrives as the "title" and "body" extras; the title picks the kind of
        // message.
        host.app.startService(new Intent(host.app, firebasemessaging.class).putExtra("title", title).putExtra("body", body));
        // Gives the service 100 ms of simulated time to handle the message before the test checks
        // the results.
        host.run(100);
    }

    /** Base64 of a push JSON object with every key present: "" unless given, ID 1 and Priority 0 by default. */
    private static String json(String... pairs) throws Exception {
        JSONObject o = new JSONObject();
        for (String key : KEYS)
            o.put(key, "");
        // Defaults that later pairs may override; for example json("ID", "7") gives ID 7 and
        // Priority 0.
        o.put("ID", "1").put("Priority", "0");
        // Pairs are key then value, so an odd count would index past the end of the array.
        for (int i = 0; i < pairs.length; i += 2)
            o.put(pairs[i], pairs[i + 1]);
        return Base64.getEncoder().encodeToString(o.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The picture download runs on a real thread: let simulated time pass until the notification is posted. */
    private void waitForNotifications(int count) throws InterruptedException {
        // At most 2000 rounds of 10 ms simulated time plus 5 ms real sleep, about 10 seconds of
        // real time, so the download thread can finish.
        for (int i = 0; i < 2000 && notifications.size() < count; i++) {
            host.run(10);
            Thread.sleep(5);
        }
        // Fails if the count was not reached, and also if more notifications were posted than
        // expected.
        assertEquals(count, notifications.size());
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(host.app.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    private void write(String name, String text) throws Exception {
        try (FileWriter w = new FileWriter(new File(host.app.getFilesDir(), name))) {
            w.write(text);
        }
    }
}
