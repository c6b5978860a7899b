package state

import com.galberio.mobile.android.signup.usersignup.data.model.SubCategoriesApiResponse

/** The subcategory look-up's state: loading, the reply, or the error code of a failure. */
data class SubCategoriesState(
    @JvmField val loading: Boolean = false,
    @JvmField val response: SubCategoriesApiResponse? = null,
    @JvmField val errorCode: String? = null,
)
