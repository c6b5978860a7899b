package utils

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.support.AddressMapper
import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails

/** The address of the contact picked from the device's contacts; null when the pick was cancelled. */
fun readContactDetails(context: Context, result: ActivityResult): AddressDetails? =
    if (result.resultCode != Activity.RESULT_OK || result.data?.data == null) null
    else AddressMapper.resolveContactAddress(result, context, AddressType2.NONE)
