package app.session3

import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.core.datastore.DataStoreManager

/**
 * The view model of the migration-token screen (DestinationScreens.migrationTokenScreen), whose
 * actions store the user's tokens again with [refreshToken] in place of the refresh token
 * (StoreKnownTokenAction) so that the next call has to refresh or sign in again.
 */
class AuthSessionViewModel(val dataStore: DataStoreManager) : ViewModel() {
    /** The refresh token the "expired refresh token" action stores: one the service never issued. */
    var refreshToken: String = ""
}
