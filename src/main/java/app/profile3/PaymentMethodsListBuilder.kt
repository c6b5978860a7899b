/*
 * Fills a LazyColumn with the payment-methods screen, section by section, in one pass over the
 * lists and flags it was built with. Saved cards, shipping accounts and PayPal accounts all go
 * through SavedCardsList with the same state, callbacks and list state, and only the list and the
 * section tag differ. The order of the item calls is the on-screen order, so moving one moves that
 * row. The builder is itself the LazyListScope content lambda.
 */
package app.profile3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import androidx.navigation.NavHostController
import app.profile.model.sub.ProfileSavedCard
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope

/**
 * 결제 수단 리스트(LazyColumn 내용)를 조립하는 빌더입니다.
 *
 * SavedCardUserState를 기반으로 각 항목을 구성합니다.
 * - Card가 있는 경우 포함
 * - 계정 결제 수단이 있거나 표시가 필요한 경우 포함
 * - PayPal이 있는 경우 포함
 * - 프로모션/할인 항목은 로딩 중이거나 목록이 있을 때 포함
 */
class PaymentMethodsListBuilder(
    private val cards: List<ProfileSavedCard>,
    private val state: SavedCardUserState,
    private val paymentCallbacks: SavedCardUserEvent,
    private val dispatcher: NavHostController,
    private val sectionContent: (ProfileSavedCard, @Composable () -> Unit, @Composable () -> Unit) -> Unit,
    private val listState: MutableState<Boolean>,
    private val onAddCard: () -> Unit,
    private val onAddAccount: () -> Unit,
    private val shippingAccounts: List<ProfileSavedCard>,
    private val showShippingAccount: Boolean,
    private val payPalAccounts: List<ProfileSavedCard>,
    private val userPreference: UserDataPreference,
    private val scope: CoroutineScope,
    private val accountLabel: String
) : (LazyListScope) -> Unit {

    /**
     * Example: with no cards, no shipping accounts, showShippingAccount true, no PayPal accounts
     * and no discounts, this emits the cards header, the add-card footer, the account divider, the
     * account header, the add-account row, the PayPal divider and the promo header, seven items in
     * all.
     */
    override fun invoke(LazyListScope: LazyListScope) {
        val promoUi = state.promoDiscountUiState

        // The cards header and the add-card footer are added even when cards is empty.
        LazyListScope.item { CardsSectionHeader() }

        // Card list
        if (cards.isNotEmpty()) {
            // The "Card" tag lets SavedCardsList tell this section from the account and PayPal
            // ones that share the same callbacks.
            SavedCardsList(
                LazyListScope,
                cards,
                state,
                paymentCallbacks,
                dispatcher,
                sectionContent,
                listState,
                "Card",
                onAddCard,
                onAddAccount
            )
        }

        // Footer
        LazyListScope.item {
            CardItemComposable(
                state = state,
                dispatcher = dispatcher,
                userPreference = userPreference,
                scope = scope
            )
        }

        // Account list
        if (shippingAccounts.isNotEmpty() || showShippingAccount) {
            // The divider and header appear if either accounts exist or the add-account row is
            // requested, so the row never shows without a heading.
            LazyListScope.item { ShippingAccountDivider() }
            LazyListScope.item { ShippingAccountSectionHeader() }
        }

        // The saved accounts come before the add-account row, unlike cards, where the add footer
        // follows the list.
        if (shippingAccounts.isNotEmpty()) {
            SavedCardsList(
                LazyListScope,
                shippingAccounts,
                state,
                paymentCallbacks,
                dispatcher,
                sectionContent,
                listState,
                "UPSAcct",
                onAddCard,
                onAddAccount
            )
        }

        if (showShippingAccount) {
            LazyListScope.item {
                ShippingAccountItemComposable(
                    dispatcher = dispatcher,
                    userPreference = userPreference,
                    scope = scope,
                    accountLabel = accountLabel
                )
            }
        }

        // PayPal section
        LazyListScope.item { PayPalDivider() }

        // The PayPal divider above is always added, but the header and rows only appear when there
        // are PayPal accounts.
        if (payPalAccounts.isNotEmpty()) {
            LazyListScope.item { PayPalSectionHeader() }
            SavedCardsList(
                LazyListScope,
                payPalAccounts,
                state,
                paymentCallbacks,
                dispatcher,
                sectionContent,
                listState,
                "PayPal",
                onAddCard,
                onAddAccount
            )
        }

        // Promo / Discount section
        LazyListScope.item {
            // The promo header is always present. It shows its own notice when the discount list
            // is empty.
            PaymentSectionHeaderComposable(state)
        }

        // While loading with an empty list, nothing is added here. Discount rows appear only once
        // the list is non-empty.
        if (promoUi.loading || promoUi.promoDiscounts.isNotEmpty()) {
            val discounts = promoUi.promoDiscounts
            if (discounts.isNotEmpty()) {
                LazyListScope.items(discounts) { discount ->
                    app.promo.PromoDiscountItemComposable(discount)
                }
            }
        }
    }
}
