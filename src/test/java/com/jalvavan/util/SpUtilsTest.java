package com.jalvavan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpUtilsTest {

    @Before
    public void setUp() {
        ContextUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaultFileKeepsValuesByType() {
        assertEquals("none", SpUtils.getString("userName", "none"));
        SpUtils.putString("userName", "10001");
        SpUtils.putLong("loginTime", 5L);
        SpUtils.putBoolean("voice", true);
        assertEquals("10001", SpUtils.getString("userName", ""));
        assertTrue(SpUtils.getBoolean("voice", false));
        assertEquals(3, SpUtils.getInt("missing", 3));
        assertNull(SpUtils.getString("user", "userName", null));
    }

    @Test
    public void namedFileKeepsAndRemovesValues() {
        SpUtils.putString("user", "userBean", "{\"uid\":\"10001\"}");
        assertEquals("{\"uid\":\"10001\"}", SpUtils.getString("user", "userBean", ""));
        assertEquals("", SpUtils.getString("userBean", ""));
        assertEquals(0, SpUtils.get("10001", "textSize", 0));
        SpUtils.putString("10001", "textSize", "16");
        assertEquals("16", SpUtils.get("10001", "textSize", 0));
        SpUtils.remove("user", "userBean");
        assertFalse(SpUtils.getString("user", "userBean", "").length() > 0);
    }
}
