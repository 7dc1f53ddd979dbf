package com.android.sns.sdk;

import static com.android.sns.sdk.HostApp.idleUntil;
import static com.android.sns.sdk.HostApp.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.sns.sdk.ab.entry.GlobalEntryHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartAndConfigTest {
    private HttpServer server;
    private final HostApp.Listener listener = new HostApp.Listener();

    @Before
    public void setUp() throws IOException {
        // Port 18080 is the one the request host and the policy and age hosts point at; if another
        // server already holds the port, HttpServer.create fails to bind and the test errors here.
        server = ConfigServer.start(18080);
        // Drops any config cached by an earlier test, so the cache checks below see only this
        // test's response.
        GlobalEntryHolder.getInstance().cacheConfig(null);
        // Both flags start false; the block-init test turns both on before starting.
        GlobalConfigManager.getInstance().setFlags(false, false);
        GlobalConfigManager.getInstance().setCallback(listener);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startRunsEveryStepInTheMainProcess() {
        // A one-element array lets the lambda record the Application it is given.
        Application[] initialized = new Application[1];
        AppInitializerProvider.setAppInitializer(app -> initialized[0] = app);
        Application app = HostApp.start();

        assertSame(app, initialized[0]);
        assertTrue(ServiceLocator.getService(ServiceLocator.CACHE_SERVICE) instanceof CacheStrategy);
        assertTrue(ServiceLocator.getService(ServiceLocator.COLLECTOR_SERVICE) instanceof CollectorStrategy);
        assertTrue(logged("GameEventTracker", "init"));
        assertTrue(logged("SNSGameApi", "registerDecomposeApplication " + app.getPackageName()));
        assertTrue(logged("ProgressReport", "reqCfgIM"));
        assertTrue(logged("ProgressReport", "applicationCreated by main"));
        // Waits for the config result before tearDown stops the server.
        idleUntil(() -> listener.results == 1);
    }

    @Test
    public void configLandsCachedSavedAndReported() {
        // Overlay drawing is allowed here, and the test then expects the wake_float_ON_ON progress
        // point.
        ShadowSettings.setCanDrawOverlays(true);
        Application app = HostApp.start();
        idleUntil(() -> listener.results == 1);

        assertEquals(Boolean.TRUE, listener.loaded);
        // "ukl-local" is a value the server's adconf.json answer is expected to carry.
        assertEquals("ukl-local", GlobalEntryHolder.getInstance().getResponseCache().getAccEntry().getUkl());
        assertTrue(logged("AdCacheModule", "config loaded"));
        assertTrue(logged("CollectorService", "config loaded"));
        assertTrue(logged("AdReporter", "banner_bottom"));
        assertTrue(logged("ProgressReport", "wake_float_ON_ON"));
        // The config is saved in the background, so the test waits until the stored value exists;
        // that value must equal the cached response's toString.
        idleUntil(() -> StorageHelper.loadValue(app, ConfigCacheManager.CONFIG_KEY) != null);
        assertEquals(GlobalEntryHolder.getInstance().getResponseCache().toString(),
                StorageHelper.loadValue(app, ConfigCacheManager.CONFIG_KEY));
    }

    @Test
    public void failedLoadTellsFalseAndAReloadTellsNobody() throws IOException {
        // With the server stopped first, the SDK's request fails, and the listener is expected to
        // receive false exactly once.
        server.stop(0);
        HostApp.start();
        idleUntil(() -> listener.results == 1);
        assertEquals(Boolean.FALSE, listener.loaded);
        assertTrue(logged("ProgressReport", "cfgParseNETWORK_ERROR"));
        assertTrue(logged("ConfigRequestTask", "request failed"));

        // requesting was cleared, so the reload goes out; it lands without telling the listener
        server = ConfigServer.start(18080);
        GlobalConfigManager.getInstance().requestIfNeeded();
        // Results staying at 1 and no wake_float point show that the reload skips both the
        // listener and that progress report.
        idleUntil(() -> logged("AdReporter", "ukl-local"));
        assertNotNull(GlobalEntryHolder.getInstance().getResponseCache());
        assertFalse(logged("ProgressReport", "wake_float"));
        assertEquals(1, listener.results);
    }

    @Test
    public void blockInitIsReleasedWithFloatEnabled() {
        // With both flags on, the listener's onInitBlockReleased is expected to receive true.
        GlobalConfigManager.getInstance().setFlags(true, true);
        HostApp.start();
        idleUntil(() -> listener.released != null);
        assertEquals(Boolean.TRUE, listener.released);
    }

    @Test
    public void requestIsSignedWithTheKeyAndAnotherStatusThrows() throws IOException {
        Application app = HostApp.start();
        idleUntil(() -> listener.results == 1);
        // The request data is JSON carrying appID A100 and companyID C200 from HostApp's
        // meta-data; the server only accepts a body that Base64-decodes to a JSON object, so
        // acceptance shows that encrypt produces that form.
        String data = ConfigCodec.buildRequestData(app);
        assertTrue(data, data.contains("\"appID\":\"A100\"") && data.contains("\"companyID\":\"C200\""));
        String body = ConfigCodec.encrypt(data);
        // The st value is the digest of the body joined with SIGN_KEY, which must match the
        // server's MD5 hex of the same text; the accepted answer contains "strategy".
        assertTrue(post(body, DigestUtil.digest(body + ConfigCodec.SIGN_KEY)).contains("strategy"));
        // Signing the body without the key gets a 403, which HttpRequest.execute reports as an
        // IOException whose message starts with "HTTP 403".
        assertRefused(body, DigestUtil.digest(body), "HTTP 403");
    }

    /**
     * The server reads st only when the query starts with "st=", so it has to be the first query
     * parameter.
     */
    private static String post(String body, String st) throws IOException {
        HttpRequest request = new HttpRequest("http://127.0.0.1:18080/adconf", "POST");
        request.setBody(body);
        request.addParam("st", st);
        return request.execute();
    }

    /**
     * Passes only if the post fails with an IOException whose message starts with the given
     * status; a successful post fails the test.
     */
    private static void assertRefused(String body, String st, String status) {
        try {
            post(body, st);
            throw new AssertionError("accepted");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(status));
        }
    }
}
