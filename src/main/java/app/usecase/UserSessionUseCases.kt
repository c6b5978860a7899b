package app.usecase

import app.service.contract.UserSessionStore
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/** The user preference kept in the session store. */
class StoredUserPreference(private val store: UserSessionStore) : get_user_preference {
    override suspend fun invoke(): UserDataPreference = store.getUserDataPreference()
}

/** The shipping enrollments kept in the session store (those the sign-in answered with). */
class StoredShippingEnrollments(private val store: UserSessionStore) : ManageShippingEnrollmentRepository {
    override suspend fun invoke(): List<GetEnrollmentsResponse> = store.loadEnrollments().orEmpty()
}
