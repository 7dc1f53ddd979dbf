/*
 * An ad view built from its JSON: adPosition names where the ad shows and "img", when set, is the
 * image that bindView puts in the activity's content.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.util.StringUtil;

import org.json.JSONObject;

public class BaseAdView {
    protected final JSONObject rawJson;
    protected final String adPosition;
    protected ImageView imageView;

    public BaseAdView(JSONObject rawJson) {
        this.rawJson = rawJson;
        this.adPosition = JsonUtil.getString(rawJson, "adPosition");
        this.imageView = new ImageView(ContextManager.getInstance().getApplicationContext());
    }

    public void bindView(Activity activity) {
        String img = JsonUtil.getString(rawJson, "img");
        if (StringUtil.isNotEmptyString(img)) {
            imageView.setImageURI(Uri.parse(img));
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(imageView);
    }
}
