/*
 * Singleton that reads comma-separated string fields from a class in the host app by reflection
 * and decodes them into lists. Each getConfigList method builds the class name from the app's
 * package name plus a decoded suffix and reads a static field named by another decoded constant.
 * It splits the field's value on commas and decodes each item with StringDecoder, so a value with
 * three items gives three entries. The methods differ on failure, so callers must check which one
 * they call before assuming a non-null list.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.ref.ReflectHelper;

import java.util.ArrayList;
import java.util.List;

public class SecretInfoManager {
    private final static String TAG = "SecretInfoManger";

    private SecretInfoManager(){

    }

    private static class InstanceHolder {
        private static volatile SecretInfoManager instance = new SecretInfoManager();
        public static SecretInfoManager getInstance() {
            return instance;
        }
    }

    public static final SecretInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public String getBrandCode() {
        // A fixed value, with no lookup behind it.
        return "mi";
    }
    public List<String> getConfigListOne(){
        List<String> result = new ArrayList<>();
        String pluginStr = (String)  ReflectHelper.Static.getFieldObject(PackageUtil.getPackageName(ContextManager.getInstance().getApplicationContext()) + StringDecoder.decode("LkJ1aWxkQ29uZmln"), StringDecoder.decode("QTY="));
        // A null field value gives an empty list rather than null.
        if(pluginStr != null) {
            try {
                String[] keys = pluginStr.split(",");
                for(String key : keys){
                    result.add(StringDecoder.decode(key));
                }
            } catch (Exception e) {
                // Items decoded before the failure stay in the list, so the result can be partial.
                e.printStackTrace();
            }
        }
        return result;
    }

    public List<String> getConfigListTwo(){
        String pluginStr = (String)  ReflectHelper.Static.getFieldObject(PackageUtil.getPackageName(ContextManager.getInstance().getApplicationContext()) + StringDecoder.decode("LkJ1aWxkQ29uZmln"), StringDecoder.decode("QTQ="));
        List<String> result = new ArrayList<>();

        if(pluginStr != null) {
            try {
                String[] keys = pluginStr.split(",");
                for(String key : keys){
                    result.add(StringDecoder.decode(key));
                }
            } catch (Exception e) {
                // As in getConfigListOne, a decode failure returns the items decoded so far, and a
                // missing field gives an empty list.
                e.printStackTrace();
            }
        }
        return result;
    }

    public List<String> getConfigListThree() {
        String pluginStr = (String)  ReflectHelper.Static.getFieldObject(PackageUtil.getPackageName(ContextManager.getInstance().getApplicationContext()) + StringDecoder.decode("LkJ1aWxkQ29uZmln"), StringDecoder.decode("QTU="));
        List<String> result = new ArrayList<>();
        if(pluginStr != null) {
            try {
                String[] keys = pluginStr.split(",");
                for(String key : keys){
                    result.add(StringDecoder.decode(key));
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the first two methods, a decode failure discards any partial result and
                // returns null.
                return null;
            }
        }
        // A null field value also returns null here, so callers must handle null from this method
        // in both failure cases.
        return null;
    }

    public List<String> getConfigListFour(){
        String pluginStr = (String)  ReflectHelper.Static.getFieldObject(PackageUtil.getPackageName(ContextManager.getInstance().getApplicationContext()) + StringDecoder.decode("LkJ1aWxkQ29uZmln"), StringDecoder.decode("QTc="));
        List<String> result = new ArrayList<>();

        if(pluginStr != null) {
            try {
                String[] keys = pluginStr.split(",");
                for(String key : keys){
                    result.add(StringDecoder.decode(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A decode failure returns null, while a null field value returns the empty list
                // built above.
                return null;
            }
        }
        return result;
    }
}
