/*
 * Moves the payment-options route's three JSON-encoded card lists, and the origin of the add-card
 * flow, into the saved-card view model and user state. load must be called with an entry whose
 * route is ProfileDestination.PaymentOptionsScreen.
 */
package app.navigation.screens

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.function.unit.SavedCardUserState
import app.payment.cards2.SavedCardListViewModel

internal class PaymentOptionsLoader(private val entry: NavBackStackEntry, private val viewModel: SavedCardListViewModel, private val userState: SavedCardUserState) {

    fun load() {
        val route = entry.toRoute<ProfileDestination.PaymentOptionsScreen>()
        val mapper = jacksonObjectMapper()
        // Each string is parsed as a JSON array of SavedCardModel, and all three are parsed before
        // any assignment, so a malformed string throws before the view model or user state
        // changes.
        val list = mapper.readValue<List<SavedCardModel>>(route.cardData)
        val list2 = mapper.readValue<List<SavedCardModel>>(route.billingAccounts)
        val list3 = mapper.readValue<List<SavedCardModel>>(route.otherPaymentOptions)
        // A null addCardFrom on the route is stored as 4.
        val i = route.addCardFrom ?: 4
        viewModel.cardList.value = list
        viewModel.cardListView.value = list2
        viewModel.pendingCards.value = list3
        userState.addCardFrom = i
    }
}
