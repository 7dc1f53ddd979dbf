/*
 * Process-wide application controller, reached through a lazily created singleton, that runs SDK
 * startup when the host application is created. onAppCreate loads pre-configuration in every
 * process, then in the main process only bootstraps configuration, registers activity callbacks,
 * starts modules and services, and reports progress events. The activity callbacks attach a
 * draggable privacy icon to each game activity, forward return-to-game messages, and send a login
 * message to newly added activities after restartIfActive has finished them all. Touch and drag
 * state for the icon is kept in public instance fields shared by the listeners.
 */
package com.android.sns.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.sns.R;
import com.android.sns.sdk.ab.entry.PreConfigEntry;
import com.android.sns.sdk.base.manager.ContextManager;
import com.android.sns.sdk.base.msg.MessageTranslator;
import com.android.sns.sdk.base.net.ProgressReport;
import com.android.sns.sdk.base.ref.ReflectHelper;
import com.android.sns.sdk.constant.Constants;
import com.android.sns.sdk.util.SDKLog;

public class SnsApplicationCtrl extends BaseSnsApplication {
    private static final String TAG = "SnsApplicationCtrl";
    /**
     * Set by restartIfActive and read in onActivityAdded; nothing in this class resets it, so once
     * set, every later added activity triggers the login message.
     */
    public static boolean restartPending;
    public boolean privacyAccepted = false;
    /**
     * Raw screen coordinates of the last down event on the privacy icon, compared against later
     * moves to decide whether a drag has begun.
     */
    public float touchDownX = 0.0f;
    public float touchDownY = 0.0f;
    public boolean isDragging = false;

    /**
     * Holder idiom: INSTANCE is built when the holder class is first loaded, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final SnsApplicationCtrl INSTANCE = new SnsApplicationCtrl();

        private SingletonHolder() {
        }

        public static SnsApplicationCtrl getInstance() {
            return INSTANCE;
        }
    }

    private SnsApplicationCtrl() {
    }

    public static final SnsApplicationCtrl getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void onAppCreate(Application app) {
        super.onAppCreate(app);
        initPreConfig(app);
        // When the check passes, an event records whether this is the main process, and other
        // processes return here without the final "applicationCreated" report.
        if (ImpConfigChecker.check(getAppContext(), "imp", "confirm")) {
            ProgressReport.reportCustomEventNewPoint(getAppContext(), "authorize confirmed..." + MainProcessChecker.isMainProcess(app));
            if (!MainProcessChecker.isMainProcess(app)) {
                return;
            }
        }
        // These steps run in the main process only, so sub processes never register activity
        // callbacks and never get the privacy icon.
        if (MainProcessChecker.isMainProcess(app)) {
            ConfigBootstrap.bootstrap();
            registerLifecycleCallbacks();
            ModuleStarter.start();
            GameEventTracker.init();
            SdkServiceManager.getInstance().init(getAppContext());
            ProgressReport.reportCustomEventNewPoint(getAppContext(), "初始化application完成...");
            registerDecomposeApplication();
        }
        ProgressReport.reportCustomEventNewPoint(getAppContext(), "applicationCreated by " + (MainProcessChecker.isMainProcess(app) ? "main " : " sub"));
    }

    /**
     * Acts only when some activity is active: all tracked activities are finished and
     * restartPending is set, so the next added activity triggers the channel login message.
     */
    public void restartIfActive() {
        if (ContextManager.getInstance().hasActiveActivitys()) {
            ContextManager.getInstance().finishAll();
            restartPending = true;
        }
    }

    @Override
    public void onInit() {
        // Properties are reloaded before the "debug" key is read, so the flag follows the current
        // values; only the exact string "true" turns debugging on, and super.onInit runs after.
        PropertyUtil.getInstance().reload();
        SDKLog.setDebug("true".equals(PropertyUtil.getInstance().getValue("debug")));
        super.onInit();
    }

    public static void attachPrivacyIconTo(SnsApplicationCtrl controller, Activity activity) {
        controller.addPrivacyIcon(activity);
    }

    /**
     * initApp runs from the pre-config callback, and only if an AppInitializer is provided; with
     * none, no pre-config is loaded at all.
     */
    private void initPreConfig(Application app) {
        final AppInitializer initializer = AppInitializerProvider.getAppInitializer();
        if (initializer != null) {
            PreConfigLoader.loadPreConfig(getAppContext(), new PreConfigLoader.PreConfigCallback() {
                @Override
                public void onLoaded(PreConfigEntry entry) {
                    initializer.initApp(app);
                }
            });
        }
    }

    public void setPrivacyAccepted(boolean accepted) {
        this.privacyAccepted = accepted;
    }

    // Adds a draggable privacy icon to the left edge of the game window; a tap opens the privacy page.
    private void addPrivacyIcon(final Activity activity) {
        final FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        final ImageView iconView = new ImageView(activity.getApplicationContext());
        iconView.setImageResource(R.drawable.sns_game_privacy);
        // X is minus a quarter of the 45dp width, so a quarter of the icon hangs off the left
        // edge; Y starts a quarter of the way down the screen. At 3x density 45dp is 135px, and
        // 135 / 4 is 33 by integer division, so x is -33.
        iconView.setX(-(DensityUtil.dpToPx(activity, 45.0f) / 4));
        iconView.setY(DensityUtil.getScreenHeight(activity.getApplicationContext()) / 4);
        iconView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dpToPx(activity, 45.0f), DensityUtil.dpToPx(activity, 45.0f)));
        rootView.addView(iconView);
        iconView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // An up or cancel that did not start a drag counts as a tap and opens the
                        // privacy dialog.
                        if (!isDragging) {
                            PrivacyDialog.show(activity, "privacy");
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // moving more than 10dp in either direction starts a drag
                        if (DensityUtil.dpToPx(activity, 10.0f) < Math.abs(event.getRawY() - touchDownY) || DensityUtil.dpToPx(activity, 10.0f) < Math.abs(event.getRawX() - touchDownX)) {
                            // The icon is passed as the drag's local state; the root view's drag
                            // listener below handles the drop and moves the icon.
                            iconView.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(iconView), iconView, 0);
                            isDragging = true;
                        } else {
                            isDragging = false;
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        rootView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {
                // Started hides the icon, drop places it, ended shows it again where no drop reached
                // the root view, location is only accepted; returning true on started keeps the root
                // view receiving the rest of the drag.
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        iconView.setVisibility(View.INVISIBLE);
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // On drop the icon snaps back to the left edge with a quarter of its width
                        // hidden and is centred on the drop height; a 135px icon dropped at y 900
                        // gets x -33 and y 900 - 67 = 833.
                        int cx = iconView.getWidth() / 4;
                        int sy = iconView.getHeight() / 2;
                        iconView.setX(-cx);
                        iconView.setY(event.getY() - sy);
                        iconView.setVisibility(View.VISIBLE);
                        // Removing and re-adding the icon puts it on top of the root view's other
                        // children again.
                        rootView.removeView(iconView);
                        rootView.addView(iconView);
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        iconView.setVisibility(View.VISIBLE);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public Context getAppContext() {
        return ContextManager.getInstance().getApplicationContext();
    }

    private void registerLifecycleCallbacks() {
        ContextManager.ActivityCallback actCallbacks = new ContextManager.ActivityCallback() {
            @Override
            public void onActivityAdded(Activity activity) {
                super.onActivityAdded(activity);
                // While a restart is pending, the next added activity passes the channel login
                // message ID through U3dPlugin and clears the flag.
                if (SnsApplicationCtrl.restartPending) {
                    SnsApplicationCtrl.restartPending = false;
                    U3dPlugin.U3dCallIOS(MessageTranslator.DefiniteMsg.CHANNEL_LOGIN.getMessageID(), "", "");
                }
            }

            @Override
            public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
                // Only game activities get the GameCreated event and the privacy icon, and each
                // creation of a game activity adds a new icon.
                if (ContextManager.getInstance().isGameActivity(activity)) {
                    ProgressReport.reportCustomEventNewPoint(SnsApplicationCtrl.this.getAppContext(), "GameCreated");
                    GameEventTracker.onGameCreated();
                    SnsApplicationCtrl.attachPrivacyIconTo(SnsApplicationCtrl.this, activity);
                }
            }

            @Override
            public void onActivityReturn(Activity activity) {
                if (ContextManager.getInstance().isGameActivity(activity)) {
                    GameMsgDispatcher.getInstance().notifyGameMessage(MessageTranslator.DefiniteMsg.SCREEN_REST_RETURN_GAME.getMessageID());
                }
            }

            @Override
            public void onActivityRemove(Activity activity) {
                ContextManager.getInstance().removeActiveActivity(activity);
            }
        };
        ContextManager.getInstance().registerActivityLifecycleCallbacks(actCallbacks);
    }

    private void registerDecomposeApplication() {
        // The call is made by reflection and only when Constants.DECOMPOSE is set, so the named
        // class is loaded only in that case.
        if (Constants.DECOMPOSE) {
            ReflectHelper.Static.invokeMethod("com.android.sns.sdk.decompose.SNSGameApi", "registerDecomposeApplication", new Class[]{Application.class}, ContextManager.getInstance().getApplicationContext());
        }
    }
}
