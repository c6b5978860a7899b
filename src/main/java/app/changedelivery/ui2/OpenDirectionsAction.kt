package app.changedelivery.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.hold.DalleNorAnalytics
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler of the location's directions button: opens a maps app searching for the address,
 * launching the directions tracking first when [isLoggedIn] is set (as [DialPhoneAction] does for
 * the call button).
 */
class OpenDirectionsAction(
    private val context: Context,
    private val userDataPreference: UserDataPreference,
    private val locationModel: LocationModel,
    private val scope: CoroutineScope,
    private val address: String,
    private val dalleNorAnalytics: DalleNorAnalytics,
    private val isLoggedIn: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isLoggedIn) {
            scope.launch {
                LocationDirectionsTracking(isLoggedIn, locationModel, userDataPreference, dalleNorAnalytics).track()
            }
        }
        // A 0,0 centre with an encoded query asks a maps app to search for the address.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }
}
