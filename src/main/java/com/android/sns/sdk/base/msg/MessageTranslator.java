/*
 * The message IDs that the SDK sends to the game or looks strategies up by.
 */
package com.android.sns.sdk.base.msg;

public class MessageTranslator {
    public enum DefiniteMsg {
        CHANNEL_LOGIN("1001"),
        SCREEN_REST_RETURN_GAME("1002"),
        STRATEGY_DEEPLINK_QUICK_APP("2001");

        private final String messageID;

        DefiniteMsg(String messageID) {
            this.messageID = messageID;
        }

        public String getMessageID() {
            return messageID;
        }
    }
}
