@file:JvmName("ChangeDeliveryScreens")
@file:JvmMultifileClass

package app.payment.ui

import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel

fun NavigateToAddEditCard(
    prompt: Int,
    navController: NavController,
    countryCode: String = "",
    isNewCard: Boolean = true
) {

    // A default SavedCardModel is serialised to JSON and passed as the navigation argument, giving
    // the add/edit screen an empty card to start from.
    val jsonModel = jacksonObjectMapper().writeValueAsString(SavedCardModel())

    navController.navigate(
        Destination.AddEditCardUIScreen(jsonModel,
            prompt, countryCode, isNewCard
        )
    )

}
