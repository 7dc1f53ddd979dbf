/*
 * Stand-in for the Unity bridge of the game engine, which can't run here: it logs each message
 * that the SDK sends to the game.
 */
package com.android.sns.sdk;

import android.util.Log;

public class U3dPlugin {
    public static void U3dCallIOS(String messageId, String arg1, String arg2) {
        Log.i("U3dPlugin", "message " + messageId + " [" + arg1 + "] [" + arg2 + "]");
    }
}
