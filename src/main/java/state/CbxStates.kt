package state

/*
 * The sign-up form's agreement checkboxes: whether each is ticked and whether it is marked as an
 * error. The withdrawal and re-accept boxes also carry an error flag of their own and can be
 * turned off (enabled); a box is on unless it is made otherwise.
 */

data class UtaCbxState(@JvmField val isChecked: Boolean = false, @JvmField val hasError: Boolean = false)

data class TariffCbxState(@JvmField val isChecked: Boolean = false, @JvmField val hasError: Boolean = false)

data class KoreaCbxState(@JvmField val isChecked: Boolean = false, @JvmField val hasError: Boolean = false)

data class PrivacyCbxState(@JvmField val isChecked: Boolean = false, @JvmField val hasError: Boolean = false)

data class MarketingPreferencesCbxState(@JvmField val isChecked: Boolean = false, @JvmField val hasError: Boolean = false)

data class WithdrawCbxState(
    @JvmField val isChecked: Boolean = false,
    @JvmField val hasError: Boolean = false,
    @JvmField val isError: Boolean = false,
    @JvmField val enabled: Boolean = true,
)

data class ReAcceptUtaCbxState(
    @JvmField val isChecked: Boolean = false,
    @JvmField val hasError: Boolean = false,
    @JvmField val isError: Boolean = false,
    @JvmField val enabled: Boolean = true,
)
