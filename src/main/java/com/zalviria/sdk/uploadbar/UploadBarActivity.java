/*
 * Shows an UploadBar view full-screen and connects it to a session manager, a controller and
 * device and app helpers. onCreate registers a receiver that finishes the activity on a lost-data
 * broadcast, attaches to the coordinator host if one is set, builds the controller from a loader
 * and theme, creates missing helpers, picks the session mode and then adds the bar as content.
 * Back presses and configuration changes go to the bar, and onDestroy unregisters the receiver and
 * undoes the package-specific attach.
 */
package com.zalviria.sdk.uploadbar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalviria.sdk.ActivityHost;
import com.zalviria.sdk.AppInfo;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.coordinator.ActivityCoordinator;
import com.zalviria.sdk.template.ColorTheme;

public class UploadBarActivity extends Activity {

    private UploadBar uploadBar = null;
    /**
     * These fields are package-private and are only created in onCreate when still null, so values
     * set before onCreate are kept.
     */
    SessionManager sessionManager;
    DeviceUtils storage;
    ResourceModel surveyData;
    AppInfo uzAppHelper;

    /**
     * Kept in a field so onDestroy can unregister the same receiver instance.
     */
    private BroadcastReceiver lostDataReceiver;

    @Override
    public void onBackPressed() {
        if(uploadBar != null){
            uploadBar.handleBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(uploadBar != null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadBar.refreshLayout();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Close this screen when a lost-data broadcast arrives
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalviria.surveyapp.LOST_DATA");
        lostDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        // Registered on the application context, so it must be unregistered on that same context
        // in onDestroy.
        getApplicationContext().registerReceiver(lostDataReceiver, filter);
        ActivityHost coordinator;
        if((coordinator = ActivityCoordinator.activityHost) != null){
            coordinator.attach(this);
        }
        SurveyDataLoader surveyDataLoader = new SurveyDataLoader(surveyData);
        ColorTheme checklistModel = new ColorTheme(surveyData);
        UploadBarController controller = new UploadBarController(this, surveyDataLoader, checklistModel);
        if (storage == null) {
            storage = new DeviceUtils(getApplicationContext());
        }
        if(uzAppHelper == null){
            uzAppHelper = new AppInfo(getApplicationContext());
        }
        // The attach only happens for one package name, compared case-insensitively; onDestroy
        // checks the same name before detaching.
        if(uzAppHelper.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")){
            uzAppHelper.attachActivity(this, controller.getCallback());
        }
        if(sessionManager == null){
            sessionManager = new SessionManager();
        }
        Bundle extras = getIntent().getExtras();
        // A fresh SessionManager has no mode yet, so it also starts in LOST_DATA, as does any
        // launch whose extras contain the LostData key.
        if ((extras != null && extras.containsKey("LostData")) || sessionManager.getMode() == null) {
            sessionManager.setMode(SessionManager.Mode.LOST_DATA);
        }
        // The bar must exist before the session manager can hold it.
        this.uploadBar = new UploadBar(this, sessionManager.getState(), controller, storage, uzAppHelper);
        sessionManager.setUploadBar(uploadBar);
        sessionManager.setController(controller);
        // Sets the current mode again now that the bar and controller are registered with the
        // session manager.
        sessionManager.setMode(sessionManager.getMode());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addContentView(uploadBar, layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getApplicationContext().unregisterReceiver(lostDataReceiver);
        // uzAppHelper is non-null here because onCreate creates it if missing.
        if(uzAppHelper.getPackageName().equalsIgnoreCase("com.zalviria.uzapp")) {
            uzAppHelper.detachActivity(this);
        }
    }
}
