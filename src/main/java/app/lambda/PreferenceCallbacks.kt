package app.lambda

import androidx.navigation.NavHostController
import app.payment.card.SemanticsClearer
import app.ui.lambdas.MiscAction
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class PreferenceCallbacks {
    /**
     * Every callback starts as a no-op default, so invoking one before wiring it never throws.
     */
    var onConsentChanged: (Boolean, Boolean) -> Unit =
        { _, _ -> }
    @Suppress("UNCHECKED_CAST")
    var onToggleChanged: (Boolean, Boolean) -> Unit =
        TwoBooleanIgnoringUnitAction() as (Boolean, Boolean) -> Unit
    @Suppress("UNCHECKED_CAST")
    var onBooleanChanged: (Boolean) -> Unit =
        BooleanIgnoringUnitAction2() as (Boolean) -> Unit
    @Suppress("UNCHECKED_CAST")
    var onMarketingOptInChanged: (Boolean) -> Unit =
        BooleanIgnoringUnitAction() as (Boolean) -> Unit
    var onCountryCodeChanged: (String) -> Unit =
        { }
    /**
     * The country search's keyword: the list shows the countries whose name contains it.
     */
    var onKeyValueChanged: (String) -> Unit =
        { }
    @Suppress("UNCHECKED_CAST")
    var onResponseHandled: () -> Unit =
        SwitchUnitAction(0) as () -> Unit
    var onListChanged: (List<String>) -> Unit =
        { }
    var onMapChanged: (HashMap<String, String>) -> Unit =
        { }
    var onLanguageCodeChanged: (String) -> Unit =
        { }
    var onCountryChanged: (GlobalCountry) -> Unit =
        { }
    var onLanguageChanged: (String) -> Unit =
        MiscAction(1)
    var onValueChanged: (String) -> Unit =
        SemanticsClearer(1)
    var onTextChanged: (String) -> Unit =
        NoOpStringCallback()
    /**
     * Defaults to no country, so callers must handle a null result.
     */
    @JvmField var countrySupplier: () -> GlobalCountry? =
        NullCountrySupplier
    @Suppress("UNCHECKED_CAST")
    var onRetry: () -> Unit =
        UnitAction() as () -> Unit
    /** Asks for the saved preferences. */
    var onLoad: () -> Unit = { }
    /** Picks the language to show once a country's languages are in the dropdown. */
    var onLanguagesLoaded: (GlobalCountry?, CountryDropdownState) -> Unit = { _, _ -> }
    /** Saves the preferences for an e-mail address in a locale such as "en_US". */
    var onSave: (String, String) -> Unit = { _, _ -> }
    /** Opens the country search. */
    var openCountrySearch: (NavHostController) -> Unit = { }

    /**
     * Shared singleton, because it holds no state.
     */
    object NullCountrySupplier : Function0<GlobalCountry?> {
        override fun invoke(): GlobalCountry? = null
    }
}
