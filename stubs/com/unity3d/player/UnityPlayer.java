// Stand-in for the Unity engine's player class, for tests and the example only: in a game the
// engine brings the real one. It holds only what Unity2Android reaches by reflection.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Each message handed to the engine, in order, as {gameObject, methodName, message}. */
    public static final List<String[]> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        sentMessages.add(new String[] {gameObject, methodName, message});
    }
}
