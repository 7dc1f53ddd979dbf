/*
 * Singleton that sends a message ID to the game through the Unity plugin.
 */
package com.android.sns.sdk;

public class GameMsgDispatcher {
    private static final GameMsgDispatcher INSTANCE = new GameMsgDispatcher();

    private GameMsgDispatcher() {
    }

    public static GameMsgDispatcher getInstance() {
        return INSTANCE;
    }

    public void notifyGameMessage(String messageId) {
        U3dPlugin.U3dCallIOS(messageId, "", "");
    }
}
