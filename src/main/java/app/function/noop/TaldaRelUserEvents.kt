package app.function.noop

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
)
