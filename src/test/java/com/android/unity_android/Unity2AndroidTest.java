package com.android.unity_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Unity2AndroidTest {
    @Test
    public void showToastShowsLabelAndMessagesCanvas() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.sentMessages.clear();

        assertTrue(new Unity2Android().showToast("level up"));

        assertEquals("level up", ShadowToast.getTextOfLatestToast());
        assertEquals(1, UnityPlayer.sentMessages.size());
        assertArrayEquals(new String[] {"Canvas", "FromAndroid", "hello unity i'm android"}, UnityPlayer.sentMessages.get(0));
    }
}
