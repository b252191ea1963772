/*
 * Checks that showToast, called from a thread other than the main one, returns true, shows its
 * text as a toast and sends exactly one fixed message to the engine's Canvas object.
 */
package com.android.unity_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    @Test
    public void showToastFromEngineThreadShowsLabelAndMessagesCanvas() throws InterruptedException {
        // setup() takes the activity through to resumed. The plugin reaches it through
        // UnityPlayer.currentActivity, so it must be set before the call.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // sentMessages is static and only grows, so it is emptied first to make the count of one
        // exact.
        UnityPlayer.sentMessages.clear();

        // The engine calls the plugin from its own thread, which has no message loop.
        AtomicBoolean shown = new AtomicBoolean();
        Thread engineThread = new Thread(() -> shown.set(new Unity2Android().showToast("level up")));
        engineThread.start();
        // join makes sure showToast has returned before idling. Idling the main looper then runs
        // anything the call queued there before the checks.
        engineThread.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown.get());
        assertEquals("level up", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertArrayEquals(new String[] {"Canvas", "FromAndroid", "hello unity i'm android"}, UnityPlayer.sentMessages.get(0));
    }
}
