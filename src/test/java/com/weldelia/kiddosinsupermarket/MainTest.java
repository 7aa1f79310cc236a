package com.weldelia.kiddosinsupermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void meatButtonOpensMeatSection() {
        Host host = new Host();
        main m = host.launch(4000);
        host.tap(m._btmain[0].getObject());
        host.run(2000);
        assertTrue(host.current() instanceof meatsection);
    }
}
