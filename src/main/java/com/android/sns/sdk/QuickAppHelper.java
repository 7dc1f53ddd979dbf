/*
 * Opens a quick-app strategy's deep link. init keeps the strategy and arms the helper; execute
 * opens the link, disarms, and tells the listener; refresh arms it again.
 */
package com.android.sns.sdk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.android.sns.sdk.ab.entry.StrategyEntry;
import com.android.sns.sdk.base.manager.ContextManager;

import java.util.Objects;

public class QuickAppHelper {
    public interface Listener {
        void onTrigger();
    }

    private Listener listener;
    private StrategyEntry strategy;
    /**
     * True from init or refresh until the next execute or reset; canExecute reports it.
     */
    private boolean armed;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void init(StrategyEntry strategy) {
        this.strategy = strategy;
        armed = true;
    }

    /**
     * False before init. Deep links are compared with Objects.equals, so two equal values, two
     * nulls included, match; other must not be null.
     */
    public boolean matches(StrategyEntry other) {
        return strategy != null && Objects.equals(strategy.getDeeplink(), other.getDeeplink());
    }

    public boolean canExecute() {
        return armed;
    }

    /**
     * Opens target's link, which need not be the strategy given to init, and execute does not
     * check armed itself. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
     * application context, not an activity. When no app handles the link the exception is printed,
     * and the helper still disarms and tells the listener.
     */
    public void execute(StrategyEntry target) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target.getDeeplink()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ContextManager.getInstance().getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        armed = false;
        if (listener != null) {
            listener.onTrigger();
        }
    }

    /**
     * Disarms without opening anything or calling the listener.
     */
    public void reset() {
        armed = false;
    }

    public void refresh() {
        armed = true;
    }
}
