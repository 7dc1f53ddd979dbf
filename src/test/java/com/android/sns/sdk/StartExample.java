/*
 * The start: plays the host game app under Robolectric (not a test, so `mvn test` leaves it out).
 * It starts the SDK, waits for the config from the stand-in server, opens the game activity and
 * brings it back after a pause, then prints what the SDK did. Run with the server up:
 *   java stubs/server/ConfigServer.java &
 *   mvn -q test -Dtest=StartExample
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.view.View;

import com.android.sns.sdk.ab.entry.GlobalEntryHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        HostApp.Listener listener = new HostApp.Listener();
        GlobalConfigManager.getInstance().setCallback(listener);
        AppInitializerProvider.setAppInitializer(app -> System.out.println("host: initApp " + app.getPackageName()));
        HostApp.start();
        HostApp.idleUntil(() -> listener.results > 0);
        System.out.println("host: config loaded = " + listener.loaded);
        System.out.println("host: cached config = " + GlobalEntryHolder.getInstance().getResponseCache());

        ActivityController<HostApp.GameActivity> game = Robolectric.buildActivity(HostApp.GameActivity.class).setup();
        game.pause().resume();
        Activity activity = game.get();
        View icon = HostApp.privacyIcon(activity);
        System.out.println("host: privacy icon on the game activity at x=" + icon.getX() + " y=" + icon.getY()
                + ", " + icon.getLayoutParams().width + "x" + icon.getLayoutParams().height + " px");
    }
}
