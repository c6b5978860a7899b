package app.function.noop

import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType

/**
 * Each callback defaults to a no-op, so a caller only supplies the events it handles.
 */
data class TaldaRelUserEvents(
    val onSaveTaldaRelOptions: () -> Unit = {},
    val updateTaldaRelOption: (TaldaRelType) -> Unit = {},
    val updateNotifyMeTypeDropDown: (Int) -> Unit = {},
    val onEmailOrPhoneEntered: (Int, String) -> Unit = { _, _ -> },
    val onCancel: () -> Unit = {}
) {
    // The events under the names the package upgrade screen calls them by: a contact typed or
    // cleared is passed on with the notify-me type it is for.
    fun onUpgradeTypeSelected(type: TaldaRelType) = updateTaldaRelOption(type)
    fun onSaveClicked() = onSaveTaldaRelOptions()
    fun onCancelClicked() = onCancel()
    fun onNotifyMeTypeSelected(typeResourceCode: Int) = updateNotifyMeTypeDropDown(typeResourceCode)
    fun onEmailEntered(email: String) = onEmailOrPhoneEntered(R.string.label_email_address_text, email)
    fun onEmailCleared() = onEmailOrPhoneEntered(R.string.label_email_address_text, "")
    fun onPhoneNumberEntered(number: String) = onEmailOrPhoneEntered(R.string.label_mobile_phone, number)
    fun onPhoneNumberCleared() = onEmailOrPhoneEntered(R.string.label_mobile_phone, "")
}
