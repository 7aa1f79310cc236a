/*
 * Drives the settings screen with Host taps and checks the results two ways: it reads setting.dat
 * and reg.dat in the app's files directory, and it starts a fresh Host to see that stored choices
 * apply on the next launch. Each test launches main and then reaches settings through
 * openSettings, which taps a screen point instead of a view reference. Sound is measured through
 * the Robolectric SoundPool shadow via plays, music through main's media player, and ads through
 * starter._blshowad together with cpublic._isregistered.
 */
package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;

import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.inappbilling3.BillingManager3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

/** Settings, about and the remove-ads purchase, from main's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application's files directory, which holds setting.dat and reg.dat; the relaunches below
     * read back what earlier taps wrote here.
     */
    private final File dir = RuntimeEnvironment.getApplication().getFilesDir();

    @Test
    public void languageIsWrittenOnlyWhenChangedAndReadBackOnANewStart() throws Exception {
        Host host = new Host();
        host.launch(4000);
        setting s = openSettings(host);
        host.tap(s._pnllanguage[0].getObject());
        // Tapping the first flag leaves no file, so choosing the language already in use writes
        // nothing.
        assertFalse(new File(dir, "setting.dat").exists());
        host.tap(s._pnllanguage[1].getObject());
        assertEquals(String.valueOf(starter._lang_english), settings().getProperty("language"));

        // A second Host starts the game again, so starter._intlanguage must now come from
        // setting.dat and not from the earlier tap.
        host = new Host();
        host.launch(4000);
        assertEquals(starter._lang_english, starter._intlanguage);
        s = openSettings(host);
        // The selection frame's left edge lies strictly between the two flags' left edges, which
        // shows it has moved off the first flag.
        int frame = s._imgselectedflag.getLeft();
        assertTrue(frame > s._pnllanguage[0].getLeft() && frame < s._pnllanguage[1].getLeft());
    }

    @Test
    public void soundAndMusicSwitchesSilenceTheGameAndAreKept() throws Exception {
        Host host = new Host();
        main m = host.launch(4000);
        assertTrue(m._mpmusic.IsPlaying());
        host.tap(m._btmain[0].getObject());
        host.run(2000);
        assertTrue(plays(meatsection.mostCurrent._sp) > 0);
        host.back();

        setting s = openSettings(host);
        // Each switch is tapped once; afterwards both keys read "true" in setting.dat and the game
        // is silent: main's music stops and a new meat section plays no sound.
        host.tap(s._pnlsettingitems[1].getObject());
        host.tap(s._pnlsettingitems[0].getObject());
        assertEquals("true", settings().getProperty("sound"));
        assertEquals("true", settings().getProperty("music"));
        host.back();
        assertTrue(host.current() instanceof main);
        assertFalse(m._mpmusic.IsPlaying());
        host.tap(m._btmain[0].getObject());
        host.run(2000);
        assertEquals(0, plays(meatsection.mostCurrent._sp));

        // The relaunch checks that the stored switches apply at start: music is off at once and
        // the section still plays nothing.
        host = new Host();
        m = host.launch(4000);
        assertFalse(m._mpmusic.IsPlaying());
        host.tap(m._btmain[0].getObject());
        host.run(2000);
        assertEquals(0, plays(meatsection.mostCurrent._sp));
    }

    @Test
    public void aboutOpensAndBackClosesIt() {
        Host host = new Host();
        host.launch(4000);
        setting s = openSettings(host);
        host.tap(s._pnlsettingitems[2].getObject());
        host.run(1000);
        assertTrue(host.current() instanceof about);
        host.back();
        assertTrue(host.current() instanceof setting);
    }

    @Test
    public void onlyACompletedRemoveAdsPurchaseRegisters() throws Exception {
        File reg = new File(dir, "reg.dat");
        Host host = new Host();
        host.launch(4000);
        setting s = openSettings(host);
        host.tap(s._pnlsettingitems[3].getObject());
        host.run(1000);
        assertFalse(reg.exists());
        assertTrue(starter._blshowad);

        // A completed purchase of a different product id leaves reg.dat absent and ads on.
        BillingManager3.completePurchaseForTest("another_product");
        host.run(1000);
        assertFalse(reg.exists());
        assertTrue(starter._blshowad);

        // The expected product id is kept encoded in starter._skeyremoveads and is decoded with
        // cpublic._frombase64 before the purchase completes.
        BillingManager3.completePurchaseForTest(cpublic._frombase64(starter.processBA, starter._skeyremoveads));
        host.run(1000);
        assertTrue(cpublic._isregistered(starter.processBA, starter._skeyremoveads));
        assertFalse(starter._blshowad);

        // reg.dat lost (e.g. data cleared): the next start shows ads until settings restore the owned purchase.
        assertTrue(reg.delete());
        host = new Host();
        host.launch(4000);
        assertTrue(starter._blshowad);
        openSettings(host);
        host.run(1000);
        assertTrue(cpublic._isregistered(starter.processBA, starter._skeyremoveads));
        assertFalse(starter._blshowad);
    }

    /** Taps main's settings image (top right corner, placed by main._createui). */
    private static setting openSettings(Host host) {
        // The tap point is given as fractions of the decor view's size, so it scales with the
        // screen.
        View root = host.current().getWindow().getDecorView();
        host.tapAt(root.getWidth() * 0.955f, root.getHeight() * 0.0965f);
        host.run(1000);
        assertTrue(host.current() instanceof setting);
        return setting.mostCurrent;
    }

    private Properties settings() throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(new File(dir, "setting.dat"))) {
            p.load(in);
        }
        return p;
    }

    /** Sounds the section's SoundPool played (Robolectric's shadow records every play). */
    private static int plays(SoundPoolWrapper sp) {
        // Both the wrapper's pool and the shadow's playedSounds list are private, so they are read
        // by reflection.
        SoundPool pool = ReflectionHelpers.getField(sp, "pool");
        List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
        return played.size();
    }
}
