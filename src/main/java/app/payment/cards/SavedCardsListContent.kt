package app.payment.cards

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import app.payment.card.showCardErrorDialog
import app.payment.ui.NavigateToAddEditCard
import app.profile3.DeleteSavedCardAction
import app.ui.state.ButtonText
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The text spec of a section title: [title] on the spec [defaults] builds. */
fun createTitledTextSpec(defaults: Int, title: String): ButtonText = ButtonText(defaults).apply { setText(title) }

/** "Save changes": sends its analytics event, then leaves the screen as its back arrow does. */
class SaveChangesClickAction(
    private val scope: CoroutineScope,
    private val state: SavedCardUserState,
    private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = saveChangesAnalytics(state))
        ClickAction(state, context, navController as NavHostController, 0).invoke()
    }
}

/**
 * The saved cards list: its heading, then a row for each card with its options menu (set as
 * default, edit, remove; a removal asked to be confirmed) and its expiry notice, and the row that adds a card.
 */
class SavedCardsListContent(
    private val cards: List<SavedCardModel>,
    private val state: SavedCardUserState,
    private val event: SavedCardUserEvent,
    private val navController: NavController,
    private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    private val cardKey: String,
    private val userDataPreference: UserDataPreference,
    private val scope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.item { savedCardsHeaderItem(stringResource(2131821146))(this) }
        list.itemsIndexed(cards) { index, card ->
            val menuExpanded = remember { mutableStateOf(false) }
            val removeDialog = remember { mutableStateOf(false) }
            renderCard(
                index, card, state, event, navController,
                { message, _, action -> showSnackBar(message, SnackbarDuration.Short, action) },
                menuExpanded, card.key, card.type, {}, { removeDialog.value = true },
            )
            // The removal's confirmation (the card form's): "Remove" removes the card whose menu was opened.
            val dismiss = { removeDialog.value = false }
            @Suppress("UNCHECKED_CAST")
            showCardErrorDialog(removeDialog, DeleteSavedCardAction(scope, dismiss, state, event, userDataPreference) as () -> Unit, dismiss, currentComposer, 0)
            ExpiryNotice(index, card, state)
        }
        // The add row under the cards opens the card form for a new card, from where this list was opened.
        list.item { CardListFooter(preference = userDataPreference, onAddNewCardClick = { NavigateToAddEditCard(state.addCardFrom, navController, state.countryCode) }) }
    }
}
