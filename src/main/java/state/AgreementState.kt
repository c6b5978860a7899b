package state

/**
 * Which agreement checkboxes and texts the sign-up form shows for the chosen country (see
 * SignUpViewModel.updateAgreementsForCountry); none is shown until a country is chosen.
 */
data class AgreementState(
    @JvmField val utaCbx: Boolean = false,
    @JvmField val tariffCbx: Boolean = false,
    @JvmField val privacyCbx: Boolean = false,
    @JvmField val koreaLink: Boolean = false,
    @JvmField val withdrawalCbx: Boolean = false,
    @JvmField val reAcceptUtaCbx: Boolean = false,
    @JvmField val reAcceptTariffCbx: Boolean = false,
    @JvmField val showPrivacyCbx: Boolean = false,
    @JvmField val showUtaContent: Boolean = false,
    @JvmField val marketingPreferencesCbx: Boolean = false,
)
