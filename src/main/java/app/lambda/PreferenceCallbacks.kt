package app.lambda

import app.payment.card.SemanticsClearer
import app.preferences.ui.SemanticsLambda
import app.ui.lambdas.ComposeEventLambda
import app.ui.lambdas.CountryAction
import app.ui.lambdas.MiscAction
import app.ui.lambdas.MixedNavLambda
import app.ui.lambdas.NavLambda
import app.ui.lambdas.NavigationAction
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class PreferenceCallbacks {
    /**
     * Every callback starts as a no-op default, so invoking one before wiring it never throws.
     */
    var onConsentChanged: (Boolean, Boolean) -> Unit =
        ComposeEventLambda(0.toByte(), 1)
    var onToggleChanged: (Boolean, Boolean) -> Unit =
        TwoBooleanIgnoringUnitAction()
    var onBooleanChanged: (Boolean) -> Unit =
        BooleanIgnoringUnitAction2()
    var onFlagChanged: (Boolean) -> Unit =
        BooleanIgnoringUnitAction()
    var onStringChanged: (String) -> Unit =
        SemanticsLambda(1)
    /**
     * Erased generics make this cast unchecked; a wrong argument type fails inside DualCallback,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    var onKeyValueChanged: (String, String) -> Unit =
        DualCallback(0) as (String, String) -> Unit
    var onDone: () -> Unit =
        SwitchUnitAction(0)
    var onListChanged: (List<String>) -> Unit =
        NavLambda(1)
    var onMapChanged: (HashMap<String, String>) -> Unit =
        MixedNavLambda(2)
    var onCodeChanged: (String) -> Unit =
        NavigationAction(1)
    var onCountryChanged: (GlobalCountry) -> Unit =
        CountryAction(2)
    var onLanguageChanged: (String) -> Unit =
        MiscAction(1)
    var onValueChanged: (String) -> Unit =
        SemanticsClearer(1)
    var onTextChanged: (String) -> Unit =
        NoOpStringCallback()
    /**
     * Defaults to no country, so callers must handle a null result.
     */
    var countrySupplier: () -> GlobalCountry? =
        NullCountrySupplier
    var onRetry: () -> Unit =
        UnitAction()

    /**
     * Shared singleton, because it holds no state.
     */
    object NullCountrySupplier : Function0<GlobalCountry?> {
        override fun invoke(): GlobalCountry? = null
    }
}
