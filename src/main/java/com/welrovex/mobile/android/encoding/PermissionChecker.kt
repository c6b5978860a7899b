package com.welrovex.mobile.android.encoding

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether the app holds a runtime permission.
 */
internal object PermissionChecker {
    fun isGranted(permission: String, context: Context): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
