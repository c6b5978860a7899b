/*
 * Renders the add-card footer of the card section by handing CardListFooter a click handler that
 * forwards to onAddCardClick.
 */
package app.profile3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.function.unit.SavedCardUserState
import androidx.navigation.NavHostController
import app.payment.cards.CardListFooter
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/**
 * Card(일반 결제 수단) 모드: 카드 추가 항목
 */
@Composable
fun LazyItemScope.CardItemComposable(
    state: SavedCardUserState,
    dispatcher: NavHostController,
    userPreference: UserDataPreference,
    scope: CoroutineScope
) {
    // Keyed on all four inputs, so the same lambda instance survives recompositions until one of
    // them changes. It is rebuilt with the new values when any of them does.
    val addCardClick = remember(scope, userPreference, dispatcher, state) {
        {
            onAddCardClick(state, dispatcher, userPreference, scope)
        }
    }
    CardListFooter(
        userPreference = userPreference,
        onClickAdd = addCardClick
    )
}
