/*
 * Draws the promo and discount section heading, with spacing, a title and a subtitle, and adds a
 * notice box below it when the state holds no discounts.
 */
package app.profile3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.function.unit.SavedCardUserState

/**
 * Payment Promo Header 섹션 Composable
 * - promoDiscounts가 비어 있으면 CardNoticeBox를 추가로 노출
 */
@Composable
fun LazyItemScope.PaymentSectionHeaderComposable(
    state: SavedCardUserState
) {
    Spacer(Modifier.height(dimensionResource(2131165318)))

    SectionTitle(
        stringResource(2131824204),
        stringResource(2131824205)
    )

    SectionSubtitle(
        stringResource(2131824202),
        stringResource(2131824203)
    )

    // The check is true only when the discount list is empty, which includes the loading phase.
    // The extra spacer uses the same dimension as the top one.
    if (state.promoDiscountUiState.promoDiscounts.isNotEmpty().not()) {
        Spacer(Modifier.height(dimensionResource(2131165318)))
        CardNoticeBox()
    }
}
