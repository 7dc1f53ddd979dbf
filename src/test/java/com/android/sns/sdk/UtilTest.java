/*
 * Tests of the SDK's helpers for policy and age URLs, secret info, package facts, JSON reading,
 * files, assets and stored values. setUp runs HostApp.start, so the package carries the appID A100
 * and companyID C200 meta-data that several helpers read. Package facts are set by editing the
 * package info Robolectric keeps for the app. Most checks cover both a normal value and the
 * fallback returned on missing or bad input.
 */
package com.android.sns.sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = HostApp.start();
    }

    @Test
    public void policyAndAgeUrls() {
        // The policy URL is the law host plus "sns" plus the query for its type; "PROTO" matches
        // proto, so case is ignored, and an unknown type gets no query.
        assertEquals("http://127.0.0.1:18080/law/sns?type=privacy", RequestParams.buildPolicyUrl("privacy"));
        assertEquals("http://127.0.0.1:18080/law/sns?type=proto", RequestParams.buildPolicyUrl("PROTO"));
        assertEquals("http://127.0.0.1:18080/law/sns", RequestParams.buildPolicyUrl("other"));
        // The age URL joins appID, companyID and a trailing 3018 with underscores after the age
        // host.
        assertEquals("http://127.0.0.1:18080/age/A100_C200_3018", RequestParams.buildAgeUrl(app));
    }

    @Test
    public void secretInfoWithoutTheHostFields() {
        SecretInfoManager secrets = SecretInfoManager.getInstance();
        // The brand code is "mi", lists one, two and four are empty, and list three is null, not
        // empty.
        assertEquals("mi", secrets.getBrandCode());
        assertTrue(secrets.getConfigListOne().isEmpty());
        assertTrue(secrets.getConfigListTwo().isEmpty());
        assertNull(secrets.getConfigListThree());
        assertTrue(secrets.getConfigListFour().isEmpty());
    }

    @Test
    public void packageFactsAndTheirFallbacks() {
        // Changing the package info Robolectric holds is how the version, signature and name
        // values reach PackageUtil.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.1";
        info.versionCode = 21;
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        assertEquals("2.1", PackageUtil.getVersionName(app));
        assertEquals(21, PackageUtil.getVersionCode(app));
        assertEquals(21L, PackageUtil.getVersionCodeOf(app, app.getPackageName()));
        // An unknown package gives -1 rather than throwing.
        assertEquals(-1L, PackageUtil.getVersionCodeOf(app, "no.such.app"));
        assertEquals("A100", PackageUtil.getMetaData(app, PackageUtil.META_APP_ID_KEY));
        // A missing meta-data key gives an empty string, not null.
        assertEquals("", PackageUtil.getMetaData(app, "missing"));
        // The match ignores case: "c200" matches the stored C200.
        assertTrue(PackageUtil.isCompanyId(app, "c200"));
        assertTrue(PackageUtil.isPackageEnabled(app, app.getPackageName()));
        assertFalse(PackageUtil.isPackageEnabled(app, "no.such.app"));
        // The hash covers the single three-byte signature set above and comes back as lowercase
        // hex.
        assertEquals("5289df737df57326fcdd22597afb1fac", PackageUtil.getAppSignatureHash(app, PackageUtil.MD5_ALGORITHM));
        assertEquals("SNS SDK", PackageUtil.getAppName(app));
        assertFalse(PackageUtil.getPrimaryAbi().isEmpty());
    }

    @Test
    public void jsonGettersFallBackAndShareJson() throws Exception {
        JSONObject json = new JSONObject("{\"bad\":\"x\",\"flag\":\"1\",\"two\":2,\"arr\":[\"a\",\"b\"]}");
        // A non-numeric value and a missing key both return the default given.
        assertEquals(-1, JsonUtil.getInt(json, "bad", -1));
        assertEquals(-1, JsonUtil.getInt(json, "missing", -1));
        assertEquals(0.5, JsonUtil.getDouble(json, "bad", 0.5), 0);
        // getBoolean is true for the string "1" and false for the number 2.
        assertTrue(JsonUtil.getBoolean(json, "flag"));
        assertFalse(JsonUtil.getBoolean(json, "two"));
        assertEquals("", JsonUtil.getString(json, "missing"));
        // getJSONObject returns null when the value is a string, and parseJSONObject returns null
        // for a JSON array.
        assertNull(JsonUtil.getJSONObject(json, "bad"));
        assertArrayEquals(new String[]{"a", "b"}, JsonUtil.getStringArray(json, "arr"));
        assertNull(JsonUtil.parseJSONObject("[1]"));
        JSONObject share = JsonUtil.parseJSONObject(JsonUtil.buildShareJson("T", "D", "I"));
        assertEquals("T D I", share.getString("title") + " " + share.getString("desc") + " " + share.getString("img"));
    }

    @Test
    public void filesStreamsAndAssets() {
        // The sub directory doesn't exist yet, so the digest check shows that saveToPath creates
        // the missing parent folders.
        String path = new File(folder.getRoot(), "sub/out.txt").getPath();
        StreamUtil.saveToPath(new ByteArrayInputStream("abc".getBytes(UTF_8)), path);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.fileMd5(path));
        // A missing file gives an empty digest.
        assertEquals("", Md5Util.fileMd5(new File(folder.getRoot(), "missing.txt").getPath()));
        // readText drops line breaks: "a\nb" reads back as "ab".
        assertEquals("ab", StreamUtil.readText(new ByteArrayInputStream("a\nb".getBytes(UTF_8))));
        assertTrue(AssetReader.readAsset(app, "cmp.properties").contains("def=sns"));
        // A missing asset gives an empty string.
        assertEquals("", AssetReader.readAsset(app, "missing.txt"));
    }

    @Test
    public void storageSavesAndLoadsBlockingAndAsync() throws Exception {
        StorageHelper.saveValue(app, "k", "v1");
        assertEquals("v1", StorageHelper.loadValue(app, "k"));
        // A key never saved loads as null.
        assertNull(StorageHelper.loadValue(app, "missing"));
        StorageHelper.saveValueAsync(app, "k2", "v2");
        // The async save finishes later, so the test polls until the value is readable.
        HostApp.idleUntil(() -> "v2".equals(StorageHelper.loadValue(app, "k2")));
        CompletableFuture<String> loaded = new CompletableFuture<>();
        StorageHelper.loadValueAsync(app, "k2", loaded::complete);
        // loadValueAsync hands the value to its callback; the future lets the test wait for it,
        // for ten seconds at most.
        assertEquals("v2", loaded.get(10, TimeUnit.SECONDS));
    }
}
