/*
 * Gathers composable lambdas for a lazy profile list. Five are extensions on LazyItemScope, meant
 * to be used as list item content. The other three take no receiver. Each val forwards to a
 * private holder object, so it keeps one lambda instance. Three of the item lambdas draw
 * title-and-caption headers through ProfileViewUtils. Each of the no-receiver lambdas shows a
 * LoadingDialog.
 */
package app.profile3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LoadingDialog
import createclaim.ui.applyPaddedRow

object LazyItemLambdas {

    /**
     * The holders never use the LazyItemScope receiver. It exists only so these lambdas match the
     * content type a lazy list item expects and can be passed straight to it.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = { HeaderTextItem.Content() }
    val spacerItem: @Composable LazyItemScope.() -> Unit = { SpacerItem.Content() }
    val twoLineItem: @Composable LazyItemScope.() -> Unit = { TwoLineTextItem.Content() }
    val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyItem.Content() }
    val captionItem: @Composable LazyItemScope.() -> Unit = { CaptionItem.Content() }
    /**
     * These three have no LazyItemScope receiver, so they can be called from any composable, not
     * only inside a list item.
     */
    val retryButton: @Composable () -> Unit = { RetryButton.Content() }
    val contactButton: @Composable () -> Unit = { ContactButton.Content() }
    val supportButton: @Composable () -> Unit = { SupportButton.Content() }

    private object HeaderTextItem {
        @Composable
        fun Content() {
            ProfileViewUtils.CardImageHeader(
                title = stringResource(id = 2131826391),
                caption = stringResource(id = 2131825473),
            )
        }
    }

    private object SpacerItem {
        @Composable
        fun Content() {
            applyPaddedRow(2131165318, Modifier)
        }
    }

    /**
     * Emits a card header followed by a section title inside one item, so the two scroll together
     * as a single entry.
     */
    private object TwoLineTextItem {
        @Composable
        fun Content() {
            ProfileViewUtils.CardImageHeader(
                title = stringResource(id = R.string.account_and_location_link),
                caption = stringResource(id = R.string.primary_account_text)
            )
            ProfileViewUtils.SectionTitle(
                title = stringResource(id = R.string.access_id_short),
                caption = stringResource(
                    id = R.string.found_on_your_ups_shipping_supplies_or_find_it_by_logging_into_my_choice
                ),
            )
        }
    }

    private object EmptyItem {
        @Composable
        fun Content() {
        }
    }

    private object CaptionItem {
        @Composable
        fun Content() {
            // Uses the same header layout as the other card items, filled with the billing-change
            // title and caption.
            ProfileViewUtils.CardImageHeader(
                title = stringResource(id = R.string.profile_billing_change_title),
                caption = stringResource(id = R.string.profile_billing_change_caption),
            )
        }
    }

    private object RetryButton {
        @Composable
        fun Content() {
            LoadingDialog {}
        }
    }

    private object ContactButton {
        @Composable
        fun Content() {
            LoadingDialog {}
        }
    }

    private object SupportButton {
        @Composable
        fun Content() {
            LoadingDialog {}
        }
    }
}
