package com.jalvavan.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyUtilsTest {

    @Test
    public void nullAndEmptyValuesAreEmpty() {
        assertTrue(EmptyUtils.isEmpty(null));
        assertTrue(EmptyUtils.isEmpty(""));
        assertTrue(EmptyUtils.isEmpty(new ArrayList<String>()));
        assertTrue(EmptyUtils.isEmpty(new CopyOnWriteArrayList<Object>()));
        assertTrue(EmptyUtils.isEmpty(new HashMap<String, String>()));
        assertFalse(EmptyUtils.isNotEmpty(Collections.emptyList()));
    }

    @Test
    public void filledValuesAndObjectsAreNotEmpty() {
        assertFalse(EmptyUtils.isEmpty("10001"));
        assertFalse(EmptyUtils.isEmpty(" "));
        assertTrue(EmptyUtils.isNotEmpty(Arrays.asList("a")));
        assertTrue(EmptyUtils.isNotEmpty(new Object()));
    }
}
