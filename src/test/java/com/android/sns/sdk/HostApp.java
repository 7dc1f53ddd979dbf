/*
 * Plays the host game app for the tests and the example: its appID and companyID meta-data, its
 * game activity registered as the launcher, and the SDK start from its Application.
 */
package com.android.sns.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sns.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

public class HostApp {
    public static class GameActivity extends Activity {
    }

    public static class OtherActivity extends Activity {
    }

    /** Records what the SDK tells its caller about the config. */
    public static class Listener implements InitController.ConfigStateListener {
        public volatile int results;
        public volatile Boolean loaded;
        public volatile Boolean released;

        @Override
        public void onConfigResult(boolean loaded) {
            results++;
            this.loaded = loaded;
        }

        @Override
        public void onInitBlockReleased(boolean floatEnabled) {
            released = floatEnabled;
        }
    }

    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        Bundle meta = new Bundle();
        meta.putString("appID", "A100");
        meta.putString("companyID", "C200");
        pm.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ComponentName game = new ComponentName(app, GameActivity.class);
        pm.addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(game, launcher);
        SnsApplicationCtrl.getInstance().onAppCreate(app);
        return app;
    }

    /** The SDK's privacy icon on the activity's decor view, or null. */
    public static ImageView privacyIcon(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof ImageView
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == R.drawable.sns_game_privacy) {
                return (ImageView) child;
            }
        }
        return null;
    }

    /** Whether a line logged under tag contains text. */
    public static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(line -> line.msg.contains(text));
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
