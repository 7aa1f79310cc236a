package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** The runtime rules every job rests on: Sleep, Wait For, CallSubDelayed, events of a paused activity. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /** main's checklist plays its guide voice after a Sleep of 300 ms on the first open. */
    @Test
    public void sleepResumesOnlyAfterItsTime() {
        Host host = new Host();
        main m = host.launch(4000);
        host.tapAt(37, 47);
        assertTrue(m._pnlchecklist.getVisible());
        assertFalse(m._mpguidevoice.IsPlaying());
        // At 250 ms the 300 ms Sleep has not yet run out; by 350 ms it has.
        host.run(250);
        assertFalse(m._mpguidevoice.IsPlaying());
        host.run(100);
        assertTrue(m._mpguidevoice.IsPlaying());
    }

    /** A module of the test: its subs are found by name, as the game's are. */
    public static class Probe {
        /**
         * Static and shared between tests, so the test clears it before use.
         */
        static final List<Object> calls = new ArrayList<>();

        public static void _done(String value) {
            calls.add(value);
        }
    }

    private static class Waiting extends BA.ResumableSub {
        final List<Object[]> resumes = new ArrayList<>();

        @Override
        public void resume(BA ba, Object[] result) {
            resumes.add(result);
        }
    }

    /** No game sub waits on two senders of one event, so a module of the test does. */
    @Test
    public void waitForResumesOnTheAwaitedEventFromItsSenderOnly() {
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "", Probe.class.getName());
        // Registers Probe's subs, so raiseEvent finds "_done" by name.
        ba.loadHtSubs(Probe.class);
        Probe.calls.clear();
        Object awaited = new Object(), other = new Object();
        Waiting rsub = new Waiting();
        Common.WaitFor("done", ba, rsub, awaited);
        idle();
        assertEquals(0, rsub.resumes.size());
        // An event from another sender goes to the sub, not to the waiter; an event of another
        // name from the awaited sender reaches neither.
        ba.raiseEvent(other, "done", "other");
        ba.raiseEvent(awaited, "ready", "awaited");
        idle();
        assertEquals(0, rsub.resumes.size());
        assertEquals(List.of("other"), Probe.calls);
        ba.raiseEvent(awaited, "done", "awaited");
        idle();
        assertEquals(1, rsub.resumes.size());
        // The resumed sub receives the event's parameters as its result.
        assertArrayEquals(new Object[]{"awaited"}, rsub.resumes.get(0));
        assertEquals(List.of("other"), Probe.calls);
        // Wait For resumes only once; after that, the same event goes to the sub again.
        ba.raiseEvent(awaited, "done", "again");
        idle();
        assertEquals(1, rsub.resumes.size());
        assertEquals(List.of("other", "again"), Probe.calls);
    }

    /** main's way to ask for the ad type: CallSubDelayed2 to checkavailableadtype, which is not running. */
    @Test
    public void callSubDelayedToAServiceNotRunningCreatesItThenCallsTheSub() throws Exception {
        // No context is registered, so every request to this server gets a 404.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Host host = new Host();
            host.launch(4000);
            assertNull(host.service(checkavailableadtype.class));
            Map map = new Map();
            map.Initialize();
            map.Put("CheckAvailableAd", "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.txt");
            Common.CallSubDelayed2(main.processBA, checkavailableadtype.getObject(), "Download", map);
            // CallSubDelayed2 queues the call; nothing starts until the looper runs.
            assertNull(host.service(checkavailableadtype.class));
            host.run(0);
            assertNotNull(host.service(checkavailableadtype.class));
            // Service_Create clears the task map, so the task is there only when Download ran after it.
            assertTrue(checkavailableadtype._tasks.ContainsKey("CheckAvailableAd"));
            // The server has no such file: the job fails and the ad type stays.
            long end = System.currentTimeMillis() + 20000;
            // Up to 20 s of real time for the download to fail and the task to leave the map.
            while (checkavailableadtype._ongoingtasks.getSize() > 0) {
                assertTrue("no answer", System.currentTimeMillis() < end);
                Thread.sleep(5);
                host.run(10);
            }
            // The failed job leaves the ad type at 1.
            assertEquals(1, main._intadtype);
        } finally {
            server.stop(0);
        }
    }

    /** A tap that reaches main while a section covers it starts nothing; the same tap on main does. */
    @Test
    public void anEventRaisedOnAPausedActivityIsNotDelivered() {
        Host host = new Host();
        main m = host.launch(4000);
        host.tap(m._btmain[0].getObject());
        assertTrue(host.current() instanceof meatsection);
        View fruit = m._btmain[1].getObject();
        // While meatsection is in front, main is paused, so this click must open nothing.
        fruit.performClick();
        host.run(500);
        assertTrue(host.current() instanceof meatsection);
        host.back();
        host.run(500);
        assertTrue(host.current() instanceof main);
        fruit.performClick();
        // The same click on the resumed main opens its section.
        host.run(0);
        assertTrue(host.current() instanceof fruitsection);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
