package com.android.unity_android;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the game's part: the engine's activity is current, and the game's script calls the plugin.
 * Started by `mvn -q test -Dtest=UnityHostExample`; kept out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean shown = new Unity2Android().showToast("Hello from the game");
        System.out.println("showToast returned: " + shown);
        System.out.println("toast text: " + ShadowToast.getTextOfLatestToast());
        for (String[] message : UnityPlayer.sentMessages) {
            System.out.println("UnitySendMessage(" + String.join(", ", message) + ")");
        }
    }
}
