/*
 * Builds the scanner toolbar with a close action that finishes the hosting activity when
 * typeAheadFrom is 9 and pops the back stack otherwise, as handleBackEvent does.
 */
package app.camera.scan

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun TopBarContent(
    state: MultiplePermissionsState,
    context: Context,
    navController: NavController,
    typeAheadFrom: Int
) {
    // Custom app toolbar
    val onClose: () -> Unit = remember(context, navController, typeAheadFrom) {
        {
            // With a context that isn't an Activity, the as? cast gives null and close does
            // nothing here.
            if (typeAheadFrom == 9) {
                (context as? Activity)?.finish()
            } else {
                navController.popBackStack()
            }
        }
    }

    ScannerToolbar(state, onClose)
}
