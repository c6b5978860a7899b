/*
 * Hosts the checklist screen inside a plain Activity and relays lifecycle, back-key and permission
 * events to a CheckListManager. onCreate registers a receiver for a dismiss broadcast, then, only
 * when ActivityCoordinator has a host, attaches to it and wires a TemplateView and ColorTheme into
 * the manager before starting and showing it. Without a host it finishes at once. onPause and
 * onResume forward to the manager's coordinator when one exists, and permission results and
 * resumes both make the manager refresh its state. onDestroy undoes the receiver registration and
 * may close the app for one package name.
 */
package com.zalviria.sdk.checklist;

import android.Manifest;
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
import com.zalviria.sdk.CheckListManager;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.PermissionsUtils;
import com.zalviria.sdk.ResourceModel;
import com.zalviria.sdk.coordinator.ActivityCoordinator;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.template.ColorTheme;
import com.zalviria.sdk.template.TemplateView;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;

public class CheckListActivity extends Activity implements CheckListManager.PermissionCallback {

    AppInfo appInfo;

    Lazy<Logger> listenerHolder;

    PermissionsUtils permissionRequester;

    ResourceModel sessionHelper;

    DeviceUtils permissionHelper;

    private BroadcastReceiver dismissReceiver;

    CheckListManager checkListManager;

    /**
     * Turns the two media flags into a runtime permission request, camera first: video and audio
     * both true gives [CAMERA, RECORD_AUDIO], only audio gives [RECORD_AUDIO], and both false
     * passes an empty array to the requester.
     */
    @Override
    public void requestPermissions(boolean requiresAudio, boolean requiresVideo) {

        List<String> permissions = new ArrayList<String>();

        if (requiresVideo) {

            permissions.add(Manifest.permission.CAMERA);
        }

        if (requiresAudio) {

            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        String[] requestedPermissions = permissions.toArray(new String[0]);

        permissionRequester.request(requestedPermissions, this);
    }

    private ColorTheme checkListState;

    private TemplateView templateView;

    /**
     * The back key does not call super, so the activity is not finished here; it closes the
     * coordinator's session instead.
     */
    @Override
    public void onBackPressed() {

        checkListManager.getCoordinator().getSession().close();
    }

    /**
     * templateView is still null when onCreate found no host and finished early, so the layout
     * pass is skipped in that case.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (templateView != null) {

            // Posts the relayout through runOnUiThread so applyLayout runs on the UI thread.
            this.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    templateView.applyLayout();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The receiver is registered before the host check, so onDestroy unregisters it on both
        // the normal path and the early-finish path.
        IntentFilter filter = new IntentFilter();

        // InvitationLinkActivity sends this action, which finishes any checklist screen that is
        // open at that moment.
        filter.addAction("com.zalviria.surveyapp.CHECKLIST_DISMISS");

        dismissReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                finish();
            }
        };

        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        getApplicationContext().registerReceiver(dismissReceiver, filter);

        ActivityHost activityHost = ActivityCoordinator.activityHost;

        if (activityHost != null) {

            // sessionHelper, permissionHelper and checkListManager are first read below this call.
            activityHost.attach(this);

            checkListState = new ColorTheme(sessionHelper);

            templateView = new TemplateView(this, checkListState, permissionHelper);

            checkListManager.setTemplate(templateView);

            checkListManager.bindActivity(this);
            checkListManager.start();
            checkListManager.show();

            checkListManager.setPermissionCallback(this);

            // Adds the template on top of the window content, filling it in both directions.
            addContentView(templateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

        }
        else {

            finish();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (dismissReceiver != null) {

            getApplicationContext().unregisterReceiver(dismissReceiver);
            // Cleared so a second onDestroy call cannot unregister the same receiver twice.
            dismissReceiver = null;
        }

        if (appInfo != null) {

            // Package names are compared case-insensitively; for any other package the app is left
            // running.
            if (appInfo.getPackageName().equalsIgnoreCase(
                    "com.zalviria.uzapp")) {

                appInfo.closeApp(this);
            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();

        // getCoordinator() can return null, so pause and resume are guarded.
        CheckListCoordinator coordinator = checkListManager.getCoordinator();

        if (coordinator != null) {

            coordinator.pause();
        }
    }

    /**
     * The request code, permissions and grant results are ignored; the manager re-reads the state
     * itself whatever the user chose.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {

        checkListManager.updateState();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The state is refreshed before the coordinator resumes, so it resumes against up-to-date
        // state.
        checkListManager.updateState();

        CheckListCoordinator coordinator = checkListManager.getCoordinator();

        if (coordinator != null) {

            coordinator.resume();
        }
    }

}
