/*
 * Tests of the deeplink strategy manager and the image ad view. Strategies are built from JSON
 * literals wrapped in SDKResponseEntry. Results are read from the activity starts Robolectric
 * records on the application and from SNSGameApi log lines.
 */
package com.android.sns.sdk;

import static com.android.sns.sdk.HostApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.android.sns.sdk.ab.entry.SDKResponseEntry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StrategyAndAdTest {
    private static SDKResponseEntry response(String json) throws Exception {
        return new SDKResponseEntry(new JSONObject(json));
    }

    @Test
    public void deeplinkStrategyOpensItsLinkEachTimeAndOnlyItsOwn() throws Exception {
        Application app = HostApp.start();
        DeeplinkQuickAppStrategyManager manager = DeeplinkQuickAppStrategyManager.getInstance();
        SDKResponseEntry quick = response("{\"strategy\":{\"2001\":{\"deeplink\":\"snsquick://open\"}}}");

        // A null entry and an empty strategy map both return false and start nothing.
        assertFalse(manager.checkStrategy(null, null));
        assertFalse(manager.checkStrategy(response("{\"strategy\":{}}"), null));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The same entry works twice: each check returns true and starts an ACTION_VIEW intent for
        // its link, so nothing limits it to one use.
        for (int i = 0; i < 2; i++) {
            assertTrue(manager.checkStrategy(quick, null));
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("snsquick://open", opened.getDataString());
        }

        assertFalse(manager.checkStrategy(response("{\"strategy\":{\"2001\":{\"deeplink\":\"other://x\"}}}"), null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void imageAdShowsItsPositionOnTapAndIgnoresAnEmptyOne() throws Exception {
        HostApp.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageAdView ad = new ImageAdView(new JSONObject("{\"adPosition\":\"banner_bottom\",\"img\":\"file:///sdcard/ad.png\"}"));
        ad.bindView(activity);
        // bindView is expected to add the image view to the activity's content frame.
        assertSame(activity.findViewById(android.R.id.content), ad.imageView.getParent());
        ad.imageView.performClick();
        assertTrue(logged("SNSGameApi", "showAd banner_bottom"));

        ImageAdView empty = new ImageAdView(new JSONObject("{}"));
        empty.bindView(activity);
        empty.imageView.performClick();
        // The empty ad has no position, so its tap logs no showAd, and the count stays at the
        // single line from the first ad.
        assertEquals(1, ShadowLog.getLogsForTag("SNSGameApi").stream()
                .filter(line -> line.msg.startsWith("showAd")).count());
    }
}
