/*
 * Marker-tap callback that starts an enrollment step in the given scope and opens the map at the
 * stored address.
 */
package app.elvirex

import android.content.Context
import app.droplocation.openMapLocation
import app.tracking.pickup2.EnrollmentWrapper
import com.google.android.gms.maps.model.Marker
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressSaveHandler(
    private val context: Context,
    private val userDataPreference: UserDataPreference,
    private val coroutineScope: CoroutineScope,
    private val addressString: String
) : (Marker) -> Unit {

    // ================================
    // NAVIGATION ORCHESTRATOR
    // ================================
    override fun invoke(event: Marker) {
        coroutineScope.launch {
            EnrollmentWrapper(userDataPreference)
        }
        // Called without waiting for the launched work, so the map can open before it completes;
        // the marker itself is ignored.
        openMapLocation(context, addressString)
    }
}
