package com.jalvavan.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.jalvavan.util.rx.RxCountDown;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxCountDownTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The splash screen moves on only in onComplete: the seconds count down to 0, then it completes. */
    @Test
    public void countsDownThenCompletes() {
        TestScheduler scheduler = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        TestObserver<Integer> observer = RxCountDown.startCountDown(2).test();

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2, 1), observer.values());
        observer.assertNotComplete();

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertValues(2, 1, 0);
        observer.assertComplete();
        observer.assertNoErrors();
    }
}
