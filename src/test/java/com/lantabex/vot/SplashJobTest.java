package com.lantabex.vot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.lantabex.vot.elem.main.MainAty;
import com.lantabex.vot.elem.main.RegisterAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J01 splash: from the launcher, a new install goes to registration, a saved login to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {
    @Test
    public void newInstallOpensRegistration() {
        assertNotNull(new Phone().launch().waitFor(RegisterAty.class, 10000));
    }

    @Test
    public void savedUserOpensHomeWithThreeTabs() {
        Phone phone = new Phone().signedIn(StubServer.createUser("Mia", 2, 1)).launch();
        MainAty home = phone.waitFor(MainAty.class, 10000);
        assertNotNull(home);
        assertEquals(3, home.navigationBar.getViewPager().getAdapter().getCount());
    }
}
