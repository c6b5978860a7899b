package selrirel.form

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Both location ids default to empty strings but may also be null, so callers must handle both.
 */
data class SelriRelHomeInitialValue(
    val preferredLocationId: String? = "",
    val secondaryLocationId: String? = "",
    var isADLSaved: Boolean = false,
    val isNotIn1Enabled: Boolean = false,
    val isDeliverAllEnabled: Boolean = false,
    val enrollmentAddress: DeliveryAddress = DeliveryAddress()
) {
    /** [isADLSaved] under the name that the screen's first load reads it by. */
    val isAdlSaved: Boolean get() = isADLSaved

    /** Whether the screen waits for the answer of a save or of the next screen's search. */
    var isLoading: Boolean = false

    /** Whether the values shown were taken as loaded (a removal starts from them). */
    var loaded: Boolean = false

    /** Drops the waiting and loaded marks, so that the values are not taken as current. */
    fun reset() {
        isLoading = false
        loaded = false
    }

    /** Marks the values as to be loaded again ([reload]) or as current. */
    fun refresh(reload: Boolean) {
        loaded = !reload
    }
}
