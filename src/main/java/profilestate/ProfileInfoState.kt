package profilestate

import app.profile.model.ReadUserProfileData
import com.galberio.mobile.android.util.Resource

/**
 * The profile read back after an edit: loading, failed with an error code, or read ([profileInfo]
 * carries it). All defaults: nothing asked yet.
 */
data class ProfileInfoState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorCode: String? = null,
    val profileInfo: Resource<ReadUserProfileData>? = null,
)
