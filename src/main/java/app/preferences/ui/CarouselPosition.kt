package app.preferences.ui

import app.support.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** Notes in the log the page the documents carousel moved to, for this user. */
fun UserDataPreference.showCarouselPosition(index: Int) =
    Logger2.d("Claims: document carousel at $index of user ${registrationNumber.ifEmpty { "-" }}")
