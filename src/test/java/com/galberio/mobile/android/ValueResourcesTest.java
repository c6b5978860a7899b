package com.galberio.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Value resources reach the code both through R names and through the numbers the code holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValueResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void namedAndNumberedStringsTakeTheArgumentsTheirCallersPass() {
        // CreateClaimModels: context.getString(R.string.claim_file_max_exceeded, maxAllowed)
        assertTrue(context.getString(R.string.claim_file_max_exceeded, 5).endsWith(" 5"));
        // AutoRenewScreen: stringResource(2131824322, expirationDate)
        assertTrue(context.getString(2131824322, "June 30").endsWith(" June 30"));
    }

    @Test
    public void namedAndNumberedDimensionsResolveToSizes() {
        float density = resources.getDisplayMetrics().density;
        assertEquals(8f * density, resources.getDimension(R.dimen.dimen_8dp), 0.01f);
        // the border and divider thickness the Compose screens share
        assertEquals(1f * density, resources.getDimension(2131166000), 0.01f);
    }

    @Test
    public void numberedIdsKeepTheirTypes() {
        assertEquals("array", resources.getResourceTypeName(2130903110));
        assertEquals("attr", resources.getResourceTypeName(2130968970));
        assertEquals("color", resources.getResourceTypeName(2131100253));
        assertEquals("string", resources.getResourceTypeName(2131822714));
        assertEquals("style", resources.getResourceTypeName(0x7f120344));
        // the states of the address forms, read by number
        assertEquals(52, resources.getStringArray(2130903110).length);
    }
}
