/*
 * An ad view built from raw JSON whose image, when tapped, shows the ad at adPosition through
 * SNSGameApi. bindView attaches the click listener and then runs the base class binding.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.view.View;

import com.android.sns.sdk.decompose.SNSGameApi;

import org.json.JSONObject;

public class ImageAdView extends BaseAdView implements View.OnClickListener{
    public ImageAdView(JSONObject rawJson) {
        super(rawJson);
    }

    @Override
    public void bindView(Activity activity) {
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        super.bindView(activity);
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored when adPosition is null or empty.
        if (adPosition != null && adPosition.length() > 0) {
            SNSGameApi.showAd(adPosition);
        }
    }
}
