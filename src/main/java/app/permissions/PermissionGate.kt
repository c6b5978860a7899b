package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * A runtime permission as a screen sees it: whether it is granted, read again by [check] (the
 * screen's start observers call it on each ON_START, e.g. on return from the permission dialog or
 * the settings).
 */
class PermissionGate(private val context: Context, val permission: String) {
    private val granted = mutableStateOf(isPermitted())

    fun isGranted(): Boolean = granted.value

    fun check() {
        granted.value = isPermitted()
    }

    private fun isPermitted(): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** The [PermissionGate] of [permission] for this composition. */
@Composable
fun rememberPermissionGate(permission: String): PermissionGate {
    val context = LocalContext.current
    return remember(permission) { PermissionGate(context, permission) }
}
