package userdata

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** Keeps the user data a view model was started with. */
class UserPreferenceHolder(val userDataPreference: UserDataPreference)
