package com.galberio.mobile.android;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt packages reach Robolectric: a value read through R at run time. */
@RunWith(RobolectricTestRunner.class)
public class PackagedResourcesTest {
    @Test
    public void appNameIsReadThroughR() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Galberio", context.getString(R.string.app_name));
    }
}
