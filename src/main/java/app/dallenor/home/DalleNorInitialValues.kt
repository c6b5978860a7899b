/*
 * Holds the starting form values and the enrollment details that the home state reads from.
 */
package app.dallenor.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Name and phone are observable MutableState, but requesterExt is a plain String, so changing it
 * triggers no recomposition. The country code defaults to "US".
 */
data class DalleNorInitialValues(var requesterName: MutableState<String> = mutableStateOf(""),
                                     var requesterPhone: MutableState<String> = mutableStateOf(""),
                                     var requesterExt: String = "",
                                     val enrollmentAddress: DeliveryAddress = DeliveryAddress(),
                                     val expirationDate: Long = 253370782800000,
                                     val enrollmentCountryCode: String = "US")
