/*
 * Builds the review-and-pay checkout screen in Compose. ReviewAndPayScreen wires result handlers
 * and back-stack results. It then hands off to ReviewAndPayScaffold, whose content stacks address,
 * package, shipping options, promo, total price, payment methods, legal links and checkout. Shared
 * state lives in ReviewAndPayInitialUserState: composables read its state values, and several
 * sections call its selectPayment and updateBillingAccount methods during composition, while user
 * actions go out through ReviewAndPayEvent. Payment sections switch checkout on or off with
 * setCheckoutEnabled inside LaunchedEffects, and the selected method's resolved string decides
 * which section and checkout label appear. Each link text pairs linkText's annotated string with
 * inlineContentMap's icon placeholder under one shared key.
 */
package app.shipping3

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import theme.isDarkTheme
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import app.ui.state.ButtonText as TextConfig
import app.ui.AppScaffold
import app.ui.AppText
import commonui.InfoDialog
import app.ui.LoadingDialog
import commonui.ScreenHeader
import app.shipping2.SessionManager as DataRepo
import footer.ReviewAndPayFooter
import kotlinx.coroutines.launch
import links.LegalLinks
import logging.LogUtil
import paymentmethod.AddPaymentMethodPrompt
import paymentstate.HandleAddressValidationResult
import paymentui.CheckoutButton
import app.payment.ui.PaymentSection as GooglePayCheckout
import paymentui.PaymentMethodSelector
import paymentui.SavedCardsList
import paymentui.SelectedCardDetails
import paymentui.SelectedPaymentSummary
import paymentui.ShipperAccountDetails
import paymentui.TotalPriceRow
import paymentui.paymentSectionItems
import paymentutil.findPaymentByAccountNumber
import paymentutil.getShipperAccountNumbers
import reviewandpay.HandleCardResult
import reviewandpay.HandleCheckoutResult
import reviewandpay.HandlePaymentMethodsResult
import reviewandpay.HandlePaymentTokenResult
import reviewandpay.HandlePromoResult
import reviewandpay.HandleRateResult
import reviewandpay.HandleShipmentResult
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import servicecard.ServicePriceDetails
import app.ui.theme2.AppColors.Companion.BorderLight as BorderColor
import theme.ComposeElementsHeight
import app.ui.theme2.AppColors.Companion.BodyText as UpsColorBodyText
import app.ui.theme2.AppColors.Companion.BodyTextDark as UpsColorBodyTextDark
import app.ui.theme2.AppColors.Companion.CheckboxChecked as UpsColorCheckbox
import app.ui.theme2.AppColors.Companion.CheckboxCheckedDark as UpsColorCheckboxDark
import app.ui.theme2.AppColors.Companion.DividerDark as UpsColorDividerDark
import app.ui.theme2.AppColors.Companion.ErrorRed as UpsColorErrorRed
import app.ui.theme2.AppColors.Companion.HeaderDividerDark as UpsColorHeaderDividerDark
import app.ui.theme2.AppColors.Companion.Link as UpsColorLink
import app.ui.theme2.AppColors.Companion.LinkDark as UpsColorLinkDark
import app.ui.theme2.AppColors.Companion.OnDark as UpsColorOnDark
import app.ui.theme2.AppColors.Companion.TextPrimary as UpsColorText
import app.support.AppConfig
import util.ExternalLinkIcon
import app.support.LocaleConfig as LocaleUtil
import app.support.accessibilityText
import app.support.joinWithUnderscore as combinedAccessibilityText
import app.support.dpToSp
import util.exceptionTag
import util.navigateToAddCard
import util.openUrl
import util.openUserUrl
import util.trackCheckout
import app.util.hasValue
import java.util.Locale

// The link icon is drawn at the "inlineContent" placeholder that linkText appends.
@Composable
fun inlineContentMap(
    context: Context, url: String,
): Map<String, InlineTextContent> {
    // Both placeholder sides use the same dimension converted to sp, so the icon slot is square.
    // TextBottom lines the icon's bottom up with the bottom of the text line.
    return mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                width = dpToSp(dimensionResource(2131165386)),
                height = dpToSp(dimensionResource(2131165386)),
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom
            )
        ) {
            // The icon receives the same URL and context as the link text it follows.
            ExternalLinkIcon(url, context)
        }
    )
}


/**
 * Returns the label wrapped in a "link" string annotation carrying the URL, styled with
 * theme-dependent link color, weight W600 and underline, and followed by the icon placeholder.
 * Taps are not read from the annotation; each caller adds its own clickable modifier with the same
 * URL.
 */
@Composable
fun linkText(
    urlWithParam: String, styledText: String,
): AnnotatedString {
    return buildAnnotatedString {
        // The annotation range opens here and is closed by pop() below, so it covers only the
        // label text.
        pushStringAnnotation(
            tag = "link", annotation = urlWithParam
        )
        withStyle(
            style = SpanStyle(
                color = if (isDarkTheme()) UpsColorLinkDark else UpsColorLink,
                fontWeight = FontWeight.W600,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(styledText)
        }
        // Closing the annotation before appending the placeholder keeps the icon outside the
        // annotated range; withStyle has already closed the style span on its own.
        pop()
        // This id must match the key in inlineContentMap, or the placeholder has no content to
        // draw.
        appendInlineContent("inlineContent")
    }
}

/**
 * Passes the current promo alias to the event's promo handler together with two snackbar
 * callbacks; a missing alias is sent as an empty string.
 */
fun renderPromoCodeSection(
    state: ReviewAndPayEvent,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    initialUserState: ReviewAndPayInitialUserState,
    promoIndex: Int,
    context: Context,
) {
    val promoText = initialUserState.appliedOptions.value.appliedPromoCodeAlias ?: ""

    // Both callbacks have the same signature, but the second also clears the stored promo code
    // with updateAppliedPromoCode(null) before showing its snackbar.
    state.onPromoCode(
        promoIndex,
        promoText,
        { message: String, duration: SnackbarDuration, actionLabel: String ->
            showSnackbar(message, duration, actionLabel)
        },
        { message: String, duration: SnackbarDuration, actionLabel: String ->
            initialUserState.updateAppliedPromoCode(null)
            showSnackbar(message, duration, actionLabel)
        }
    )
}

/**
 * Handles leaving the screen backwards. When the shipment details are flagged as updated, it
 * delegates to applyShipmentOptions and stops. Otherwise it records the chosen shipper account on
 * the shared shipment request, steps the page index back, marks the previous screen and pops.
 */
fun saveAccountAndReturn(
    initialUserState: ReviewAndPayInitialUserState,
    navController: NavController,
) {

    val shipmentDetails = initialUserState.shipPackageDetails

    // An updated shipment takes the other path entirely, so none of the steps below run for it.
    if (shipmentDetails.value.hasUpdated) {
        applyShipmentOptions(shipmentDetails.value, navController, initialUserState)
        return
    }

    val payments = initialUserState.paymentMethods.value.paymentMethodResponse?.payments
    // When no payment is found for the selected account number, the model below is built from
    // empty strings, false and a zero first field.
    val associatedAccount: Payment? =
        findPaymentByAccountNumber(initialUserState.valroRenNumber.value, payments)
    val updatedShipmentDetails = shipmentDetails.value.copy(
        selectedValroRen = ValroRenModel(
            0,
            associatedAccount?.accountName ?: "",
            associatedAccount?.accountNumber ?: "",
            associatedAccount?.default ?: false,
            associatedAccount?.accountStatusCode ?: ""
        ),
        currentPageIndex = if (shipmentDetails.value.currentPageIndex > 0) {
            // Clamped at zero: index 3 becomes 2, while 0 stays 0 instead of going negative.
            shipmentDetails.value.currentPageIndex - 1
        } else 0
    )

    // Written to the session singleton; when it holds no current shipment request, the ?. chain
    // skips the assignment.
    DataRepo.getInstance().currentShipmentRequest?.shipmentDetails = updatedShipmentDetails
    // The flag goes onto the entry below this one before popping, so that screen finds it in its
    // saved state once it is shown again.
    navController.previousBackStackEntry?.savedStateHandle?.set("editFromReviewAndPayOrAddress", true)
    navController.popBackStack()
}


/**
 * A checkbox row whose whole width toggles accountAssociationChecked. The Checkbox has no handler
 * of its own, so taps go through the row's toggleable and accessibility services see a single
 * checkbox control.
 */
@Composable
fun AccountAssociationRow(
    accountAssociationChecked: MutableState<Boolean>,
    initialUserState: ReviewAndPayInitialUserState,
    userState: ReviewAndPayInitialUserState,
) {
    val description = accessibilityText(stringResource(2131821099))
    // Bottom padding depends on the checked state, so spacing differs between the unchecked row
    // and the checked one that AccountSection follows with the account dropdown.
    Row(
        modifier = coil3.compose.k_2.c(
            Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(2131165318),
                    bottom = dimensionResource(if (!accountAssociationChecked.value) 2131165861 else 2131165318)
                )
                .toggleable(
                    value = accountAssociationChecked.value,
                    role = Role.Checkbox,
                    onValueChange = { checked -> accountAssociationChecked.value = checked }
                )
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onCheckedChange null the checkbox only mirrors the row's state and does not consume
        // clicks.
        Checkbox(
            checked = accountAssociationChecked.value,
            onCheckedChange = null,
            modifier = Modifier
                .semantics { }
                .testTag(stringResource(2131821098) + stringResource(2131826244)),
            enabled = true,
            colors = CheckboxDefaults.colors(
                checkedColor = if (!isDarkTheme()) UpsColorCheckbox else UpsColorCheckboxDark,
                checkmarkColor = UpsColorOnDark
            )
        )
        Text(
            text = stringResource(2131821099),
            modifier = Modifier
                .padding(start = dimensionResource(2131165659))
                .semantics { contentDescription = description }
                .testTag(stringResource(2131821098) + stringResource(2131826246)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) UpsColorText else UpsColorOnDark,
                lineHeight = dpToSp(ComposeElementsHeight().textLineHeight)
            )
        )
    }
}

/**
 * Dropdown of shipper account numbers. The open flag is local remembered state, while the selected
 * value and error flag come from initialUserState. Picking an option closes the menu first, then
 * forwards the account and userState to onValroRenSelected.
 */
@Composable
fun ValroRenSelector(
    initialUserState: ReviewAndPayInitialUserState,
    shipperAccounts: ArrayList<String>,
    userState: ReviewAndPayInitialUserState,
) {
    val expanded = remember { mutableStateOf(false) }
    val selectedAccount = initialUserState.valroRenNumber
    val isError = initialUserState.isAssociatedAccountError.value
    val description = accessibilityText(stringResource(2131826394))
    val options = shipperAccounts.toTypedArray()
    val errorDescription = combinedAccessibilityText(stringResource(2131825583), stringResource(2131826271))

    DropdownSelector(
        options = options,
        label = 2131826394,
        contentDescription = description,
        selectedOption = selectedAccount.value,
        expanded = expanded,
        onOptionSelected = { account: String ->
            expanded.value = false
            initialUserState.onValroRenSelected(account, userState)
        },
        onExpandedChange = { isExpanded: Boolean -> expanded.value = isExpanded },
        enabled = true,
        isError = isError,
        errorContentDescription = errorDescription
    )
}

/**
 * Static informational text under the terms row, with theme-dependent body color.
 */
@Composable
fun ShippingInfoFooter() {
    val description = accessibilityText(stringResource(2131823727))
    Text(
        text = stringResource(2131823727),
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { contentDescription = description }
            .testTag(stringResource(2131823720) + stringResource(2131826254)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) UpsColorBodyTextDark else UpsColorBodyText,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * Builds the URL from AppConfig.baseUrl, the locale segment passed in by LegalLinksSection and a
 * fixed path. The whole text opens it with openUrl, and the same URL feeds both the annotation and
 * the trailing icon.
 */
@Composable
fun CaliforniaPrivacyLink(
    localeTag: String, context: Context,
) {
    val description = accessibilityText(stringResource(2131821232))
    val url = AppConfig.baseUrl + localeTag +
        "/support/shipping-support/legal-terms-conditions/california-privacy-rights.page"
    val annotatedText = linkText(url, stringResource(2131821232))
    val inlineContent = inlineContentMap(context, url)

    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165317))
            .clickable { openUrl(context, url) }
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826701) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) UpsColorLinkDark else UpsColorLink,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Plain lead-in text placed before the prohibited-items link. Its color and click come from the
 * caller; in AgreeAndPayText the click toggles terms acceptance just like the agreement text.
 */
@Composable
@JvmName("ProhibitedItemsPrefixText")
fun ProhibitedItemsPrefixText(
    color: Color, onClick: () -> Unit,
) {
    val description = accessibilityText(stringResource(2131822297))
    Text(
        text = stringResource(2131822297),
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165317))
            .clickable(onClick = onClick)
            .semantics { contentDescription = description }
            .testTag(stringResource(2131822296) + stringResource(2131826254)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = color,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Unlike the other links, the click launches openUserUrl with the user's preferences inside a
 * remembered coroutine scope, which is cancelled when this composable leaves composition.
 */
@Composable
fun ProhibitedItemsLink(
    context: Context, userDataPreference: UserDataPreference
) {
    val description = accessibilityText(stringResource(2131822298))
    // The path segment is the lowercased country of the configured locale plus the resolved
    // language; for example country "DE" and language "de" give "de/de".
    val country = AppConfig.localeFor(AppConfig.locale).country.lowercase(Locale.ROOT)
    val url = "https://www.parcelco.example/" +
        (country + "/" + LocaleUtil.resolve(AppConfig.locale).language) +
        "/support/shipping-support/shipping-special-care-regulated-items/prohibited-items"
    val annotatedText = linkText(url, stringResource(2131822298))
    val inlineContent = inlineContentMap(context, url)
    val scope = rememberCoroutineScope()

    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165665))
            .clickable { scope.launch { openUserUrl(context, userDataPreference, url) } }
            .semantics { contentDescription = description }
            .testTag(stringResource(2131822296) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) UpsColorLinkDark else UpsColorLink,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}


/**
 * Renders nothing when there are no shipper account numbers. Otherwise the association checkbox
 * comes first, the account dropdown appears only while it is checked, and an error row appears
 * when userState flags an associated-account error.
 */
@Composable
fun AccountSection(
    isValroRenAssociated: MutableState<Boolean>,
    initialUserState: ReviewAndPayInitialUserState,
    userState: ReviewAndPayInitialUserState,
) {
    val shipperAccounts = getShipperAccountNumbers(initialUserState)
    if (shipperAccounts.isNotEmpty()) {
        AccountAssociationRow(isValroRenAssociated, userState, initialUserState)
        if (isValroRenAssociated.value) {
            ValroRenSelector(userState, shipperAccounts, initialUserState)
        }
        if (userState.isAssociatedAccountError.value) {
            ErrorMessageRow(stringResource(2131825646))
        }
    }
}

/**
 * Does nothing until payment methods have loaded. While no account number is selected, each
 * composition either bills the account already saved on the shipment or selects the default
 * account; the details panel is shown either way.
 */
@Composable
fun ValroRenPaymentSection(
    initialUserState: ReviewAndPayInitialUserState,
    userState: ReviewAndPayInitialUserState,
) {
    val shipmentDetails = userState.shipPackageDetails
    val response = initialUserState.paymentMethods.value.paymentMethodResponse
    if (response != null) {
        val accountNumber = initialUserState.selectedPayment.value.accountNumber
        if (accountNumber.isNullOrEmpty()) {
            val payment = initialUserState.findDefaultValroRen(response)
            // An account already saved on the shipment wins over the default. If no loaded payment
            // has that number, an empty Payment supplies the billing account; the second argument
            // is false here and true on the default path.
            if (hasValue(shipmentDetails.value.selectedValroRen.accountNumber)) {
                val selectedAccountPayment = initialUserState.paymentMethods.value.paymentMethodResponse?.payments
                    ?.firstOrNull { it.accountNumber == shipmentDetails.value.selectedValroRen.accountNumber }
                    ?: Payment()
                initialUserState.updateBillingAccount(selectedAccountPayment.billingAccount, false)
            } else if (payment != null) {
                initialUserState.selectPayment(payment)
                initialUserState.updateBillingAccount(payment.billingAccount, true)
            }
        }
        ShipperAccountDetails(initialUserState, userState.isPaymentError.value, null)
    }
}


/**
 * Picks what the card option shows, in priority order: the selected card, then a newly added card,
 * then the saved-card list, otherwise a prompt to add one. Branches showing a specific card enable
 * checkout, the saved-card list disables it, and the prompt branches leave the flag as it was.
 */
@Composable
fun CardPaymentSection(
    initialUserState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    navController: NavController,
    isError: Boolean,
    onAddCard: () -> Unit,
) {
    val selectedPayment = initialUserState.selectedPayment
    val newCardPayment = initialUserState.newCardPayment
    val response = initialUserState.paymentMethods.value.paymentMethodResponse
    // Once methods load, an empty card selection is replaced by the default card, or by an empty
    // Payment when findDefaultCard returns none.
    if (response != null) {
        val payment = initialUserState.findDefaultCard(response)
        if (selectedPayment.value.cardNumber.isNullOrEmpty()) {
            initialUserState.selectPayment(payment ?: Payment())
        }
    }

    if (!selectedPayment.value.cardNumber.isNullOrEmpty()) {
        // LaunchedEffect(true) runs once each time this branch enters composition, not on every
        // recomposition.
        LaunchedEffect(true) {
            event.setCheckoutEnabled(true)
        }
        SelectedCardDetails(
            navController,
            selectedPayment,
            initialUserState.cardsList,
            initialUserState.cardResult.value,
            initialUserState.userDataPreference.value,
            initialUserState.selectedPaymentMethodRes.value,
            flowType = 2
        )
    } else if (!initialUserState.cardsList?.payments.isNullOrEmpty()) {
        if (!newCardPayment.value.cardNumber.isNullOrEmpty()) {
            LaunchedEffect(true) {
                event.setCheckoutEnabled(true)
            }
            SelectedCardDetails(
                navController,
                newCardPayment,
                initialUserState.cardsList,
                initialUserState.cardResult.value,
                initialUserState.userDataPreference.value,
                initialUserState.selectedPaymentMethodRes.value,
                flowType = 2
            )
        } else {
            val payments = initialUserState.cardsList?.payments
            // Only entries whose type equals "Card", ignoring case, count; a list holding only
            // other types falls through to the add-card prompt.
            if (!payments.isNullOrEmpty() && payments.any { it.type.equals("Card", ignoreCase = true) }) {
                LaunchedEffect(Unit) {
                    event.setCheckoutEnabled(false)
                }
                SavedCardsList(navController, initialUserState.cardsList, 2, isError)
            } else {
                AddPaymentMethodPrompt(isError, initialUserState.userDataPreference.value, { onAddCard() })
            }
        }
    } else {
        // Reached when the saved-card list is null or has no payments.
        AddPaymentMethodPrompt(isError, initialUserState.userDataPreference.value, { onAddCard() })
    }
}


/**
 * takeIf yields the dark divider color only in dark theme; otherwise the elvis falls back to
 * BorderColor.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(top = dimensionResource(2131165390), bottom = dimensionResource(2131165390))
            .fillMaxWidth(),
        thickness = dimensionResource(2131166000),
        color = UpsColorDividerDark.takeIf { isDarkTheme() } ?: BorderColor
    )
}

/**
 * Fills a mutable ButtonText config, imported here as TextConfig, with red error text, padding,
 * description and test tag, then renders it through AppText.
 */
@Composable
fun ErrorBanner(
    errorMessage: String,
) {
    val description = accessibilityText(errorMessage)
    val textConfig = TextConfig()
    textConfig.text = errorMessage
    textConfig.modifier = Modifier
        .padding(start = dimensionResource(2131165664))
        .semantics { contentDescription = description }
        .testTag(stringResource(2131822217) + stringResource(2131826271))
    textConfig.style = MaterialTheme.typography.titleMedium.copy(color = UpsColorErrorRed)
    AppText(textConfig)
}

/**
 * Error icon followed by the message. A null startPadding falls back to the same dimension as the
 * default, so passing null looks the same as omitting the argument.
 */
@Composable
fun ErrorMessageRow(
    errorMessage: String, startPadding: Dp? = dimensionResource(2131165861)
) {
    Row(
        modifier = Modifier.padding(
            start = startPadding ?: dimensionResource(2131165861),
            top = dimensionResource(2131166002)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ErrorIcon()
        ErrorBanner(errorMessage)
    }
}

/**
 * On every composition with loaded methods, this overwrites the selected payment with whatever
 * findPayPalPayment returns, or with an empty Payment when it returns null. Checkout is enabled
 * and the summary shown only when a payment was found.
 */
@Composable
fun PayPalSection(
    initialUserState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    onChangeClick: () -> Unit,
) {
    val response = initialUserState.paymentMethods.value.paymentMethodResponse
    if (response != null) {
        val payment = initialUserState.findPayPalPayment(response)
        initialUserState.selectPayment(payment ?: Payment())
        if (payment != null) {
            LaunchedEffect(true) {
                event.setCheckoutEnabled(true)
            }
            SelectedPaymentSummary(initialUserState, onChangeClick = { onChangeClick() })
        }
    }
}

/**
 * Lays out the payment area: the method selector, the section for the chosen method, the error row
 * and the account section, then the legal links, and finally either the Google Pay checkout or the
 * regular checkout button. Both the section choice and the button label come from comparing the
 * selected method's resolved string with known string resources.
 */
@Composable
fun PaymentMethodsContent(
    initialUserState: ReviewAndPayInitialUserState,
    navController: NavController,
    onAddCard: () -> Unit,
    onChangeClick: () -> Unit,
    onGooglePayUnavailable: () -> Unit,
    onCheckOutClicked: () -> Unit,
    userState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
) {
    Column(modifier = Modifier.padding(bottom = dimensionResource(2131165378))) {
        // Starts false and becomes true as soon as the producer runs, so paymentSectionItems is
        // first built without the ready flag and rebuilt once it flips.
        val isGooglePayReady = produceState(initialValue = false) {
            value = true
        }
        val paymentOptions = paymentSectionItems(
            initialUserState.paymentMethods,
            2,
            initialUserState.paymentOptionsConfig,
            initialUserState.userDataPreference.value.enrollmentCountry,
            isGooglePayReady.value
        )
        // Default label; the branches below may replace it before CheckoutButton reads it later in
        // this same composition.
        var paymentText = stringResource(2131822070)
        val selectedMethod = stringResource(initialUserState.selectedPaymentMethodRes.value)

        // A null chargeInfo or total also passes this check, so the selector block is skipped only
        // when the total is exactly the string "0.00"; totals like "0" or "0.0" still show it.
        if (initialUserState.chargeInfo?.grandTotalCharge != "0.00") {
            // The selector is marked as erroneous only while the selected method's resource equals
            // this one; the error row further down appears for any payment error.
            val isError = userState.isPaymentError.value &&
                userState.selectedPaymentMethodRes.value == 2131822781
            PaymentMethodSelector(initialUserState, paymentOptions, isError)

            Column(modifier = coil3.compose.k_2.b(Modifier)) {
                if (selectedMethod == stringResource(2131822218)) {
                    paymentText = stringResource(2131822070)
                    CardPaymentSection(initialUserState, event, navController, isError, onAddCard)
                } else if (selectedMethod == stringResource(2131826388)) {
                    paymentText = stringResource(2131824746)
                    PayPalSection(initialUserState, event, onChangeClick)
                } else if (selectedMethod == stringResource(2131826364)) {
                    paymentText = stringResource(2131826370)
                    ValroRenPaymentSection(initialUserState, userState)
                } else if (selectedMethod == stringResource(2131823283)) {
                    // No section is drawn for this method here. Its effects load the wallet
                    // configuration and enable checkout, and its checkout UI is chosen further
                    // below.
                    GooglePayEffects(initialUserState, event)
                }
            }

            if (userState.isPaymentError.value) {
                ErrorMessageRow(stringResource(2131826387))
            }

            // Cards bring the account section only when saved payments exist, and the other two
            // listed methods always bring it; the account-number method never shows it.
            val showAccountSection =
                (selectedMethod == stringResource(2131822218) && !initialUserState.cardsList?.payments.isNullOrEmpty()) ||
                    selectedMethod == stringResource(2131826388) ||
                    selectedMethod == stringResource(2131823283)
            if (showAccountSection) {
                AccountSection(userState.isValroRenAssociated, initialUserState, userState)
            }
        }

        val context = LocalContext.current
        LegalLinksSection(context, event, userState)

        if (initialUserState.selectedPaymentMethodRes.value == 2131823283) {
            // Google Pay checkout needs both the vendor's PSP and the merchant configuration.
            val countryPsp = remember(initialUserState.eWalletConfig.value) {
                // runCatching turns any failure while walking the nested configuration into null.
                // Both values are recomputed only when the eWalletConfig value changes.
                runCatching {
                    initialUserState.eWalletConfig.value.eWalletData.eWalletConfig.eWalletVendor
                        .firstOrNull { it.id == "GOOGLEPAY" }
                        ?.countryPSP?.getOrNull(0)
                }.getOrNull()
            }
            val merchantIdConfig = remember(initialUserState.eWalletConfig.value) {
                runCatching {
                    // first() throws on an empty list, which runCatching also maps to null.
                    initialUserState.eWalletConfig.value.eWalletData.eWalletConfig.merchantIdConfigPaymentTech.first()
                }.getOrNull()
            }
            if (countryPsp != null && merchantIdConfig != null) {
                GooglePayCheckout(initialUserState, userState, event, onCheckOutClicked)
            } else {
                // Calls onGooglePayUnavailable once when this branch enters composition; it runs
                // again only if the branch leaves and re-enters.
                LaunchedEffect(Unit) {
                    onGooglePayUnavailable()
                }
            }
        } else {
            // trackCheckout receives the same label that was chosen above and given to the button.
            val checkoutContext = LocalContext.current
            val userDataPreference = initialUserState.userDataPreference.value
            CheckoutButton(
                paymentText,
                { trackCheckout(paymentText, checkoutContext, userDataPreference) },
                onCheckOutClicked
            )
        }
    }
}

/**
 * Title priority: the alternate-header flag forces the alternate string, otherwise a non-empty
 * title argument is used, otherwise the default string. The standard header's back icon runs
 * saveAccountAndReturn, while the alternate header shows an action text and its navigation only
 * pops the back stack.
 */
@Composable
fun ReviewAndPayHeader(
    navController: NavController,
    initialUserState: ReviewAndPayInitialUserState,
    title: String?,
) {
    Column(modifier = coil3.compose.k_2.c(Modifier)) {
        var headerTitle = stringResource(2131826166)
        if (AppConfig.useAlternateHeader) {
            headerTitle = stringResource(2131825792)
        } else if (!title.isNullOrEmpty()) {
            headerTitle = title
        }

        if (!AppConfig.useAlternateHeader) {
            val backIcon = painterResource(2131231331)
            val titleDescription = accessibilityText(headerTitle)
            val backDescription = accessibilityText(stringResource(2131821146))
            val titleTag = stringResource(2131825406)
            val backTag = stringResource(2131821145)
            ScreenHeader(
                backContentDescription = backDescription,
                titleContentDescription = titleDescription,
                navigationIcon = backIcon,
                title = headerTitle,
                onNavigationClick = { saveAccountAndReturn(initialUserState, navController) },
                navigationTestTag = backTag,
                titleTestTag = titleTag
            )
        } else {
            val actionText = stringResource(2131821261)
            val actionTag = stringResource(2131821280)
            val actionDescription = accessibilityText(stringResource(2131821261))
            val titleDescription = accessibilityText(headerTitle)
            val titleTag = stringResource(2131825406)
            ScreenHeader(
                titleContentDescription = titleDescription,
                title = headerTitle,
                onNavigationClick = { navController.popBackStack() },
                titleTestTag = titleTag,
                actionText = actionText,
                actionContentDescription = actionDescription,
                actionTestTag = actionTag
            )
        }

        // Uses the same takeIf/elvis color choice as SectionDivider, with the header divider color
        // for dark theme.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(2131166000),
            color = UpsColorHeaderDividerDark.takeIf { isDarkTheme() } ?: BorderColor
        )
    }
}

/**
 * Puts the header in the scaffold's top bar and the content in its body. The checkout callback
 * captures this composition's Context, so event.onCheckOut receives it when tapped.
 */
@Composable
fun ReviewAndPayScaffold(
    navController: NavController,
    title: String?,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    event: ReviewAndPayEvent,
    initialUserState: ReviewAndPayInitialUserState,
) {
    val context = LocalContext.current
    AppScaffold(
        topBar = { ReviewAndPayHeader(navController, initialUserState, title) },
        content = {
            ReviewAndPayContent(
                initialUserState,
                navController,
                event,
                context,
                showSnackbar,
                onCheckOutClicked = { event.onCheckOut(context) }
            )
        }
    )
}

/**
 * Stacks the sections top to bottom; address, package and shipping options take the full width,
 * and the rest sits in a horizontally padded column. The same state object is passed as both
 * initialUserState and userState wherever a section takes both.
 */
@Composable
fun ReviewAndPayContent(
    initialUserState: ReviewAndPayInitialUserState,
    navController: NavController,
    event: ReviewAndPayEvent,
    context: Context,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    onCheckOutClicked: () -> Unit,
) {
    AddressSection(initialUserState, navController)
    PackageSection(navController, showSnackbar, event, initialUserState)
    ShippingOptionsSection(initialUserState, event, context, navController, showSnackbar)

    Column(modifier = Modifier.padding(horizontal = dimensionResource(2131165318))) {
        PromoCodeSection(initialUserState, event, showSnackbar, initialUserState)
        SectionDivider()

        var totalPrice: String? = null
        try {
            // A non-positive applied total falls back to the selected service's price.
            val price = initialUserState.appliedOptions.value.totalPrice?.takeIf { it.toFloat() > 0f }
                ?: initialUserState.shipPackageDetails.value.selectedServiceCardItem?.serviceTotalPrice
            // For an applied total of "12.5" this gives "12.50". If parsing or formatting throws,
            // the exception is logged and totalPrice stays null for TotalPriceRow.
            totalPrice = String.format(Locale.ROOT, "%.2f", price)
        } catch (e: Exception) {
            LogUtil.logException(exceptionTag(e), e)
        }
        TotalPriceRow(totalPrice, initialUserState, "$")

        // The price breakdown animates in and out as showPriceDetails changes.
        AnimatedVisibility(visible = initialUserState.showPriceDetails.value) {
            ServicePriceDetails(
                initialUserState.shipPackageDetails.value.selectedServiceCardItem,
                initialUserState.appliedOptions.value
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(2131165442))
        )
        ReviewAndPayFooter()

        PaymentMethodsContent(
            initialUserState,
            navController,
            onAddCard = { navigateToAddCard(navController) },
            onChangeClick = { event.onChangePaymentClick() },
            onGooglePayUnavailable = { event.onGooglePayUnavailable() },
            onCheckOutClicked = onCheckOutClicked,
            userState = initialUserState,
            event = event
        )
        LoadingDialogSection(initialUserState, event)
    }
}

/**
 * Color.Unspecified as tint draws the drawable in its own colors.
 */
@Composable
fun ErrorIcon() {
    val painter = painterResource(2131231391)
    val description = accessibilityText(stringResource(2131826990))
    Icon(
        painter = painter,
        contentDescription = description,
        modifier = Modifier.testTag(
            stringResource(2131826991) + stringResource(2131826123) + stringResource(2131826252)
        ),
        tint = Color.Unspecified
    )
}

/**
 * Shows the loading dialog only while showLoadingDialog is true; a dismiss request calls
 * event.dismissLoadingDialog, and the dialog stays up as long as the flag stays true.
 */
@Composable
fun LoadingDialogSection(
    initialUserState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
) {
    if (initialUserState.showLoadingDialog.value) {
        LoadingDialog({ event.dismissLoadingDialog() })
    }
}

/**
 * Builds the locale segment once and shares it between both privacy links. The terms row gets the
 * terms URL and the error flag read from state.
 */
@Composable
fun LegalLinksSection(
    context: Context,
    event: ReviewAndPayEvent,
    initialUserState: ReviewAndPayInitialUserState,
) {
    val country = AppConfig.localeFor(AppConfig.locale).country.lowercase(Locale.ROOT)
    val localeTag = country + "/" + LocaleUtil.resolve(AppConfig.locale).language
    val termsUrl = LegalLinks.termsUrl()
    val showTermsError = initialUserState.showTermsError.value

    Column(modifier = coil3.compose.k_2.c(Modifier)) {
        TermsCheckboxRow(termsUrl, showTermsError, initialUserState, event)
        ShippingInfoFooter()
        PrivacyNoticeLink(localeTag, context)
        CaliforniaPrivacyLink(localeTag, context)
    }
}

/**
 * Two effects run once when the Google Pay option enters composition: one asks the state to load
 * the wallet configuration, the other enables checkout. Because they are keyed on constants, they
 * rerun only after the option leaves composition and is chosen again.
 */
@Composable
fun GooglePayEffects(
    initialUserState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
) {
    LaunchedEffect(Unit) {
        initialUserState.loadEWalletConfig()
    }
    LaunchedEffect(true) {
        event.setCheckoutEnabled(true)
    }
}

/**
 * Entry composable. It installs back handling and loads payment methods once, then attaches a
 * handler for each asynchronous result on the state. It also turns results that other screens
 * leave in the back stack's saved state into events, and shows the card error dialog before the
 * scaffold.
 */
@Composable
fun ReviewAndPayScreen(
    navController: NavController,
    title: String?,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    event: ReviewAndPayEvent,
    initialUserState: ReviewAndPayInitialUserState,
) {
    val showCardErrorDialog = remember { mutableStateOf(false) }

    DisposableEffect(true) {
        onDispose { }
    }
    // System back takes the same path as the back arrow of the standard header.
    BackHandler {
        saveAccountAndReturn(initialUserState, navController)
    }
    // Keyed on Unit, so payment methods load once each time the screen enters composition.
    LaunchedEffect(Unit) {
        initialUserState.loadPaymentMethods()
    }

    HandleShipmentResult(initialUserState.shipmentResult)
    HandleRateResult(initialUserState.rateResult, initialUserState)
    HandlePaymentMethodsResult(initialUserState.paymentMethods, initialUserState, event.paymentMethodsListener)
    // The card result handler receives the dialog flag, which the dialog below reads and resets on
    // dismiss.
    HandleCardResult(showSnackbar, initialUserState.cardResult, event, initialUserState, showCardErrorDialog)
    HandlePromoResult(showSnackbar, initialUserState.promoResult, event, initialUserState)
    HandleCheckoutResult(navController, showSnackbar, initialUserState.checkoutResult, initialUserState)
    HandlePaymentTokenResult(showSnackbar, initialUserState.paymentTokenResult)
    HandleAddressValidationResult(initialUserState.addressValidationResult, initialUserState.userDataPreference.value, 2)

    // Results handed back by other screens through the back stack's saved state.
    val appliedOptionsState = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<AppliedOptions>("APPLIED_OPTION")?.observeAsState()
    // Each of these effects is keyed on the observed value, so it runs again whenever a new value
    // arrives; a null value does nothing.
    val appliedOptions = appliedOptionsState?.value
    LaunchedEffect(appliedOptions) {
        appliedOptionsState?.value?.let { event.onAppliedOptionsReturned(it, navController) }
    }

    val selectedCardState = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("SELECTED_CARD")?.observeAsState()
    val selectedCard = selectedCardState?.value
    LaunchedEffect(selectedCard) {
        selectedCardState?.value?.let { initialUserState.onSavedCardSelected(it, navController) }
    }

    // Unlike the other keys, NEW_CARD is read from the previous back-stack entry's saved state
    // rather than the current one.
    val newCardState = navController.previousBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("NEW_CARD")?.observeAsState()
    LaunchedEffect(newCardState?.value) {
        newCardState?.value?.let { event.onNewCardAdded(it, initialUserState, navController) }
    }

    val fromShipAgainState = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Boolean>("fromShipAgain")?.observeAsState()
    val fromShipAgain = fromShipAgainState?.value
    // Only a true value triggers onShipAgain; false or null is ignored.
    LaunchedEffect(fromShipAgain) {
        if (fromShipAgainState?.value == true) {
            event.onShipAgain(navController)
        }
    }

    // Closing the dialog resets the flag, so it stays hidden until the card result handler sets it
    // again.
    if (showCardErrorDialog.value) {
        val titleDescription = accessibilityText(stringResource(2131825705))
        val buttonDescription = combinedAccessibilityText(stringResource(2131826803), stringResource(2131826254))
        val messageDescription = accessibilityText("")
        val closeDescription = combinedAccessibilityText(stringResource(2131826801), stringResource(2131826242))
        val dialogTitle = stringResource(2131825705)
        InfoDialog(
            null,
            dialogTitle,
            null,
            titleDescription,
            messageDescription,
            buttonContentDescription = buttonDescription,
            closeContentDescription = closeDescription,
            onDismiss = { showCardErrorDialog.value = false }
        )
    }

    ReviewAndPayScaffold(navController, title, showSnackbar, event, initialUserState)
}

/**
 * The whole row toggles acceptance through event.onTermsAcceptedChange, and the checkbox only
 * displays it. The agreement text toggles it too by sending the negated current value.
 */
@Composable
fun TermsCheckboxRow(
    termsUrl: String,
    isError: Boolean,
    initialUserState: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
) {
    val isTermsAccepted = initialUserState.isTermsAccepted.value
    val description = accessibilityText(stringResource(2131826720))

    Column {
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(2131165390))
                .fillMaxWidth()
                .toggleable(
                    value = isTermsAccepted,
                    role = Role.Checkbox,
                    onValueChange = { accepted -> event.onTermsAcceptedChange(accepted) }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // In the error state only the unchecked color is set to red, so an unchecked box shows
            // the error while the checked colors stay at their defaults.
            val checkboxColors = if (isError) {
                CheckboxDefaults.colors(uncheckedColor = UpsColorErrorRed)
            } else {
                CheckboxDefaults.colors(
                    checkedColor = if (!isDarkTheme()) UpsColorCheckbox else UpsColorCheckboxDark,
                    checkmarkColor = UpsColorOnDark
                )
            }
            Checkbox(
                checked = isTermsAccepted,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(top = dimensionResource(2131165394))
                    .semantics { contentDescription = description }
                    .testTag(stringResource(2131820677) + stringResource(2131826244)),
                enabled = true,
                colors = checkboxColors
            )
            AgreeAndPayText(
                termsUrl,
                isError,
                initialUserState.userDataPreference.value,
                onClick = { event.onTermsAcceptedChange(!isTermsAccepted) }
            )
        }
    }
}

/**
 * Unlike the privacy links, the outer style sets no color or underline, so the link's look comes
 * only from linkText's span. The description and the visible label use different string resources.
 */
@Composable
fun TermsLink(
    url: String, context: Context,
) {
    val description = accessibilityText(stringResource(2131823719))
    val annotatedText = linkText(url, stringResource(2131820681))
    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), top = dimensionResource(2131165665))
            .clickable { openUrl(context, url) }
            .semantics { contentDescription = description }
            .testTag(stringResource(2131820677) + stringResource(2131826255)),
        inlineContent = inlineContentMap(context, url),
        style = MaterialTheme.typography.titleMedium.copy(
            fontWeight = FontWeight.W600,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Built the same way as CaliforniaPrivacyLink but with the privacy-notice path: base URL, locale
 * segment and fixed path, with the whole text opening it through openUrl.
 */
@Composable
fun PrivacyNoticeLink(
    localeTag: String, context: Context,
) {
    val description = accessibilityText(stringResource(2131826755))
    val url = AppConfig.baseUrl + localeTag +
        "/support/shipping-support/legal-terms-conditions/privacy-notice.page"
    val annotatedText = linkText(url, stringResource(2131826755))
    val inlineContent = inlineContentMap(context, url)

    Text(
        text = annotatedText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165317))
            .clickable { openUrl(context, url) }
            .semantics { contentDescription = description }
            .testTag(stringResource(2131826701) + stringResource(2131826255)),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) UpsColorLinkDark else UpsColorLink,
            fontWeight = FontWeight.W600,
            textDecoration = TextDecoration.Underline,
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Flows the agreement text, terms link, prohibited-items lead-in, prohibited-items link and
 * optional error row, wrapping to new lines as width runs out. The agreement text and the lead-in
 * both call onClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AgreeAndPayText(
    termsUrl: String,
    isError: Boolean,
    userDataPreference: UserDataPreference,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val description = accessibilityText(stringResource(2131820679))
    // Error red overrides the theme colors, and the same color goes to the lead-in text so both
    // turn red together.
    val textColor = if (isError) {
        UpsColorErrorRed
    } else if (isDarkTheme()) {
        UpsColorBodyTextDark
    } else {
        UpsColorBodyText
    }
    // Two string resources joined by a line break and shown as one Text.
    val agreementText = stringResource(2131820679) + "\n" + stringResource(2131820680)

    FlowRow(
        modifier = Modifier.testTag(combinedAccessibilityText(stringResource(2131825407), ""))
    ) {
        Text(
            text = agreementText,
            modifier = Modifier
                .padding(start = dimensionResource(2131165659))
                .clickable(onClick = onClick)
                .semantics { contentDescription = description }
                .testTag(stringResource(2131820677) + stringResource(2131826254)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = textColor,
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
        )
        TermsLink(termsUrl, context)
        ProhibitedItemsPrefixText(textColor, onClick)
        ProhibitedItemsLink(context, userDataPreference)
        if (isError) {
            ErrorMessageRow(stringResource(2131826807))
        }
    }
}
