/*
 * Holds the handlers for each user action on the additional options as one value. Every handler
 * defaults to a lambda that ignores its arguments, so a caller sets only the ones it needs and the
 * rest drop the event.
 */
package app.additionaloptions

/**
 * copy() can swap a single handler while keeping every other one.
 */
data class AdditionalOptionsUserEvent(
    val onSubmit: (Int) -> kotlin.Unit = { },
    val updateCheckedState: (Boolean) -> kotlin.Unit = { },
    val updatePackageRedirection: (Boolean) -> kotlin.Unit = { },
    val onChangeOption: (Int) -> kotlin.Unit = { },
    val updateSignatureOptions: (String) -> kotlin.Unit = { },
    val updatePackageProtection: (Boolean, String) -> kotlin.Unit = { _, _ -> },
    val updateTotalPackageValue: (String) -> kotlin.Unit = { },
    val updatePackageID: (Boolean, String) -> kotlin.Unit = { _, _ -> },
    val updatePackageIDValue: (String) -> kotlin.Unit = { },
    val updateCheckedStateScanBarCode: (Boolean) -> kotlin.Unit = { },
    val updateCheckedStateUseThisNumberFlag: (Boolean) -> kotlin.Unit = { },
    val updateCarbonOffset: (Boolean) -> kotlin.Unit = { },
    val updateCarbonOffsetChecked: (Boolean) -> kotlin.Unit = { },
    val showPackageIDError: (Boolean, String) -> kotlin.Unit = { _, _ -> }
)
