/*
 * Reads the stored user data, takes its registration number and passes it, together with the
 * claim, to ClaimDetailsContent4.navigateToAddDocuments.
 */
package claims.details.ui

import android.content.Context
import app.support.PreferenceRepository
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.navigation.NavController
class RegistrationNumberLoader(
    private val context: Context,
    private val navigator: NavController?,
    private val details: ClaimDetails
) {

    /**
     * Suspends during the read. The cast throws ClassCastException if the stored value is not a
     * UserDataPreference, and a null navigator turns the navigation into a no-op.
     */
    suspend operator fun invoke() {
        val userData = PreferenceRepository.accessor.readUserData(DataStoreManager(context)) as UserDataPreference
        val registrationId = userData.registrationNumber
        ClaimDetailsContent4.navigateToAddDocuments(navigator, details, registrationId)
    }
}
