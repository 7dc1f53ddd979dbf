/*
 * Reads facts about the installed app from PackageManager: version name and code, enabled state,
 * manifest meta-data, app name and primary ABI. Signature hashing fetches the package's
 * signatures, takes the first one and hex-encodes its digest under an algorithm name the caller
 * chooses. Lookup failures are printed and mapped to fallbacks such as an empty string, 0, -1,
 * false or null.
 */
package com.android.sns.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.android.sns.sdk.base.util.ResIdentify;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageUtil {
    public static final String ABI_ARM64_V8A = "arm64-v8a";
    public static final String ABI_ARMEABI_V7A = "armeabi-v7a";
    public static final String MD5_ALGORITHM = "MD5";
    public static final String META_APP_ID_KEY = "appID";
    public static final String META_COMPANY_ID_KEY = "companyID";
    public static final String SHA1_ALGORITHM = "SHA1";
    public static final String SHA256_ALGORITHM = "SHA256";
    private static final String TAG = "PackageUtil";

    private PackageUtil() {
    }

    public static boolean isCompanyId(Context context, String companyId) {
        // Case-insensitive comparison against the companyID meta-data value.
        return companyId.equalsIgnoreCase(getMetaData(context, META_COMPANY_ID_KEY));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                return pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getAppPackageName(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            // Any exception, not only NameNotFoundException, gives null here.
            return null;
        }
    }

    public static String getAppName(Context context) {
        // The id of the "app_name" string resource is looked up by name at run time through
        // ResIdentify.
        return context.getResources().getString(ResIdentify.getStringIdentify(context, "app_name"));
    }

    public static boolean isPackageEnabled(Context context, String packageName) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            // A package without PackageInfo or ApplicationInfo counts as disabled, as does one
            // that is not installed.
            if (pi == null || pi.applicationInfo == null) {
                return false;
            }
            return pi.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String computeDigest(Signature signature, String digestName) {
        if (signature == null) {
            return "";
        }
        byte[] signatureBytes = signature.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance(digestName);
            if (md != null) {
                byte[] digest = md.digest(signatureBytes);
                StringBuilder result = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing with 256 forces three hex digits so substring(1, 3) keeps a
                    // zero-padded pair: byte 0x0A becomes 0x10A, "10a", then "0a", and byte -1
                    // becomes 255 | 256 = 0x1FF, giving "ff".
                    result.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                }
                return result.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static Signature[] getSignatures(Context context, String packageName) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (pi != null) {
                return pi.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMetaData(Context context, String metaKey) {
        PackageManager pm = context.getPackageManager();
        try {
            // A value of any type is returned through toString, and a missing key gives "".
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null && ai.metaData.get(metaKey) != null) {
                return ai.metaData.get(metaKey).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppSignatureHash(Context context, String digestName) {
        Signature[] signatures = getSignatures(context, getPackageName(context));
        // Only the first signature is hashed; an empty or missing array gives an empty string.
        return (signatures == null || signatures.length <= 0) ? "" : computeDigest(signatures[0], digestName);
    }

    public static long getVersionCodeOf(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Stays -1 when the package is not found or has no PackageInfo.
        long versionCode = -1;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo == null) {
                return versionCode;
            }
            // API 28 and later use getLongVersionCode, which also carries the major version in the
            // upper 32 bits; older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getPrimaryAbi() {
        // The first entry of Build.SUPPORTED_ABIS is the device's preferred ABI; "armeabi-v7a" is
        // the fallback for an empty list.
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0) {
            return abis[0];
        }
        return ABI_ARMEABI_V7A;
    }
}
