package app.ship.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.ship.model.ServiceCardItem
import app.emailverification.SignUpViewModel
import app.signup.event.SignUpRequestEvent

/**
 * Composable content that renders the up-sell tag badge of a service card.
 */
internal fun ServiceCardHandler(item: ServiceCardItem): (Composer?, Int) -> Unit {
    // The changed argument is ignored; the badge always receives the fixed value from
    // F0.U0_2.a(1), not the caller's flags.
    return { composer: Composer?, changed: Int ->
        EntryFieldItem.upSellTagBadge(item, composer, F0.U0_2.a(1))
    }
}

/**
 * Forwards a sign-up event together with the selected country to the view model.
 */
internal fun ServiceCardHandler(viewModel: SignUpViewModel): (SignUpRequestEvent, Country) -> Unit = { event, country ->
    viewModel.onEvent(event, country)
}
