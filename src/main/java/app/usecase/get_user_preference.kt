package app.usecase

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The stored user preference. */
@Suppress("ClassName")
interface get_user_preference {
    suspend operator fun invoke(): UserDataPreference
}
