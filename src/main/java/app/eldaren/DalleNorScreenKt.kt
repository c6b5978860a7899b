/*
 * Renders a hold-options screen in Compose and routes the user on to either a location-list flow
 * or a reschedule-payment flow. DalleNorScreen wires back handling and a screen-view tag, then
 * HoldContent builds a scaffold holding a help link, up to two clickable cards chosen from the
 * delivery option string, and a closing toggle text. HoldContent owns a Boolean state that it
 * hands down through ActionsCard and PayAmountButton into navigateToReschedule. That function sets
 * the state to true to block navigation, and the dialog callbacks in HoldContent set it back to
 * false. Analytics tags are looked up by key in the props' tag-handler map, and a missing key
 * simply fires nothing.
 */
@file:JvmName("DalleNorScreenKt")

package app.eldaren

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import coil3.compose.k_2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import app.dallenor.state.DalleNorOptionsState as ReschedulePaymentProps
import app.hold.TealiumTag as ClickTag
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.support.dimenToSp
import app.support.joinWithUnderscore as joinArray
import app.support.appendSuffix as joinText
import app.ui.ThemedScaffoldHelper
import buttons.ButtonStyle as ButtonType
import com.galberio.mobile.android.R

/**
 * Screen entry point: system back fires the back-click tag and pops the back stack, and the
 * screen-view tag fires once when the screen enters composition.
 */
@Composable
fun DalleNorScreen(
    props: ReschedulePaymentProps,
    navController: NavController
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The tag is launched in the remembered scope, so popBackStack runs right away in the same
    // callback without waiting for the tag handler.
    BackHandler {
        scope.launch { props.tealiumUtil.tagHandlers[ClickTag.SELECT_HOLD_OPTION_BACK_CLICK_TAG]?.invoke() }
        navController.popBackStack()
    }
    // Keyed on Unit, so this runs once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        props.tealiumUtil.tagHandlers[ClickTag.SELECT_HOLD_OPTION_SCREEN_TAG]?.invoke()
    }
    HoldContent(props, navController)
}

/**
 * Builds the pay button inside the reschedule card and the footer beneath it; the click always
 * goes through navigateToReschedule with the shared dialog state.
 */
@Composable
fun PayAmountButton(
    props: ReschedulePaymentProps,
    showConfirmationDialog: MutableState<Boolean>,
    navController: NavController
) {
    // A null currency code becomes "", and the symbol falls back to "" when no configured country
    // has a matching currency code.
    val currency = props.initialValues.vacationRescheduleUAPCharge.currencyCode ?: ""
    val currencySymbol =
        AppConfig.countryList.filter { it.currencyCode == currency }.firstOrNull()?.currencySymbol ?: ""
    val amount = props.initialValues.vacationRescheduleUAPCharge.amount
    val toCaps = stringResource(R.string.reschedule_payment_btn_selected)

    // The label shows a price only when endEpoch equals END_EPOCH and the amount string is not
    // exactly "0.00". Example: if the country list holds an entry with code "USD" and symbol "$",
    // then currency "USD" with amount "12.50" gives "$12.50". With amount "0.00", or any other
    // endEpoch, the label is the preferred string. The comparison is on the text, so "0" or "0.0"
    // count as non-zero.
    val strToLabel = if (props.initialValues.endEpoch == END_EPOCH && props.initialValues.vacationRescheduleUAPCharge.amount != "0.00") {
        "$currencySymbol$amount"
    } else {
        stringResource(R.string.preferred)
    }

    val accQuery = joinArray(strToLabel)
    val continueSubLabelText = joinText(toCaps, stringResource(R.string.east))
    val continueSubLabelTextTwo = joinText(toCaps, stringResource(R.string.south_asia))
    val scope = rememberCoroutineScope()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        CreateTypedButton(
            btnLabel = strToLabel,
            buttonType = ButtonType.SCALED_TEXT_BUTTON,
            icon = painterResource(id = R.drawable.ic_chevron_right),
            iconTint = if (isSystemInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
            onClickAction = {
                navigateToReschedule(scope, props, navController, showConfirmationDialog)
            },
            contentDescriptionText = accQuery,
            subLabelTextOne = continueSubLabelTextTwo,
            subLabelTextTwo = continueSubLabelText,
            textColor = AppColors.buttonAccent
        )

        // Same condition as the label, so the footer text appears only when a price is shown on
        // the button.
        if (props.initialValues.endEpoch == END_EPOCH && props.initialValues.vacationRescheduleUAPCharge.amount != "0.00") {
            FooterText()
        }
    }
}

/**
 * Shows one of two explanatory strings chosen by whether the enrollment address is in the US; the
 * test tag is built from two fixed string parts.
 */
@Composable
fun ToggleText(
    isUsAddress: Boolean
) {
    val strToLabel = if (isUsAddress)
        stringResource(R.string.choose_date)
    else stringResource(R.string.exclude_holiday)
    val accQuery = joinArray(strToLabel)

    val supportLabel = joinText(
        stringResource(R.string.reschedule_payment_toggle_txt_part1),
        stringResource(R.string.reschedule_payment_toggle_txt_part2)
    )

    Row(
        modifier = Modifier.padding(
            top = dimensionResource(
                id = R.dimen.space_size_10
            )
        )
    ) {
        Text(
            text = strToLabel,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_body)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
                color = if (isSystemInDarkTheme()) AppColors.secondaryTextOnDark else AppColors.secondaryTextOnLight
            ),
            modifier = Modifier.testTag(supportLabel).semantics { contentDescription = accQuery }
        )
    }
}

/**
 * Lays out the scaffold body and holds the not-available dialog state that the reschedule card and
 * its button share.
 */
@Composable
fun HoldContent(
    props: ReschedulePaymentProps,
    navController: NavController
) {

    // Remembered here, above both cards, so a true value set from deep inside ActionsCard makes
    // the dialog appear on the next recomposition of this function.
    val showNotAvailableDialog = remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Confirm opens the help page, which also clears the flag; dismiss and cancel only clear it.
    if (showNotAvailableDialog.value) {
        ShowUnAvailableDialog(
            onConfirm = {
                openHelpPage(showNotAvailableDialog, context)
            },
            onDismiss = {
                showNotAvailableDialog.value = false
            },
            onCancel = {
                showNotAvailableDialog.value = false
            },
        )
    }

    ThemedScaffoldHelper.showThemedScaffold(
        topBar = {
            Row(modifier = k_2.c(Modifier)) {
                // The top-bar back callback fires the same back-click tag as the system back
                // handler, but calls it directly rather than launching it in a scope.
                HoldTopBar(navController) {
                    props.tealiumUtil.tagHandlers[ClickTag.SELECT_HOLD_OPTION_BACK_CLICK_TAG]?.invoke()
                }
            }
        }
    ) {
        Box(modifier = k_2.c(Modifier).padding(it)) {
            Column(
                modifier = k_2.c(Modifier.padding(horizontal = dimensionResource(id = R.dimen.space_size_6)))
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                HelpLink()
                // Substring checks on the delivery option: a null option shows neither card, and
                // when both codes are present both cards show, the location card first.
                if (props.initialValues.dalleNorOptions.deliveryOption?.contains("ZL") == true) {
                    OptionsCard(props = props, navController = navController)
                }

                if (props.initialValues.dalleNorOptions.deliveryOption?.contains("O6") == true) {
                    ActionsCard(
                        props = props,
                        showNotAvailableDialog,
                        navController,
                    )
                }
                // Only an exact "US" country selects the US wording.
                ToggleText(props.initialValues.enrollmentAddress.country == "US")
            }
        }
    }
}

/**
 * Shows the help-link text with accessibility and test-tag semantics; this function attaches no
 * click action of its own.
 */
@Composable
fun HelpLink() {
    val helpText = stringResource(R.string.read_more_help_link)
    val accQuery = joinArray(helpText)
    val accLabel = joinText(
        stringResource(R.string.read_more_help_link_tag),
        stringResource(R.string.full_option_sec_accessibility)
    )
    Row(modifier = k_2.c(Modifier).padding(top = dimensionResource(id = R.dimen.text_padding))) {
        Text(
            text = helpText,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_link)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_link)),
                color = if (isSystemInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
            ),
            modifier = Modifier.semantics { contentDescription = accQuery }.testTag(accLabel)
        )
    }

}

/**
 * The test tag comes from joining the footer tag string with an empty second part.
 */
@Composable
fun FooterText() {
    val footerText = stringResource(R.string.reschedule_payment_footer_txt)
    val accQuery = joinArray(footerText)
    val text = joinText(stringResource(R.string.reschedule_payment_footer_tag), "")

    Text(
        text = footerText,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_body)),
            lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
            color = if (isSystemInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
        ),
        modifier = Modifier.testTag(text).semantics { contentDescription = accQuery },
        overflow = TextOverflow.Visible
    )

}

/**
 * Card for the location-list option: tapping anywhere on the card and tapping its ContinueButton
 * both call navigateToLocationList, so the two lead to the same destination.
 */
@Composable
fun OptionsCard(
    props: ReschedulePaymentProps,
    navController: NavController
) {
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.space_size_6))) {
        // The border colour follows the system dark setting rather than the Material colour
        // scheme, while the card fill uses the scheme's surface colour.
        val border = if (isSystemInDarkTheme()) {
            BorderStroke(dimensionResource(id = R.dimen.dimen_1), AppColors.dark)
        } else {
            BorderStroke(dimensionResource(id = R.dimen.dimen_1), AppColors.light)
        }
        Card(
            modifier = k_2.c(Modifier)
                .fillMaxWidth()
                .clickable { navigateToLocationList(props, navController) },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
            border = border,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.space_size_6)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1 lets the text column take the remaining width, so the button
                // column on the right keeps its natural size.
                Column(modifier = k_2.c(Modifier.weight(1f))) {
                    InfoRows()
                }
                Column(
                    modifier = Modifier.lanvoTroWhitelist(),
                    horizontalAlignment = Alignment.End
                ) {
                    ContinueButton(
                        props = props,
                        navController = navController
                    )
                }
            }
        }
    }
}

/**
 * Title and description rows for the location card, tagged for tests with the delivery-type prefix
 * plus an accessibility or expand suffix. The description's content description is built from the
 * title text.
 */
@Composable
fun InfoRows() {
    val accLabel = joinText(
        stringResource(R.string.delivery_type_spaces),
        stringResource(R.string.full_option_sec_accessibility)
    )
    val title = stringResource(R.string.Bourbon)
    val accQuery = joinArray(title)

    val accAction = joinText(
        stringResource(R.string.delivery_type_spaces),
        stringResource(R.string.expandDeliveryDetails)
    )
    val description = stringResource(R.string.white_deer_park)
    val descriptionQuery = joinArray(title)
    Row {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_title)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_title)),
                color = if (isSystemInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
            ),
            modifier = Modifier.testTag(accLabel).semantics { contentDescription = accQuery }
        )
    }
    Row(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = R.dimen.row_spacing))) {
        Text(
            text = description,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_body)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
                color = if (isSystemInDarkTheme()) AppColors.secondaryTextOnDark else AppColors.secondaryTextOnLight
            ),
            modifier = Modifier.testTag(accAction).semantics { contentDescription = descriptionQuery },
            overflow = TextOverflow.Visible
        )
    }
}

/**
 * Card for the reschedule option: tapping the card and tapping PayAmountButton both call
 * navigateToReschedule with the same dialog state, so either one can raise the not-available
 * dialog.
 */
@Composable
fun ActionsCard(
    props: ReschedulePaymentProps,
    showNotAvailableDialog: MutableState<Boolean>,
    navController: NavController,
) {
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.padding(top = dimensionResource(id = R.dimen.space_size_6)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val border = if (isSystemInDarkTheme()) {
            BorderStroke(dimensionResource(id = R.dimen.dimen_1), AppColors.dark)
        } else {
            BorderStroke(dimensionResource(id = R.dimen.dimen_1), AppColors.light)
        }
        Card(
            modifier = k_2.c(Modifier)
                .fillMaxWidth()
                .clickable { navigateToReschedule(scope, props, navController, showNotAvailableDialog) },
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
            border = border,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.space_size_6)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = k_2.c(Modifier.weight(1f))) {
                    SummaryRows()
                }
                Column(
                    modifier = Modifier.lanvoTroWhitelist(),
                    horizontalAlignment = Alignment.End
                ) {
                    PayAmountButton(props, showNotAvailableDialog, navController)
                }
            }
        }
    }
}


/**
 * Same two-row layout as InfoRows with different strings; the title here uses the titleMedium base
 * style instead of bodyLarge.
 */
@Composable
fun SummaryRows() {
    val accLabel = joinText(
        stringResource(R.string.wakanda_forever_need_help),
        stringResource(R.string.full_option_sec_accessibility),
    )
    val title = stringResource(R.string.wakanda_forever)
    val accQuery = joinArray(title)

    val accAction = joinText(
        stringResource(R.string.wakanda_forever_need_help),
        stringResource(R.string.expandDeliveryDetails)
    )
    val description = stringResource(R.string.andes_mountains)
    val descriptionQuery = joinArray(title)
    Row {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_title)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_title)),
                color = if (isSystemInDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
            ),
            modifier = Modifier.testTag(accLabel).semantics { contentDescription = accQuery }
        )
    }
    Row(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = R.dimen.row_spacing))) {
        Text(
            text = description,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_body)),
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_body)),
                color = if (isSystemInDarkTheme()) AppColors.secondaryTextOnDark else AppColors.secondaryTextOnLight
            ),
            modifier = Modifier.testTag(accAction).semantics { contentDescription = descriptionQuery },
            overflow = TextOverflow.Visible
        )
    }
}

/**
 * Unlike PayAmountButton, the label is always the preferred string and never shows an amount; the
 * click goes to the location list.
 */
@Composable
fun ContinueButton(props: ReschedulePaymentProps, navController: NavController) {
    val toCaps = stringResource(R.string.delivery_type_caps)
    val btnLabel = stringResource(R.string.preferred)
    val accQuery = joinArray(btnLabel)
    val continueSubLabelText = joinText(toCaps, stringResource(R.string.east))
    val continueSubLabelTextTwo = joinText(toCaps, stringResource(R.string.south_asia))
    val scope = rememberCoroutineScope()
    CreateTypedButton(
        btnLabel = btnLabel,
        buttonType = ButtonType.SCALED_TEXT_BUTTON,
        icon = painterResource(id = R.drawable.ic_chevron_right),
        iconTint = if (isSystemInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
        onClickAction = {
            navigateToLocationList(props, navController)
        },
        contentDescriptionText = accQuery,
        subLabelTextOne = continueSubLabelTextTwo,
        subLabelTextTwo = continueSubLabelText,
        textColor = AppColors.buttonAccent
    )
}


/**
 * Navigates to the location list for a preferred address, with both availability flags false and
 * the delivery-hold entry point fixed.
 */
fun navigateToLocationList(
    props: ReschedulePaymentProps,
    navController: NavController
) {
    // The enrollment address is serialized to JSON with a freshly created Jackson mapper on each
    // call, then percent-encoded so it can be passed as a navigation argument.
    val encodedAddress = Uri.encode(
        jacksonObjectMapper().writeValueAsString(props.initialValues.enrollmentAddress), "UTF-8"
    )
    // The hold data JSON comes from buildDalleNorJson, given the requester name, the full props
    // and the requester extension in that order.
    val dalleNorJson = buildDalleNorJson(
        props.initialValues.requesterName,
        props,
        props.initialValues.requesterExt
    )
    navController.navigate(
        ADLDestination.JalviRixLocationListScreen(
            dalleNorData = dalleNorJson,
            enrollmentAddress = encodedAddress,
            addressType = AddressType.PREFERRED,
            isDeliverAllAvailable = false,
            isNotIn1Available = false,
            entryPoint = EntryPoint.DELIVERY_HOLD
        )
    )
}

/**
 * Sentinel compared for equality with initialValues.endEpoch in PayAmountButton; a match is one of
 * the two conditions for showing a priced label and the footer.
 */
internal const val END_EPOCH = 253370782800000L

/**
 * Opens the help URL and then clears the dialog flag, so the dialog closes once the link has been
 * handed off.
 */
fun openHelpPage(
    showDialog: MutableState<Boolean>,
    context: Context,

) {

    // The URL is a plain concatenation of three configured parts, with no separators added between
    // them.
    ExternalLinkOpener.open(context = context, url = AppConfig.helpUrl + AppConfig.helpPath + AppConfig.helpSuffix)
    showDialog.value = false

}

/**
 * Entry into the reschedule-payment flow. It either blocks with the not-available dialog or
 * navigates on, and the click tag fires in both cases.
 */
fun navigateToReschedule(
    coroutineScope: CoroutineScope,
    props: ReschedulePaymentProps,
    navController: NavController,
    showNotAvailableDialog: MutableState<Boolean>
) {
    // Launched before the country check, so the click is tagged even when navigation is then
    // blocked.
    coroutineScope.launch {
        props.tealiumUtil.tagHandlers[ClickTag.SELECT_HOLD_RESCHEDULE_OPTION_CLICK_TAG]?.invoke()
    }

    // Blocks only when both conditions hold: the country is outside US, CA and PR, and the amount
    // text is not "0.00". Example: country "GB" with amount "15.00" sets the flag and returns,
    // "GB" with "0.00" navigates, and "CA" navigates with any amount.
    if (!listOf("US", "CA", "PR").contains(props.initialValues.enrollmentAddress.country) &&
        props.initialValues.vacationRescheduleUAPCharge.amount != "0.00"
    ) {
        showNotAvailableDialog.value = true
        return
    }

    // Address encoding and hold JSON are built the same way as in navigateToLocationList, but the
    // destination takes them as dalleNorData and deliveryAddress.
    val encodedAddress = Uri.encode(
        jacksonObjectMapper().writeValueAsString(props.initialValues.enrollmentAddress), "UTF-8"
    )
    val dalleNorJson = buildDalleNorJson(
        props.initialValues.requesterName, props, props.initialValues.requesterExt
    )
    navController.navigate(
        DalleNorDestination.ReschedulePaymentScreen(
            dalleNorData = dalleNorJson, deliveryAddress = encodedAddress
        )
    )
}
