/*
 * Draws one saved payment method as a rounded, bordered row and wires its options menu to the
 * screen's event handlers and to analytics. renderCard uses the item's type to choose the label
 * text, whether a logo appears and whether an options button exists. PayPal rows get a two-line
 * name and email block and no menu. Selection lives in SavedCardUserState and the expanded flag in
 * the caller's MutableState. The dropdown opens only when the flag is set, the index is selected
 * and the row's key equals the view model's card key. A menu choice either raises a set-default
 * event or opens one of the dialogs passed in, and then logs an analytics event.
 */
package app.payment.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.function.unit.SavedCardUserEvent
import app.function.unit.SavedCardUserState
import app.function.unit.MenuSelection
import cardutil.CardUtil
import colors.DarkLightBlackColor
import colors.DarkWhiteColor
import colors.LightWhiteColor
import colors.PrimaryTextColorGreen
import colors.SecondaryBackgroundColor
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.support.MenuAction
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore as tagParts
import theme.isDarkTheme as isDarkThemeEnabled
import elements.ComposeImage
import elements.ComposeText
import io.AnalyticsEvent
import io.ManagePaymentTracker
import kotlinx.coroutines.launch
import managecard.ManageSavedCardDropDown
import managecard.MoreOptionsButton

/**
 * Displays a saved payment method (card, PayPal or billing account) as a row with its icon,
 * name, default label and options menu.
 */
@Composable
fun renderCard(
    index: Int,
    model: SavedCardModel,
    viewModel: SavedCardUserState,
    events: SavedCardUserEvent,
    navController: NavController,
    content: (String, String, String) -> Unit,
    isMoreOptionMenuExpanded: MutableState<Boolean>,
    key: String,
    accountName: String,
    openManagePaymentDialog: () -> Unit,
    openRemoveCardAlertDialog: () -> Unit,
) {
    // Kept as a callable and invoked with the row index in two places: to pick the border width
    // and to gate the dropdown. The click handler calls viewModel.isSelectedItem directly instead.
    val isSelected = viewModel.isSelectedItem
    // The index is zero-based, while test tags use a one-based number. For example, index 0 gives
    // cardNumber 1, which is formatted into the saved_card_recycler string for every tag in this
    // row.
    val cardNumber = index + 1
    // The scope is bound to this composition, so an analytics job launched from a menu click is
    // cancelled if the row leaves the screen before the job finishes.
    val coroutineScope = rememberCoroutineScope()

    // Row to display header and expand button.
    Row(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = dimensionResource(2131165953), max = dimensionResource(2131165913))
            .background(
                if (isDarkThemeEnabled()) DarkWhiteColor else LightWhiteColor,
                RoundedCornerShape(dimensionResource(R.dimen.padding_horizontal_16))
            )
            .border(
                width = if (isSelected(index)) dimensionResource(2131165397) else dimensionResource(2131166000),
                color = if (isDarkThemeEnabled()) DarkLightBlackColor else SecondaryBackgroundColor,
                shape = RoundedCornerShape(dimensionResource(R.dimen.padding_horizontal_16))
            )
            .padding(
                start = dimensionResource(R.dimen.padding_horizontal_8),
                end = dimensionResource(R.dimen.padding_horizontal_16),
                top = dimensionResource(R.dimen.padding_vertical_6),
                bottom = dimensionResource(R.dimen.padding_vertical_6),
            )
            .testTag(
                buildTestTag(
                    tagParts(String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString())),
                    stringResource(2131826242)
                )
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The label depends on the type. A billing account joins its name and number, for example
        // "Main" and "123" give "Main - 123". PayPal is always the fixed word. Any other type uses
        // the nickname, and only an empty nickname falls back to the formatted card number.
        val displayName = when (model.type) {
            "UPSAcct" -> "${model.accountName} - ${model.accountNumber}"
            "PayPal" -> "PayPal"
            else -> model.nickName.ifEmpty { CardUtil.cardDisplayName(model.cardDisplayNumber) }
        }

        // Billing accounts are shown without a logo.
        val showLogo: Boolean = model.type != "UPSAcct"

        if (showLogo) {
            // Display card icon at left space.
            ComposeImage {
                // The icon resource comes from the model's type, so the type string alone decides
                // which logo is drawn.
                setResId(painterResource(CardUtil.getCardIcon(model.type)))

                // The logo's test tag adds the card type name to the row number, so tests can
                // check which brand icon appears in each row.
                addModifiers(
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_horizontal_16))
                        .testTag(
                            buildTestTag(
                                tagParts(
                                    String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString()),
                                    stringResource(CardUtil.cardTypeName(model.type))
                                ),
                                stringResource(R.string.saved_card_list_card_type)
                            )
                        )
                )
            }
        }
        // PayPal stacks two lines, the name and the account email, in a Column. That Column takes
        // weight 1f, the same share the single text gets in the other branch.
        if (model.type == "PayPal") {
            // PayPal account info:
            Column(modifier = Modifier.weight(1f).padding(vertical = dimensionResource(2131165315))) {
                // This first line uses the green primary colour and medium weight, so the name
                // stands out above the email.
                ComposeText { setText(displayName)
                    setModifier(
                        Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .semantics { contentDescription = displayName }
                            .testTag(
                                buildTestTag(
                                    tagParts(String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString())),
                                    stringResource(R.string.selected_card_or_account_label)
                                )
                            )
                    )
                    setTextStyle(
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = PrimaryTextColorGreen,
                            fontSize = dpToSp(dimensionResource(2131165660)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = dpToSp(dimensionResource(R.dimen.fontSize_14))
                        )
                    )
                }

                ComposeText {
                    setText(model.email)
                    // The email line uses displayName as its content description, so accessibility
                    // services announce "PayPal" for this line instead of the email address. Both
                    // lines also carry the same test tag.
                    setModifier(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .semantics { contentDescription = displayName }
                            .testTag(
                                buildTestTag(
                                    tagParts(String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString())),
                                    stringResource(R.string.selected_card_or_account_label)
                                )
                            )
                    )
                    setTextStyle(
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dpToSp(dimensionResource(2131165862)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(R.dimen.fontSize_14))
                        )
                    )
                }
            }
        } else {
            // Credit card number / Billing Account:
            ComposeText { setText(displayName)
                // Weight 1f lets the label fill whatever width the logo, default label and menu
                // button leave. When the default label is shown with weight 0.6f, the free width
                // splits 1 : 0.6, so the name gets 62.5% and the label 37.5%.
                setModifier(
                    Modifier.weight(1f).fillMaxWidth().wrapContentHeight()
                        .semantics { contentDescription = displayName }
                        .testTag(
                            buildTestTag(
                                tagParts(String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString())),
                                stringResource(R.string.selected_card_or_account_label)
                            )
                        )
                )
                setTextStyle(
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.fontSize_14)),
                        fontWeight = FontWeight.Normal,
                        lineHeight = dpToSp(dimensionResource(2131165317))
                    )
                )
            }
        }

        // The string is read once, outside the branch, and used for both the shown text and its
        // content description.
        val cardDefaultText = stringResource(R.string.saved_card_default_text)

        // Only the default method gets this trailing, right-aligned label. Other rows let the name
        // take the full weighted width.
        if (model.isDefault) {
            Box(modifier = Modifier.weight(0.6f).fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {

                // Default card text
                ComposeText {
                    setText(cardDefaultText)
                    setModifier(
                        Modifier.semantics { contentDescription = cardDefaultText }
                            .padding(horizontal = dimensionResource(R.dimen.padding_horizontal_9))
                            .testTag(
                                buildTestTag(
                                    tagParts(String.format(stringResource(R.string.saved_card_recycler), cardNumber.toString())),
                                    stringResource(R.string.default_card_label)
                                )
                            )
                    )
                    setTextStyle(
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = PrimaryTextColorGreen,
                            fontSize = dpToSp(dimensionResource(R.dimen.fontSize_14)),
                            fontWeight = FontWeight.Normal,
                            lineHeight = dpToSp(dimensionResource(2131165390))
                        )
                    )
                }
            }
        }

        // Paypal - No Action/Menu button
        if (model.type != "PayPal") {
            // The Box anchors the dropdown to the button, so the menu opens next to this row's
            // button.
            Box {
                // Order matters here. The expanded flag flips only if this index was already
                // selected before the click, because the check runs before onChangeState updates
                // the selection. The selection, the selected key and an EXPAND_COLLAPSE event are
                // then sent in that order.
                MoreOptionsButton(
                    onClick = {
                        if (viewModel.isSelectedItem(index)) isMoreOptionMenuExpanded.value =
                            isMoreOptionMenuExpanded.value.not()
                        events.onChangeState(index)
                        events.onSetSelectedCardKey(key)
                        events.onMenuOptionSelected(MenuSelection(MenuAction.EXPAND_COLLAPSE, model))
                    }
                )

                // All three conditions must hold. A true flag left over from another row stays
                // hidden unless this row is selected and its key equals the view model's cardKey.
                if (isMoreOptionMenuExpanded.value && isSelected(index) && key == viewModel.cardKey) {
                    // The shared expanded state is handed to the dropdown, so the dropdown can
                    // close itself by writing to it. The nickname shown in the menu comes from
                    // accountName, not from the model.
                    ManageSavedCardDropDown(
                        menuExpanded = isMoreOptionMenuExpanded,
                        nickName = accountName,
                        cardModel = model,
                        menuItemClick = { menuAction ->
                            when (menuAction) {
                                MenuAction.SET_DEFAULT -> {
                                    // Setting the default goes through the event interface with
                                    // the model. Edit and remove do not raise events here and
                                    // instead call the dialog lambdas passed in by the caller.
                                    events.onMenuOptionSelected(MenuSelection(MenuAction.SET_DEFAULT, model))
                                }

                                MenuAction.EDIT -> {
                                    openManagePaymentDialog()
                                }

                                MenuAction.REMOVE -> {
                                    openRemoveCardAlertDialog()
                                }

                                else -> {
                                    // Do nothing
                                }
                            }

                            // Generate analytics events for the selected menu action.
                            coroutineScope.launch {
                                // The preference is read inside the coroutine, when the job runs,
                                // and passed to the tracker with the event.
                                val userDataPreference = viewModel.userDataPreference

                                // The event is chosen from accountName, not from model.type. The
                                // billing-account value maps every action to the same edit event.
                                // Any accountName other than the two handled values logs nothing.
                                val analyticEvent = when (accountName) {
                                    // Billing Account
                                    "UPSAcct" -> AnalyticsEvent.E7_12_1_9_5_MANAGE_PAYMENT_OPTION_BILLING_ACCOUNTS_EDIT

                                    // Credit Card.
                                    "Card" -> when (menuAction) {
                                        // The "Card" branch maps edit, set default and remove to
                                        // separate events. Any other action, such as
                                        // EXPAND_COLLAPSE, gives null, and the null-safe call
                                        // below then skips tracking.
                                        MenuAction.EDIT -> AnalyticsEvent.E7_12_1_9_3_MANAGE_PAYMENT_OPTION_SAVED_CARDS_EDIT
                                        MenuAction.SET_DEFAULT -> AnalyticsEvent.E7_12_1_9_8_MANAGE_PAYMENT_OPTION_CARD_SET_AS_DEFAULT
                                        MenuAction.REMOVE -> AnalyticsEvent.E7_12_1_9_9_MANAGE_PAYMENT_OPTION_REMOVE_CARD
                                        else -> null
                                    }

                                    else -> null  // Unsupported card types - no events for analytics.
                                }

                                // Add event for tracking.
                                analyticEvent?.let { ManagePaymentTracker.trackEvent(event = it, userDataPreference = userDataPreference) }
                            }
                        })
                }
            }
        }
    }
}
