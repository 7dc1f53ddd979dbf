/*
 * Settings read from the asset "<name>.properties" on the app context, one instance per name;
 * getInstance() is the SDK's own file "sns". reload reads the asset again.
 */
package com.android.sns.sdk;

import com.android.sns.sdk.base.manager.ContextManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class PropertyUtil {
    private static final Map<String, PropertyUtil> INSTANCES = new ConcurrentHashMap<>();
    private final String name;
    private volatile Properties properties;

    private PropertyUtil(String name) {
        this.name = name;
        reload();
    }

    public static PropertyUtil getInstance() {
        return getInstance("sns");
    }

    public static PropertyUtil getInstance(String name) {
        return INSTANCES.computeIfAbsent(name, PropertyUtil::new);
    }

    public void reload() {
        Properties loaded = new Properties();
        try {
            loaded.load(new StringReader(AssetReader.readAsset(ContextManager.getInstance().getApplicationContext(), name + ".properties")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        properties = loaded;
    }

    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
