/*
 * Robolectric tests of what the SDK does to the host's activities once HostApp.start has run: the
 * privacy icon on the launcher game activity, the message sent to the game when that activity
 * comes back from a pause, and the restart that finishes live activities. Each test begins with
 * restartPending cleared and the SDK started afresh in setUp. Most results are read from lines
 * captured by ShadowLog under the U3dPlugin tag, which logs each message id sent to the game.
 */
package com.android.sns.sdk;

import static com.android.sns.sdk.HostApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Before
    public void setUp() {
        // Cleared before the SDK starts, so every test begins with no restart pending, whatever an
        // earlier test left in this static field.
        SnsApplicationCtrl.restartPending = false;
        HostApp.start();
    }

    /**
     * Builds one MotionEvent with its down time and event time both set to now and dispatches it;
     * callers send ACTION_DOWN and then ACTION_UP to make a tap.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Every drag event sits at the fixed point (300, 900) and carries the icon as its local state;
     * the drop check below depends on the y of 900.
     */
    private static void drag(View root, int action, View icon) {
        root.dispatchDragEvent(DragEvent.obtain(action, 300, 900, 0, 0, 0, icon, null, null, null, null, false));
    }

    @Test
    public void gameActivityGetsTheIconThatOpensPrivacyAndDropsToTheLeftEdge() {
        // HostApp.start registers GameActivity as the launcher activity, and this is the activity
        // the icon is expected on.
        Activity game = Robolectric.buildActivity(HostApp.GameActivity.class).setup().get();
        View icon = HostApp.privacyIcon(game);
        assertNotNull(icon);
        int size = DensityUtil.dpToPx(game, 45);
        assertEquals(size, icon.getLayoutParams().width);
        // With a size of 45 px, 45 / 4 is 11 in integer division, so the icon starts at x = -11, a
        // quarter of its width past the left edge, and a quarter of the screen height down.
        assertEquals(-(size / 4), icon.getX(), 0);
        assertEquals(DensityUtil.getScreenHeight(game) / 4, icon.getY(), 0);

        touch(icon, MotionEvent.ACTION_DOWN, 5, 5);
        touch(icon, MotionEvent.ACTION_UP, 5, 5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals(RequestParams.buildPolicyUrl("privacy"), shadowOf(page).getLastLoadedUrl());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        View root = game.getWindow().getDecorView();
        drag(root, DragEvent.ACTION_DRAG_STARTED, icon);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        drag(root, DragEvent.ACTION_DROP, icon);
        // After the drop, x snaps back to -(width / 4), and y centres the icon on the drop point:
        // a 45 px icon dropped at 900 lands at 900 - 22 = 878.
        assertEquals(-(icon.getWidth() / 4), icon.getX(), 0);
        assertEquals(900 - icon.getHeight() / 2, icon.getY(), 0);
        assertEquals(View.VISIBLE, icon.getVisibility());

        Activity other = Robolectric.buildActivity(HostApp.OtherActivity.class).setup().get();
        // OtherActivity is not the launcher, so no icon is expected on it.
        assertNull(HostApp.privacyIcon(other));
    }

    @Test
    public void gameResumedAfterAPauseSendsReturnGame() {
        ActivityController<HostApp.GameActivity> game = Robolectric.buildActivity(HostApp.GameActivity.class).setup();
        // setup has already run create and resume once, and that first resume sends nothing.
        assertFalse(logged("U3dPlugin", "1002"));
        game.pause().resume();
        assertTrue(logged("U3dPlugin", "message 1002"));
    }

    @Test
    public void restartFinishesActivitiesThenNewOnesSendChannelLogin() {
        // No activity exists yet in this test, so asking for a restart leaves nothing pending.
        SnsApplicationCtrl.getInstance().restartIfActive();
        assertFalse(SnsApplicationCtrl.restartPending);

        Activity game = Robolectric.buildActivity(HostApp.GameActivity.class).setup().get();
        SnsApplicationCtrl.getInstance().restartIfActive();
        assertTrue(game.isFinishing());
        assertFalse(logged("U3dPlugin", "1001"));
        Robolectric.buildActivity(HostApp.OtherActivity.class).setup();
        assertTrue(logged("U3dPlugin", "message 1001"));
        ShadowLog.clear();
        Robolectric.buildActivity(HostApp.OtherActivity.class).setup();
        // After the log is cleared, a second new activity sends no 1001, so the message goes out
        // only once per restart.
        assertFalse(logged("U3dPlugin", "1001"));
    }
}
