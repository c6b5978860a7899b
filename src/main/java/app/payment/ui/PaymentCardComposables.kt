/*
 * Draws a saved-payment card as a bordered row holding the card-type icon, a title, the masked
 * card number and a clickable trailing link with an arrow, plus an optional warning label below
 * the row. paymentMethodCard reads selectedPayment through .value, so it recomposes when the
 * selection changes. The card's expiry state drives the border colour, the number colour and the
 * label text. The label's text comes from the first matching case among the store status, expired
 * and expiring soon. The other composables render parts of the card: showHeader draws the link,
 * and showLabel combines showEmptyState's icon with showActionLink's text.
 */
package app.payment.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.checkout3.PaymentStoreResponseState
import app.compose.slots.getPaymentDescriptionResId
import app.compose.slots.getPaymentIconResId
import app.compose.slots.maskCardNumber
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.RenderImage
import app.ui.RenderText
import app.ui.elements.ImageElement
import app.ui.state.ButtonText as TextElement
import app.ui.theme.isLightTheme
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.toSavedCard
import kotlinx.coroutines.launch

/**
 * Lays out a label row: the showEmptyState icon, then the label text from showActionLink;
 * paymentMethodCard calls this only when its message is not blank.
 */
@Composable
fun showLabel(label: String) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(2131166002)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showEmptyState()
        showActionLink(label)
    }
}

/**
 * A getGUIDApiState.status of -1 means no store message; any other status is passed to
 * stringResource as a string resource id, so it must be one.
 */
@Composable
fun paymentMethodCard(
    navController: NavController,
    selectedPayment: MutableState<Payment>,
    widgetStatusRepository: GetPaymentMethodResponse?,
    getGUIDApiState: PaymentStoreResponseState,
    userDataPreference: UserDataPreference,
    SUBSCRIPTIONS_CARD_ARROW_ICON_SIZE: Int,
    productFamilyName: String = "",
    pboAdvancedVersion: Int,
    countryCode: String = ""
) {
    // The context is read here, during composition, because the click lambda below runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The scope is bound to this composition, so coroutines launched in it are cancelled when the
    // card leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    val maskedPan = maskCardNumber(selectedPayment.value.displayableCardNumber.toString())

    Spacer(modifier = Modifier.height(dimensionResource(2131165318)))

    // In the modifier chain, border comes before padding, so the padding is applied inside the
    // drawn border.
    Row(
        modifier = Modifier
            .lanvoTroMask()
            .fillMaxWidth()
            .height(dimensionResource(2131165953))
            .border(
                width = dimensionResource(2131166000),
                color = if (selectedPayment.value.toSavedCard().isExpired()) {
                    // An expired card takes the error colour whatever the theme; only a card that
                    // has not expired falls through to the light or dark border.
                    AppColors.error
                } else if (isLightTheme()) {
                    AppColors.cardBorderLight
                } else {
                    AppColors.cardBorderDark
                },
                shape = RoundedCornerShape(dimensionResource(2131166002))
            )
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165664),
                end = dimensionResource(2131166002),
                bottom = dimensionResource(2131165664)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ImageElement is filled in property by property and then handed to RenderImage; the same
        // pattern is used for each TextElement below.
        val cardImage = ImageElement()
        cardImage.painter = painterResource(getPaymentIconResId(selectedPayment.value.cardType))
        // The test tag nests two appendSuffix calls: a base string plus the description for this
        // card type, then one more suffix.
        cardImage.modifier = Modifier
            .padding(end = dimensionResource(2131166002))
            .testTag(
                AutomationStrings.appendSuffix(
                    AutomationStrings.appendSuffix(
                        stringResource(2131825597),
                        stringResource(getPaymentDescriptionResId(selectedPayment.value.cardType))
                    ),
                    stringResource(2131826253)
                )
            )
        RenderImage(cardImage)

        // weight(1f) gives this column all the width left over, which pushes the clickable link
        // row to the end of the card.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            val titleText = TextElement()
            titleText.text = stringResource(2131821370)
            titleText.modifier = Modifier.testTag(
                AutomationStrings.appendSuffix(stringResource(2131825597), stringResource(2131826254))
            )
            titleText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165660)),
                color = if (isLightTheme()) AppColors.titleTextLight else AppColors.titleTextDark,
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
            RenderText(titleText)

            val cardNumberText = TextElement()
            cardNumberText.text = maskedPan
            cardNumberText.modifier = Modifier.testTag(
                AutomationStrings.appendSuffix(stringResource(2131825597), stringResource(2131826271))
            )
            // The number colour follows the same order as the border: the error colour if expired,
            // otherwise the theme colour.
            cardNumberText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                color = if (selectedPayment.value.toSavedCard().isExpired()) {
                    AppColors.error
                } else if (isLightTheme()) {
                    AppColors.bodyTextLight
                } else {
                    AppColors.bodyTextDark
                },
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            RenderText(cardNumberText)
        }

        // Only this trailing row is clickable; a tap passes the captured context and the routing
        // parameters to navigateToPaymentMethods.
        Row(
            modifier = Modifier.clickable {
                navigateToPaymentMethods(
                    widgetStatusRepository,
                    navController,
                    productFamilyName,
                    pboAdvancedVersion,
                    countryCode,
                    context
                )
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs on every composition of this row
            coroutineScope.launch {
                // The launch uses the remembered scope, so a refresh still running is cancelled if
                // the card leaves composition.
                refreshUserDataPreference(SUBSCRIPTIONS_CARD_ARROW_ICON_SIZE, userDataPreference, countryCode)
            }
            showHeader()
        }
    }

    // The first true branch wins. With status -1 and an expired card, the second branch applies:
    // template 2131826081 filled with string 2131826411. With status -1 and a card expiring soon,
    // template 2131826410 is filled with formattedExpiryDate. A store status other than -1 takes
    // precedence over both expiry checks.
    val message = when {
        getGUIDApiState.status != -1 -> {
            String.format(stringResource(2131826081), stringResource(getGUIDApiState.status))
        }

        selectedPayment.value.toSavedCard().isExpired() -> {
            String.format(stringResource(2131826081), stringResource(2131826411))
        }

        selectedPayment.value.toSavedCard().isExpiringSoon() -> {
            String.format(stringResource(2131826410), selectedPayment.value.formattedExpiryDate)
        }

        else -> ""
    }

    // With a blank message, no label row is composed at all, so no extra top padding appears below
    // the card.
    if (message.isNotBlank()) {
        showLabel(message)
    }
}

/**
 * Draws the trailing link: bold text, then an arrow icon, both coloured for the current theme;
 * paymentMethodCard places it inside its clickable row.
 */
@Composable
fun showHeader() {
    val linkText = TextElement()
    linkText.text = stringResource(2131826366)
    linkText.modifier = Modifier
        .padding(horizontal = dimensionResource(2131165398))
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825597), stringResource(2131826242)))
    linkText.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        color = if (isLightTheme()) AppColors.bodyTextLight else AppColors.bodyTextDark,
        fontWeight = FontWeight.Bold,
        lineHeight = dpToSp(dimensionResource(2131165390))
    )
    RenderText(linkText)

    // The content description is the underscore-joined form of a string resource, which gives the
    // arrow a fixed accessible label that is separate from its test tag.
    Icon(
        painter = painterResource(2131231406),
        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823182)),
        modifier = Modifier
            .padding(end = dimensionResource(2131166002))
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823180), stringResource(2131826252))),
        tint = if (isLightTheme()) AppColors.bodyTextLight else AppColors.bodyTextDark
    )
}

/**
 * Renders the label in the error colour and sets its content description to the underscore-joined
 * form of the same label, so the spoken text matches what is shown.
 */
@Composable
fun showActionLink(label: String) {
    val description = AutomationStrings.joinWithUnderscore(label)
    val messageText = TextElement()
    messageText.text = label
    messageText.modifier = Modifier
        .padding(start = dimensionResource(2131165664))
        .semantics { contentDescription = description }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822217), stringResource(2131826271)))
    messageText.style = MaterialTheme.typography.bodySmall.copy(color = AppColors.error)
    RenderText(messageText)
}

/**
 * Draws the leading icon of a label row; Color.Unspecified as the tint means no colour filter is
 * applied, so the drawable keeps its own colours.
 */
@Composable
fun showEmptyState() {
    Icon(
        painter = painterResource(2131231391),
        contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826990)),
        modifier = Modifier.testTag(
            AutomationStrings.appendSuffix(
                stringResource(2131826991) + stringResource(2131826123),
                stringResource(2131826252)
            )
        ),
        tint = Color.Unspecified
    )
}
