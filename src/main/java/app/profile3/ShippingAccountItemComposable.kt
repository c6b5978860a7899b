/*
 * Renders the add-shipping-account row through PaymentDialog, using two resource strings and a
 * click handler that forwards the navigation controller, user preference, scope and account label
 * to onAddShippingAccountClick.
 */
package app.profile3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.payment.cards.PaymentDialog
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/**
 * 계정 결제 수단 모드: 계정 추가 항목
 */
@Composable
fun LazyItemScope.ShippingAccountItemComposable(
    dispatcher: NavHostController,
    userPreference: UserDataPreference,
    scope: CoroutineScope,
    accountLabel: String
) {
    val title = stringResource(2131824305)
    val subtitle = stringResource(2131820703)

    // Remembered against every value it captures, so the row keeps the same handler across
    // recompositions. A new accountLabel or dispatcher produces a handler that uses the new value.
    val addAccountClick = remember(scope, userPreference, accountLabel, dispatcher) {
        {
            onAddShippingAccountClick(dispatcher, userPreference, scope, accountLabel)
        }
    }

    // The arguments are positional, so their order must match what PaymentDialog expects: the
    // user, the title, the subtitle and then the click handler.
    PaymentDialog(
        userPreference,
        title,
        subtitle,
        addAccountClick
    )

    // 항상 숨김 상태로 구성됩니다.
    AnimatedVisibility(visible = false) {
        ShippingAccountDialogContent(dispatcher, userPreference, scope, accountLabel)
    }
}
