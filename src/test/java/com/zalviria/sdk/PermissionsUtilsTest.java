package com.zalviria.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsUtilsTest {

    /** A permission is not asked until the SDK requests it, refused while the user withholds it, granted once given. */
    @Test
    public void statesFollowTheRequestAndTheGrant() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionsUtils permissions = new PermissionsUtils(activity);
        assertEquals(PermissionsUtils.PermissionState.UZNotAsked, permissions.getCameraState());

        permissions.request(new String[]{Manifest.permission.CAMERA}, activity);
        assertEquals(PermissionsUtils.PermissionState.UZDenied, permissions.getCameraState());
        assertEquals(PermissionsUtils.PermissionState.UZNotAsked, permissions.getMicrophoneState());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PermissionsUtils.PermissionState.UZGranted, permissions.getCameraState());
    }
}
