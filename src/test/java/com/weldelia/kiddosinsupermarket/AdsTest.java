/*
 * Robolectric tests for the game's ad downloads, served by a JDK HttpServer on a random loopback
 * port. file() registers a fixed body for each path and records every path requested. A Host
 * launches main and advances time. The tests start the download services with CallSubDelayed2 and
 * a Map whose single key names the request and whose value is the URL. Results are read from
 * main's static fields and from files in the app's files directory: ad-data.txt, poster.webp,
 * voice.mp3 and last_ad.txt. Each test builds a fresh Host per launch, while the files persist
 * between launches.
 */
package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The ad downloads on a local HTTP server: the ad-type check and the poster banner. Nothing asks the ad host. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private HttpServer server;
    private String base;
    /**
     * Synchronised because server handler threads add paths while the test thread reads the list
     * in waitUntil.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void serve() throws Exception {
        // Port 0 lets the OS pick a free port, and base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, so each test's server is gone before the next
        // test starts.
        server.stop(0);
    }

    @Test
    public void adTypeCheckTakesTheNumberTheServerSendsAndKeepsTheTypeOtherwise() throws Exception {
        // One body is a number and one is not, covering both outcomes of parsing the type.
        file("/type4.txt", "4".getBytes(StandardCharsets.UTF_8));
        file("/typeabc.txt", "abc".getBytes(StandardCharsets.UTF_8));
        Host host = new Host();
        host.launch(4000);
        // Offline, main's first start asks the ad host nothing.
        assertNull(host.service(checkavailableadtype.class));
        assertNull(host.service(adverdatadownloader.class));
        // With no check run yet, the ad type stays at its starting value of 1.
        assertEquals(1, main._intadtype);
        checkAdType("/type4.txt");
        waitUntil(host, () -> main._intadtype == 4);
        checkAdType("/typeabc.txt");
        // Waits both for the request to reach the server and for the service's task list to empty.
        // Only then does the unchanged 4 show that "abc" was ignored, rather than not yet
        // processed.
        waitUntil(host, () -> requests.contains("/typeabc.txt") && checkavailableadtype._ongoingtasks.getSize() == 0);
        assertEquals(4, main._intadtype);
    }

    @Test
    public void servedPosterIsStoredFetchedAndShownOnTheNextFirstStart() throws Exception {
        byte[] image = asset("main/splash.webp"), voice = asset("sound/click.mp3");
        file("/poster.webp", image);
        file("/voice.mp3", voice);
        // One day ahead (86,400,000 ms), so the record has not expired on any of the launches
        // below.
        long expires = System.currentTimeMillis() + 86_400_000L;
        // A single-record JSON array whose Download and DownloadVoice URLs point back at this
        // local server. Delay 0 lets the poster show on the very next first start.
        file("/poster.json", ("[{\"Name\":\"promo\",\"ExpireDate\":" + expires + ",\"Link\":\"https://kiddos.example/promo\","
                + "\"Action\":\"Add\",\"Type\":0,\"Delay\":0,\"Position\":1,\"Pause\":0,\"Download\":\"" + base
                + "/poster.webp\",\"DownloadVoice\":\"" + base + "/voice.mp3\"}]").getBytes(StandardCharsets.UTF_8));
        Host host = new Host();
        File dir = host.app.getFilesDir();
        main m = host.launch(4000);
        // The downloads are requested only after the host reports being online.
        host.online();
        Map map = new Map();
        map.Initialize();
        map.Put("UpdateAd", base + "/poster.json");
        adverdatadownloader._targetactivity = main.getObject();
        // The downloader reports back to main through the sub named here.
        adverdatadownloader._callbackfunction = "UpdateAd_";
        Common.CallSubDelayed2(main.processBA, adverdatadownloader.getObject(), "Download", map);
        // Both media files are fetched on real threads, so the test waits for them to land in the
        // files directory.
        waitUntil(host, () -> new File(dir, "poster.webp").exists() && new File(dir, "voice.mp3").exists());
        assertArrayEquals(image, Files.readAllBytes(new File(dir, "poster.webp").toPath()));
        assertArrayEquals(voice, Files.readAllBytes(new File(dir, "voice.mp3").toPath()));
        RandomAccessFile raf = new RandomAccessFile();
        // The final true opens the file read-only. ReadObject(0) reads the record back from the
        // same position 0 that adData writes to.
        raf.Initialize(dir.getPath(), "ad-data.txt", true);
        main._posterdata stored = (main._posterdata) raf.ReadObject(0);
        raf.Close();
        assertEquals("promo", stored.Name);
        assertEquals(expires, stored.ExpireDate);
        assertEquals(base + "/poster.webp", stored.Download);
        // Storing the ad does not show it: the poster panel is first built on a later first start.
        assertFalse(m._pnlposterbanner.IsInitialized());

        // The next first start: the poster slides in after the splash, with its voice; a touch opens its link.
        host = new Host();
        // At this point the poster has not appeared and last_ad.txt has not been written. After
        // 1600 ms more it has slid in.
        m = host.launch(2900);
        assertFalse(m._pnlposterbanner.IsInitialized());
        assertFalse(new File(dir, "last_ad.txt").exists());
        host.run(1600);
        View poster = m._pnlposterbanner.getObject();
        // The poster spans the full decor width from the top edge.
        assertEquals(0, poster.getTop());
        assertEquals(host.current().getWindow().getDecorView().getWidth(), poster.getWidth());
        // last_ad.txt holds the show time in epoch milliseconds, which must lie within a minute of
        // now.
        long shown = Long.parseLong(Files.readString(new File(dir, "last_ad.txt").toPath()));
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 60_000);
        assertTrue(m._mediaposterbanner.IsPlaying());
        host.tap(poster);
        host.run(1100);
        // The most recent external intent is the one the tap produced.
        Intent link = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://kiddos.example/promo", link.getDataString());
        // After 1100 ms the poster has slid out to width 0 and its voice has stopped.
        assertEquals(0, poster.getWidth());
        assertFalse(m._mediaposterbanner.IsPlaying());

        // Back slides an open poster out without opening its link, and main stays.
        host = new Host();
        // This launch runs long enough for the poster to be fully shown when Back is pressed.
        m = host.launch(4500);
        poster = m._pnlposterbanner.getObject();
        assertTrue(poster.getWidth() > 0);
        host.back();
        host.run(1100);
        assertEquals(0, poster.getWidth());
        assertTrue(host.external.isEmpty());
        // Back only closes the poster: main stays current and is not finishing.
        assertSame(m, host.current());
        assertFalse(m.isFinishing());
    }

    @Test
    public void posterIsHeldBackWithinItsDelayAndDeletedOnceExpired() throws Exception {
        Host host = new Host();
        File dir = host.app.getFilesDir();
        File image = new File(dir, "poster.webp");
        Files.write(image.toPath(), asset("main/splash.webp"));
        long now = System.currentTimeMillis();
        // The record has a 2-hour delay, and it was last shown 1 hour (3,600,000 ms) ago. Since 1
        // h is less than 2 h, the poster is held back.
        adData(dir, now + 86_400_000L, 2);
        String lastShown = Long.toString(now - 3_600_000L);
        Files.writeString(new File(dir, "last_ad.txt").toPath(), lastShown);
        main m = host.launch(4500);
        assertFalse(m._pnlposterbanner.IsInitialized());
        assertTrue(image.exists());
        // A held-back poster keeps its image and leaves the last-shown time untouched.
        assertEquals(lastShown, Files.readString(new File(dir, "last_ad.txt").toPath()));

        // Expired one second ago with no delay, so this launch must drop the poster and delete its
        // image instead of showing it.
        adData(dir, now - 1000, 0);
        host = new Host();
        m = host.launch(4500);
        assertFalse(m._pnlposterbanner.IsInitialized());
        assertFalse(image.exists());
        assertEquals(lastShown, Files.readString(new File(dir, "last_ad.txt").toPath()));
    }

    /** The poster record as main's UpdateAd_ stores it in ad-data.txt. */
    private void adData(File dir, long expires, int delayHours) throws Exception {
        main._posterdata data = new main._posterdata();
        data.Initialize();
        data.Name = "promo";
        data.ExpireDate = expires;
        data.Link = "https://kiddos.example/promo";
        data.Action = "Add";
        data.Delay = delayHours;
        data.Position = 1;
        data.Download = base + "/poster.webp";
        RandomAccessFile raf = new RandomAccessFile();
        // false opens the file writable. WriteObject's false is the compress flag, and 0 is the
        // position that the reads use.
        raf.Initialize(dir.getPath(), "ad-data.txt", false);
        raf.WriteObject(data, false, 0);
        raf.Close();
    }

    /** main's call to the ad-type check, with an address on the local server. */
    private void checkAdType(String path) {
        Map map = new Map();
        map.Initialize();
        map.Put("CheckAvailableAd", base + path);
        // Queues the service's Download sub on main's process BA, the same way main starts the
        // check.
        Common.CallSubDelayed2(main.processBA, checkavailableadtype.getObject(), "Download", map);
    }

    private void file(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The path is recorded before responding, so finding it in requests proves that the
            // request reached the server.
            requests.add(exchange.getRequestURI().getPath());
            // The exact body length is sent as the content length, and the stream is closed so the
            // response completes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private static byte[] asset(String name) throws Exception {
        // Served bytes come from the bundled assets, so the stored files can be compared byte for
        // byte.
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return in.readAllBytes();
        }
    }

    /** The downloads run on real threads: let simulated time pass until they are done. */
    private static void waitUntil(Host host, BooleanSupplier done) throws InterruptedException {
        // A 20 s real-time deadline. Each loop sleeps 5 ms of real time and advances 10 ms of the
        // host's time so the downloads' callbacks can run.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            host.run(10);
        }
    }
}
