/*
 * Stand-in for the game event stats service: it logs its start and each game created.
 */
package com.android.sns.sdk;

import android.util.Log;

public class GameEventTracker {
    public static void init() {
        Log.i("GameEventTracker", "init");
    }

    public static void onGameCreated() {
        Log.i("GameEventTracker", "game created");
    }
}
