package com.lantabex.vot;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;

/**
 * The README's start command (not a test; left out of the default run): starts the stub server, launches the
 * app from its launcher activity as a phone does, and prints each screen reached with its texts, saving a
 * screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Phone phone = new Phone().launch();
        Activity shown = null;
        for (int step = 0; step < 40; step++) {
            phone.run(250);
            if (phone.top() != shown) {
                shown = phone.top();
                System.out.println("SCREEN " + shown.getClass().getSimpleName() + ": "
                        + Phone.texts(shown.getWindow().getDecorView(), new ArrayList<>()));
                phone.screenshot(new File("target/screens/" + step + "-" + shown.getClass().getSimpleName() + ".png"));
            }
        }
    }
}
