/*
 * Callback whose behaviour is chosen by variant. Variant 0 takes a permission-result map and, on
 * API 33 and above, sets grantedState to whether POST_NOTIFICATIONS was granted. Any other variant
 * forwards a string to the view model's onTextChange.
 */
package app.preferences.ui

import android.os.Build
import androidx.compose.runtime.MutableState
import app.miratec.DravoVexViewModel

private class PermissionResultHandler(
    private val value: Any,
    private val variant: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(input: Any?) {
        when (variant) {
            0 -> {
                val grantedState = value as MutableState<Boolean>
                val objectMapStringBoolean = input as Map<String, Boolean>
                if (Build.VERSION.SDK_INT >= 33) {
                    // A missing key compares as not true, so an absent result counts as denied;
                    // below API 33 the state is left unchanged.
                    grantedState.value =
                        objectMapStringBoolean["android.permission.POST_NOTIFICATIONS"] == true
                }
            }

            else -> (value as DravoVexViewModel).onTextChange(input as String)
        }
    }
}
