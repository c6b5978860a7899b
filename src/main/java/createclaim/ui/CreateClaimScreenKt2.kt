/*
 * Renders the claim form and turns user input into events: package item cards, an attachments
 * list, a declared-value note, a running total and a submit button. Item edits, removals and
 * attachment changes all go through dispatch as CreateClaimEvent values, while ClaimForm keeps
 * only UI flags (error display, open sheets and dialogs, submitting) in remembered state.
 * Submitting first checks every item locally, then asks the eligibility service, and shows an
 * ineligibility dialog, a confirmation dialog that dispatches SubmitClaim, or an error sheet. A
 * file pick sets pendingUpload, which opens the picker sheet; the picked files then go through
 * handleUploadAction, which dispatches the new attachment state.
 */
@file:JvmName("CreateClaimScreenKt2")

package createclaim.ui

import theme.DarkThemeChecker
import app.ui.AppButton
import app.ui.UploadConfig as FilePickerOptions
import app.ui.UploadModalSheet as FilePickerSheet
import Qq.InfoBottomSheet
import app.ui.LoadingDialog as LoadingOverlay
import app.ui.PickedFiles
import createclaim.ui.MessageBottomSheet.showMessage as ErrorMessageSheet
import createclaim.ui.claimIneligibilityDialog as IneligibilityDialog
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import com.galberio.mobile.android.claims.createclaim.model.AttachmentState
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.ClaimEligibilityResponse
import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsState
import com.galberio.mobile.android.claims.createclaim.model.PackageItemInput
import com.galberio.mobile.android.claims.createclaim.model.PackageItemState
import com.galberio.mobile.android.claims.createclaim.model.RequesterRole
import com.galberio.mobile.android.claims.createclaim.model.UploadAction
import app.claims.repository.ClaimEligibilityService
import com.galberio.mobile.android.claims.createclaim.model.processExistingFile
import com.galberio.mobile.android.claims.createclaim.model.processFiles
import kotlinx.coroutines.launch
import app.support.dpToSp
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Caps the number of item cards: the add-item button is composed only while items.size is below
 * this, so with 2 items it shows and with 3 it is gone.
 */
private const val MAX_ITEMS = 3

/**
 * Two sample items; the second has quantity 0 and a zero value, which PackageItemCard shows as
 * empty fields and which submit validation flags as incomplete.
 */
val DEFAULT_ITEMS = listOf(
    PackageItemState(
        description   = "Detailed Item Description goes here",
        quantity      = 1,
        declaredValue = BigDecimal("100.00"),
        personalItem  = false
    ),
    PackageItemState(
        description   = "",
        quantity      = 0,
        declaredValue = BigDecimal.ZERO,
        personalItem  = false
    ) // empty second item
)

/**
 * The total matches the sum of DEFAULT_ITEMS values: 100.00 + 0 = 100.00.
 */
private val previewPackageContents = PackageContentsState(
    items              = DEFAULT_ITEMS,
    totalDeclaredValue = BigDecimal("100.00")
)

/**
 * The form screen. packageContents and attachments come from the caller and are changed only by
 * dispatching events, so every field redraws from the next state passed in. eligibilityService,
 * claimEligibilityResponse and navController are optional. Without a service, submit goes straight
 * to confirmation. Without a response, no maximum-payment check is made. Without a
 * NavHostController, ineligibility links do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClaimForm(
    packageContents: PackageContentsState,
    attachments:     AttachmentState,
    dispatch:        (CreateClaimEvent) -> Unit,
    claimDescription: String = "",
    packageType: IssueType? = null,
    claimantRole: RequesterRole? = null,
    eligibilityService: ClaimEligibilityService? = null,
    maxDescriptionLength: Int = 254,
    claimEligibilityResponse: ClaimEligibilityResponse? = null,
    scrollToTop: Boolean = false,
    isLoading: Boolean = false,
    navController: NavController? = null
) {
    // Keyed on Unit, so it runs once when ClaimForm enters composition. An empty item list gets
    // one AddItem, so the user always starts with a card to fill in.
    LaunchedEffect(Unit) {
        if (packageContents.items.isEmpty()) dispatch(CreateClaimEvent.AddItem())
    }
    val scrollState = rememberScrollState()
    // Also runs once on entry and uses the same scrollState that drives the Column below, so the
    // form animates back to offset 0.
    LaunchedEffect(Unit) {
        if (scrollToTop) scrollState.animateScrollTo(0)
    }
    // Works with invalidItemIds: a card shows its errors only when this is true and its id is in
    // the set. Both are set together on submit and cleared together when an item is added.
    var showErrors by remember { mutableStateOf(false) }
    var invalidItemIds by remember { mutableStateOf(emptySet<String>()) }
    // The literal "$" prefix plus grouping and two fixed decimals turn 1234.5 into "$1,234.50". It
    // is remembered so it is not rebuilt on each recomposition.
    val currencyFormat = remember { DecimalFormat("$#,##0.00") }
    val isDark = DarkThemeChecker.isDark()
    val dividerColor = if (isDark) AppColors.BorderDark else AppColors.BorderLight
    // True only while the eligibility check coroutine runs, and it keeps the loading overlay up
    // during that time.
    var isSubmitting by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes show() open the picker fully instead of stopping at a
    // half-height state.
    val uploadSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Hidden means no picker is composed. AddFiles or ReplaceFile both opens the picker and tells
    // handleUploadAction how to treat the picked files.
    var pendingUpload by remember { mutableStateOf<UploadAction>(UploadAction.Hidden) }
    // Separate sheet state for the total-value info sheet, driven together with showTotalInfo.
    val totalInfoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showTotalInfo by remember { mutableStateOf(false) }
    // Set only after an eligibility check returns no ineligibility, or when there is no service to
    // ask.
    var showConfirmationDialog by remember { mutableStateOf(false) }
    val errorSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showErrorSheet by remember { mutableStateOf(false) }
    // Holds the failed check's exception message; a null message becomes an empty string.
    var errorMessage by remember { mutableStateOf("") }
    // A non-null value shows IneligibilityDialog; setting it back to null dismisses it.
    var ineligibilityInfo by remember { mutableStateOf<ClaimIneligibilityInfo?>(null) }
    // Captured here so the ineligibility link handler, which runs outside composition, still has a
    // Context.
    val context = LocalContext.current

    // The whole form scrolls as one column, so long item lists and attachment lists push the
    // submit button down rather than clipping.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = dimensionResource(2131165318))
    ) {
        Text(
            text = stringResource(2131821650),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(2131165318)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDark) AppColors.White else AppColors.TextPrimary,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        // Cards are numbered from 1. canRemove is false when only one item is left, so the last
        // card cannot be deleted. Error display is per card: with items a and b and invalidItemIds
        // = {b}, only card 2 shows errors.
        packageContents.items.forEachIndexed { index, state ->
            PackageItemCard(
                index = index + 1,
                state = state,
                canRemove = packageContents.items.size > 1,
                maxDescriptionLength = maxDescriptionLength,
                showErrors = showErrors && state.id in invalidItemIds,
                dispatch = dispatch
            )
            Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
        }
        // Clearing the error state before adding keeps the new blank card from showing "Required"
        // right away, and it also hides errors on the existing cards until the next submit.
        if (packageContents.items.size < MAX_ITEMS) {
            AppButton(
                text = stringResource(2131821557),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(2131165962)),
                style = ButtonStyle.OUTLINED,
                onClick = {
                    showErrors = false
                    invalidItemIds = emptySet()
                    dispatch(CreateClaimEvent.AddItem())
                },
                icon = painterResource(2131231406)
            )
        }
        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
        HorizontalDivider(thickness = dimensionResource(2131166000), color = dividerColor)
        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))

        // Add opens the multi-file picker. Retry is offered on a failed row and stores ReplaceFile
        // with that attachment, so the picker allows one file and the result replaces the failed
        // entry.
        AttachmentsSection(
            attachmentState = attachments, isDark = isDark,
            onAddClick = {
                coroutineScope.launch {
                    // The action is set before show() so the picker sheet below, which is composed
                    // only when pendingUpload is not Hidden, exists when the show animation
                    // starts.
                    pendingUpload = UploadAction.AddFiles()
                    uploadSheetState.show()
                }
            },
            onRemove = { dispatch(CreateClaimEvent.AttachmentRemoved(it.id)) },
            onRetry = { pendingUpload = UploadAction.ReplaceFile(it) })

        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))

        // Only a positive maximumPaymentAmount counts; null, zero or a negative amount gives null,
        // which turns the maximum-payment check off.
        val maxValue = claimEligibilityResponse?.maximumPaymentAmount?.takeIf { it > 0 }
            ?.let { BigDecimal.valueOf(it) }
        // A missing or blank currency falls back to "USD".
        val currencyCode = claimEligibilityResponse?.shipperDefaultCurrency
            ?.takeIf { it.isNotBlank() } ?: "USD"

        val declaredVal = packageContents.totalDeclaredValue
        // A strict comparison: a total exactly equal to HIGH_VALUE_THRESHOLD is not high value.
        val isHighValue = declaredVal > HIGH_VALUE_THRESHOLD
        // Needs a positive maximum and a total strictly above it: with a maximum of 500, a total
        // of 600 is true and 500 is false.
        val exceedsMaximumPayment = maxValue != null && packageContents.totalDeclaredValue > maxValue

        // The note shows the payment maximum when one exists, or else HIGH_VALUE_THRESHOLD. For
        // example, a high-value total with no response shows the threshold, and a total of 600
        // against a maximum of 500 shows 500 on the warning background.
        if (isHighValue || exceedsMaximumPayment) {
            DeclaredValueNote(
                isHighValue = isHighValue,
                currencyCode = currencyCode,
                maximumAmount = maxValue ?: HIGH_VALUE_THRESHOLD
            )
            Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
        }
        HorizontalDivider(thickness = dimensionResource(2131166000), color = dividerColor)
        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
        // The total comes from packageContents as given. The info link flips showTotalInfo and
        // then animates the sheet open.
        TotalValueSection(
            totalDeclaredValue = packageContents.totalDeclaredValue,
            currencyFormat = currencyFormat,
            isDark = isDark,
            onInfoClick = {
                coroutineScope.launch {
                    // The flag is set first so InfoBottomSheet is composed before show() animates
                    // it.
                    showTotalInfo = true
                    totalInfoSheetState.show()
                }
            }
        )
        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
        // The submit button is not composed at all while the total is high value, so such a claim
        // cannot be sent from this form. When it is shown, onClick flags an item whose description
        // is blank, quantity is below 1, or value is zero or less or above HIGH_VALUE_THRESHOLD.
        // For example, an item with quantity 0 is flagged even if its other fields are filled.
        if (!isHighValue) {
            AppButton(
                text = stringResource(2131824321),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(2131165962)),
                style = ButtonStyle.FILLED,
                onClick = {
                    val incompleteIds = packageContents.items
                        .filter { item ->
                            item.description.isBlank() || item.quantity < 1 ||
                                item.declaredValue <= BigDecimal.ZERO ||
                                item.declaredValue > HIGH_VALUE_THRESHOLD
                        }
                        .map { it.id }
                        .toSet()
                    invalidItemIds = incompleteIds
                    showErrors = incompleteIds.isNotEmpty()
                    if (incompleteIds.isEmpty()) {
                        // Launched in the composition's scope, so leaving the screen cancels the
                        // check. isSubmitting raises the loading overlay until the finally block.
                        coroutineScope.launch {
                            isSubmitting = true
                            try {
                                // A null service gives a null result here, and so leads straight
                                // to the confirmation dialog. A non-null result means the claim is
                                // ineligible and carries what the dialog shows.
                                val ineligibility = eligibilityService?.checkEligibility(
                                    claimDescription, packageType, claimantRole,
                                    packageContents, attachments
                                )
                                if (ineligibility != null) {
                                    ineligibilityInfo = ineligibility
                                } else {
                                    showConfirmationDialog = true
                                }
                            } catch (e: Exception) {
                                // Any exception from the check ends in the error sheet rather than
                                // escaping the coroutine.
                                errorMessage = e.message.orEmpty()
                                showErrorSheet = true
                            } finally {
                                // Runs on success, ineligibility and failure alike, so the overlay
                                // never stays up after the check ends.
                                isSubmitting = false
                            }
                        }
                    }
                },
                icon = painterResource(2131231406)
            )
        }
        Spacer(Modifier.padding(bottom = dimensionResource(2131165318)))
    }

    // The picker is composed only while an upload action is pending; resetting to Hidden removes
    // it.
    if (pendingUpload != UploadAction.Hidden) {
        // Maps the action to picker options: AddFiles allows several files, and ReplaceFile allows
        // one. The Hidden branch keeps the when exhaustive.
        val pickerOptions = when (pendingUpload) {
            is UploadAction.AddFiles -> FilePickerOptions(allowMultiple = true)
            is UploadAction.ReplaceFile -> FilePickerOptions(allowMultiple = false)
            UploadAction.Hidden -> null
        }
        if (pickerOptions != null) {
            val pickerContext = LocalContext.current
            // Both callbacks reset pendingUpload in invokeOnCompletion, so the sheet leaves
            // composition only after hide() finishes, or after the job fails or is cancelled.
            FilePickerSheet(
                sheetState = uploadSheetState,
                onDismiss = {
                    coroutineScope.launch { uploadSheetState.hide() }
                        .invokeOnCompletion { pendingUpload = UploadAction.Hidden }
                },
                config = pickerOptions,
                onSelected = { picked ->
                    coroutineScope.launch {
                        // Processing runs before hide(), so the sheet stays open while files are
                        // handled. pendingUpload is read when the coroutine runs, which is still
                        // the action that opened the sheet.
                        handleUploadAction(picked, pendingUpload, attachments, pickerContext, dispatch)
                        uploadSheetState.hide()
                    }.invokeOnCompletion { pendingUpload = UploadAction.Hidden }
                }
            )
        }
    }

    // Shared by the back handler and the sheet's own dismiss. The flag is cleared only after the
    // hide animation completes.
    val dismissTotalInfo: () -> Unit = {
        coroutineScope.launch { totalInfoSheetState.hide() }
            .invokeOnCompletion { showTotalInfo = false }
    }
    // Enabled only while the info sheet is up, so Back closes the sheet instead of leaving the
    // screen.
    BackHandler(enabled = showTotalInfo) { dismissTotalInfo() }
    if (showTotalInfo) {
        InfoBottomSheet(
            text = stringResource(2131821691),
            onDismiss = { dismissTotalInfo() },
            sheetState = totalInfoSheetState
        ) { }
    }

    // Confirm clears the dialog before dispatching SubmitClaim; dismiss only clears it, and
    // nothing is sent.
    if (showConfirmationDialog) {
        LaunchedEffect(Unit) { }
        SubmitConfirmationDialog(
            onConfirm = {
                showConfirmationDialog = false
                dispatch(CreateClaimEvent.SubmitClaim)
            },
            onDismiss = { showConfirmationDialog = false }
        )
    }

    // Hides with an animation first, and drops the sheet from composition once the hide completes.
    if (showErrorSheet) {
        ErrorMessageSheet(
            message = errorMessage,
            onDismiss = {
                coroutineScope.launch { errorSheetState.hide() }
                    .invokeOnCompletion { showErrorSheet = false }
            },
            sheetState = errorSheetState
        )
    }

    // A link click closes the dialog first, then navigates only when navController is a
    // NavHostController. Any other controller, or null, just closes the dialog.
    ineligibilityInfo?.let { info ->
        IneligibilityDialog(
            info = info,
            onDismiss = { ineligibilityInfo = null },
            onLinkClick = { link ->
                ineligibilityInfo = null
                (navController as? NavHostController)?.let { handleClaimIneligibilityNavigation(link, claimDescription, it, context) }
            }
        )
    }

    // The empty onDismissRequest keeps the overlay from being dismissed by the user while loading.
    if (isSubmitting || isLoading) {
        LoadingOverlay(onDismissRequest = {})
    }
}

/**
 * A small error-colored icon and text row. It is used for field "Required" or "Invalid" labels and
 * for attachment error messages.
 */
@Composable
fun StatusLabel(text: String, isDark: Boolean, modifier: Modifier = Modifier) {
    val color = if (isDark) AppColors.ErrorOnDark else AppColors.ErrorOnLight
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231569),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(2131165663)),
            tint = color
        )
        Spacer(Modifier.width(dimensionResource(2131165664)))
        Text(
            text     = text,
            color    = color,
            style    = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * A banner above the total. Its background is the error color when the total is high value and the
 * warning color otherwise; its text comes from a string with the currency code and amount as
 * arguments.
 */
@Composable
fun DeclaredValueNote(
    isHighValue:   Boolean,
    currencyCode:  String,
    maximumAmount: BigDecimal,
) {
    val background = if (isHighValue) AppColors.ErrorBackground else AppColors.WarningBackground
    val textColor = AppColors.TextPrimary
    // Grouping with two fixed decimals: 2500 becomes "2,500.00". It is recomputed only when
    // maximumAmount changes.
    val formattedAmount = remember(maximumAmount) { DecimalFormat("#,##0.00").format(maximumAmount) }
    // Guards direct callers that pass a blank code; ClaimForm already applies the same fallback.
    val safe = if (currencyCode.isBlank()) "USD" else currencyCode
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(2131165963)))
            .background(background)
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165318)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231570),
            contentDescription = stringResource(2131821629),
            modifier = Modifier.size(dimensionResource(2131165658)),
            tint = textColor
        )
        Text(
            text = stringResource(2131821630, safe, formattedAmount),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = textColor,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
    }
}

// ── Package Item Card ─────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PackageItemCard(
    index: Int,
    state: PackageItemState,
    canRemove: Boolean,
    maxDescriptionLength: Int,
    showErrors: Boolean,
    dispatch: (CreateClaimEvent) -> Unit
) {
    // Only the description is shown straight from state. Quantity and value keep their own text so
    // partial or invalid typing stays visible while a parsed number is dispatched.
    val isDark = DarkThemeChecker.isDark()
    val borderColor = if (isDark) AppColors.BorderDark else AppColors.BorderLight
    val headerColor = if (isDark) AppColors.SurfaceDark else AppColors.SurfaceLight
    // Each card has its own sheet state and flag, so one card's personal-item info sheet does not
    // affect another.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showPersonalItemInfo by remember { mutableStateOf(false) }
    val dismissPersonalItemInfo: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }
            .invokeOnCompletion { showPersonalItemInfo = false }
    }
    // Enabled only while this card's info sheet is open, so Back closes the sheet first.
    BackHandler(enabled = showPersonalItemInfo) { dismissPersonalItemInfo() }

    // Keyed on state.id, so the typed text survives recompositions and resets only when a
    // different item occupies this slot. Kotlin's == uses BigDecimal.equals, which also compares
    // scale, so BigDecimal.ZERO shows as empty while a 0.00 value shows as "0.00".
    var declaredValueText by remember(state.id) {
        mutableStateOf(if (state.declaredValue == BigDecimal.ZERO) "" else state.declaredValue.toPlainString())
    }
    // A quantity of 0, as in a freshly added item, shows an empty field instead of "0".
    var quantity by remember(state.id) {
        mutableStateOf(if (state.quantity == 0) "" else state.quantity.toString())
    }

    // Every error flag below is false unless the parent turned errors on for this card, so fields
    // stay neutral while the user types.
    val descriptionError = showErrors && state.description.isBlank()
    // Value errors are judged on the local text, not state: blank text is missing. Text that is
    // unparseable (treated as zero), zero or less, or above HIGH_VALUE_THRESHOLD is invalid. For
    // example, "abc" and "0" are both invalid.
    val valueMissing = showErrors && declaredValueText.isBlank()
    val valueInvalid = showErrors && declaredValueText.isNotBlank() &&
        (declaredValueText.toBigDecimalOrNull() ?: BigDecimal.ZERO).let {
            it <= BigDecimal.ZERO || it > HIGH_VALUE_THRESHOLD
        }
    val valueError = valueMissing || valueInvalid
    // Blank text is missing. Text that is not an integer, such as "x", or is below 1, such as "0",
    // is invalid.
    val quantityMissing = showErrors && quantity.isBlank()
    val quantityInvalid = showErrors && quantity.isNotBlank() && (quantity.toIntOrNull() ?: 0) < 1
    val quantityError = quantityMissing || quantityInvalid
    // With a maximum of 254 and a 250-character description, this shows 4.
    val remainingCharacters = maxDescriptionLength - state.description.length
    val errorColor = if (isDark) AppColors.ErrorOnDark else AppColors.ErrorOnLight
    val textColor = if (isDark) AppColors.White else AppColors.TextPrimary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(2131165655)))
            .border(
                width = dimensionResource(2131166000),
                color = borderColor,
                shape = RoundedCornerShape(dimensionResource(2131165655))
            )
    ) {
        // ── Header: item number + remove button ───────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(2131165956))
                .background(headerColor)
                .padding(horizontal = dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131821621, index),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = textColor,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
            // The delete button is absent on the last remaining card, because the parent passes
            // canRemove = false then.
            if (canRemove) {
                IconButton(onClick = { dispatch(CreateClaimEvent.RemoveItem(state.id)) }) {
                    Icon(
                        Icons.Outlined.Delete,
                        contentDescription = "Remove item $index",
                        tint = textColor)
                }
            }
        }
        HorizontalDivider(thickness = dimensionResource(2131166000), color = borderColor)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(2131165318)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
        ) {
            // ── Description Input ──────────────────────────────────────────
            OutlinedTextField(
                value           = state.description,
                onValueChange   = { raw ->
                    if (raw.length <= maxDescriptionLength) {
                        // Input over the limit is dropped without dispatching. The field is driven
                        // by state.description, so it keeps showing the previous text.
                        dispatch(CreateClaimEvent.UpdateItem(state.id, state.toInput(description = raw)))
                    }
                },
                modifier        = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(2131165289)),
                label           = {
                    Row {
                        Text("Description")
                        // The asterisk switches to the error color with the field, while the word
                        // "Description" keeps its default color.
                        Text("*", color = if (descriptionError) errorColor else textColor)
                    }
                },
                supportingText  = {
                    if (descriptionError) {
                        // The remaining-character count shows only when there is no error;
                        // "Required" replaces it.
                        StatusLabel(text = "Required", isDark = isDark)
                    } else {
                        Text(remainingCharacters.toString(), color = textColor)
                    }
                },
                isError         = descriptionError,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text
                ),
                maxLines        = 4,
                colors          = textFieldColors(isDark = isDark))

            // ── Qty · Value Row ────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
                verticalAlignment = Alignment.Top
            ) {
                // The field shows the raw text while the dispatched quantity is its parse: typing
                // "3a" keeps "3a" on screen but sends 0.
                OutlinedTextField(
                    value           = quantity,
                    onValueChange   = { input ->
                        quantity = input
                        dispatch(CreateClaimEvent.UpdateItem(
                            state.id, state.toInput(quantity = input.toIntOrNull() ?: 0)))
                    },
                    modifier        = Modifier.weight(1f),
                    label           = {
                        Text("Quantity", color = if (quantityError) errorColor else textColor)
                    },
                    supportingText  = if (quantityError) {
                        {
                            StatusLabel(
                                text = if (quantityMissing) "Required" else "Invalid quantity",
                                isDark = isDark)
                        }
                    } else null,
                    isError         = quantityError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine      = true,
                    colors          = textFieldColors(isDark = isDark))

                // Same pattern as quantity: the text stays as typed, and unparseable input is
                // dispatched as BigDecimal.ZERO.
                OutlinedTextField(
                    value           = declaredValueText,
                    onValueChange   = { input ->
                        declaredValueText = input
                        dispatch(CreateClaimEvent.UpdateItem(
                            state.id,
                            state.toInput(declaredValue = input.toBigDecimalOrNull() ?: BigDecimal.ZERO)))
                    },
                    modifier        = Modifier.weight(1f),
                    label           = {
                        Text("Value", color = if (valueError) errorColor else textColor)
                    },
                    prefix          = { Text("$", color = textColor) },
                    supportingText  = if (valueError) {
                        {
                            StatusLabel(
                                text = if (valueMissing) "Required" else "Invalid value",
                                isDark = isDark)
                        }
                    } else null,
                    isError         = valueError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine      = true,
                    colors          = textFieldColors(isDark = isDark))
            }

            // ── Personal item ──────────────────────────────────────────────
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Tapping anywhere on the row flips the current personalItem; the checkbox
                        // sends its new checked value directly. Both routes end in the same
                        // UpdateItem.
                        dispatch(CreateClaimEvent.UpdateItem(
                            state.id, state.toInput(personalItem = !state.personalItem)))
                    },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165664)),
                verticalAlignment = Alignment.Top
            ) {
                Checkbox(
                    checked = state.personalItem,
                    onCheckedChange = { checked ->
                        dispatch(CreateClaimEvent.UpdateItem(
                            state.id, state.toInput(personalItem = checked)))
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = if (isDark) AppColors.AccentDark else AppColors.AccentLight,
                        uncheckedColor = if (isDark) AppColors.SecondaryOnDark else AppColors.SecondaryOnLight
                    )
                )
                Text(
                    text = stringResource(2131821622),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = textColor,
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131165452))
                    )
                )
                // The info icon has its own click handler, so tapping it opens the sheet without
                // also toggling the row's checkbox.
                Icon(
                    painter = painterResource(2131231577),
                    contentDescription = stringResource(2131824123),
                    modifier = Modifier
                        .size(dimensionResource(2131165658))
                        .align(Alignment.CenterVertically)
                        .clickable(
                            onClickLabel = stringResource(2131824123),
                            role = Role.Button
                        ) {
                            // The flag is set first so the sheet below is composed before show()
                            // animates it.
                            showPersonalItemInfo = true
                            coroutineScope.launch { sheetState.show() }
                        },
                    tint = if (isDark) AppColors.White else AppColors.SecondaryOnLight
                )
            }
        }
    }

    // Composed only while the flag is set; dismissDismissPersonalItemInfo clears the flag after
    // hiding.
    if (showPersonalItemInfo) {
        InfoBottomSheet(
            text = stringResource(2131824571),
            onDismiss = { dismissPersonalItemInfo() },
            sheetState = sheetState
        ) { }
    }
}

// ── Attachments Section ───────────────────────────────────────────────────────

@Composable
private fun AttachmentsSection(
    attachmentState: AttachmentState, isDark: Boolean, onAddClick: () -> Unit, onRemove:
    (AttachmentUiModel) -> Unit,
    onRetry: (AttachmentUiModel) -> Unit
) {
    val context = LocalContext.current
    val attachments = attachmentState.attachments
    val borderColor = if (isDark) AppColors.BorderDark else AppColors.BorderLight
    val listBackground = if (isDark) AppColors.SurfaceDark else AppColors.SurfaceLight
    val secondaryColor = if (isDark) AppColors.SecondaryOnDark else AppColors.SecondaryOnLight
    val textColor = if (isDark) AppColors.White else AppColors.TextPrimary

    // Pair of (status message, whether to show it)
    val attachmentStatus by remember(attachmentState, context) {
        // Yields the first failed attachment's message and whether more than one attachment
        // failed. Keyed on attachmentState, so a new state from an upload event recomputes it:
        // three failures give (first message, true), and one failure gives (message, false).
        derivedStateOf {
            val failed = attachmentState.attachments.filter { !it.errorMessage.isNullOrEmpty() }
            failed.firstOrNull()?.errorMessage to (failed.size > 1)
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165659))
    ) {
        Text(
            text = stringResource(2131821653),
            style = MaterialTheme.typography.titleMedium.copy(
                color = textColor,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        Text(
            text = stringResource(2131821652),
            style = MaterialTheme.typography.titleSmall.copy(
                color = secondaryColor,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        // The whole bordered row is the add target and calls onAddClick, which opens the
        // multi-file picker.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(2131165655)))
                .border(
                    width = dimensionResource(2131166000),
                    color = borderColor,
                    shape = RoundedCornerShape(dimensionResource(2131165655))
                )
                .clickable(onClick = onAddClick)
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(2131165658)),
                tint = textColor
            )
            Spacer(Modifier.width(dimensionResource(2131166002)))
            Text(
                text = stringResource(2131821565),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = textColor,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }
        // The list box and any summary banner appear only once at least one attachment exists.
        if (attachments.isNotEmpty()) {
            val (statusMessage, showStatus) = attachmentStatus
            // The summary banner appears only for two or more failures; a single failure is shown
            // only on its own row.
            if (showStatus && statusMessage != null) {
                StatusLabel(
                    text = statusMessage,
                    isDark = isDark,
                    modifier = Modifier.padding(horizontal = dimensionResource(2131165318))
                )
                Spacer(Modifier.height(dimensionResource(2131166002)))
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(2131165655)))
                    .background(listBackground)
                    .border(
                        width = dimensionResource(2131166000),
                        color = borderColor,
                        shape = RoundedCornerShape(dimensionResource(2131165655))
                    )
            ) {
                // A row counts as failed when its errorMessage is non-empty, and that choice
                // drives both the inline label and the trailing button.
                attachments.forEachIndexed { index, item ->
                    val hasError = !item.errorMessage.isNullOrEmpty()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(2131165318),
                                top = dimensionResource(2131165398),
                                end = dimensionResource(2131165664),
                                bottom = dimensionResource(2131165398)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = item.fileName,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.titleSmall.copy(
                                    color = secondaryColor,
                                    fontSize = dpToSp(dimensionResource(2131165276))
                                )
                            )
                            if (hasError) {
                                Spacer(Modifier.height(dimensionResource(2131165664)))
                                // hasError already guarantees a non-empty message here.
                                StatusLabel(text = item.errorMessage.orEmpty(), isDark = isDark)
                                Spacer(Modifier.height(dimensionResource(2131166002)))
                            }
                        }
                        // On a failed row the button retries, opening a single-file replace
                        // picker; otherwise it removes the attachment. The icon switches in step.
                        IconButton(onClick = { if (hasError) onRetry(item) else onRemove(item) }) {
                            Icon(
                                painter = painterResource(if (hasError) 2131231512 else 2131231558),
                                contentDescription = stringResource(2131821655, item.fileName),
                                modifier = Modifier.size(dimensionResource(2131165658)),
                                tint = secondaryColor
                            )
                        }
                    }
                    // Dividers go only between rows: three attachments get two dividers.
                    if (index < attachments.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = dimensionResource(2131165318)),
                            thickness = dimensionResource(2131166000),
                            color = borderColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the total formatted by the caller's DecimalFormat, so ClaimForm's pattern decides the
 * symbol and decimals. Below it is a clickable info row that only calls onInfoClick.
 */
@Composable
fun TotalValueSection(
    totalDeclaredValue: BigDecimal,
    currencyFormat: DecimalFormat,
    isDark: Boolean,
    onInfoClick: () -> Unit = {},
) {
    val textColor = if (isDark) AppColors.White else AppColors.TextPrimary
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(2131821695),
            style = MaterialTheme.typography.titleMedium.copy(
                color = textColor,
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = currencyFormat.format(totalDeclaredValue),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = textColor,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = dimensionResource(2131165659))
                    .clickable(
                        onClickLabel = stringResource(2131821689),
                        role = Role.Button
                    ) { onInfoClick() },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165315)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131821651),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = if (isDark) AppColors.SecondaryOnDark else AppColors.SecondaryOnLight,
                        fontSize = dpToSp(dimensionResource(2131165862))
                    )
                )
                Icon(
                    painter = painterResource(2131231409),
                    contentDescription = stringResource(2131821689),
                    modifier = Modifier.size(dimensionResource(2131165658)),
                    tint = if (isDark) AppColors.White else AppColors.SecondaryOnLight
                )
            }
        }
    }
}

// ── Internal Helpers ──────────────────────────────────────────────────────────

@Composable
private fun textFieldColors(
    isDark: Boolean
): TextFieldColors {
    // Dark mode uses a transparent field background; all three container states share one color,
    // so focus and error change only the border, label and cursor.
    val containerColor = if (isDark) Color.Transparent else AppColors.White
    val errorColor = if (isDark) AppColors.ErrorOnDark else AppColors.ErrorOnLight
    return OutlinedTextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = if (isDark) AppColors.White else AppColors.CursorLight,
        errorCursorColor = errorColor,
        errorBorderColor = errorColor,
        errorLabelColor = errorColor
    )
}

/**
 * Builds a PackageItemInput from the current item, replacing only the named fields. For example,
 * toInput(quantity = 2) keeps the item's description, value and personal flag, which is how each
 * field dispatches a full UpdateItem.
 */
fun PackageItemState.toInput(
    description: String = this.description,
    quantity: Int = this.quantity,
    declaredValue: BigDecimal = this.declaredValue,
    personalItem: Boolean = this.personalItem
): PackageItemInput = PackageItemInput(description, quantity, declaredValue, personalItem)

// ── Upload handling ───────────────────────────────────────────────────────────

/**
 * Uploads the picked files for the pending upload action and dispatches
 * the resulting attachment state or replaced attachment.
 */
suspend fun handleUploadAction(
    uploads:         PickedFiles,
    pendingUpload:   UploadAction,
    attachmentState: AttachmentState,
    context:         Context,
    onEvent:         (CreateClaimEvent) -> Unit,
) {
    // In AddFiles, a single pick is wrapped in a list so processFiles always gets a list. In
    // ReplaceFile, only the first file of a multiple pick is used, and an empty pick leaves the
    // attachment as it was. Hidden does nothing.
    when (pendingUpload) {
        is UploadAction.AddFiles -> {
            // Both pick shapes are turned into one list before processing.
            val uploadList = when (uploads) {
                is PickedFiles.Multiple -> uploads.files
                is PickedFiles.Single -> listOf(uploads.file)
            }
            // The current attachment state goes in with the new files, and the returned state is
            // dispatched whole.
            val updated = processFiles(
                context         = context,
                fileList        = uploadList,
                attachmentState = attachmentState
            )
            onEvent(CreateClaimEvent.AttachmentStateUpdate(updated))
        }

        is UploadAction.ReplaceFile -> {
            // A single pick is used as is; from a multiple pick only the first file is taken, and
            // none at all if the pick is empty.
            val replacementUri = when (uploads) {
                is PickedFiles.Single -> uploads.file
                is PickedFiles.Multiple -> uploads.files.firstOrNull()
            }
            // Processing is given the attachment being retried, and the event dispatched carries
            // either its processed replacement or that same attachment.
            val updated: AttachmentUiModel = replacementUri?.let {
                processExistingFile(
                    context            = context,
                    fileInfoWithOption = it,
                    existingAttachment = pendingUpload.attachment
                )
            } ?: pendingUpload.attachment
            onEvent(CreateClaimEvent.ReplaceAttachment(updated))
        }

        UploadAction.Hidden -> {
            // No upload in progress — nothing to do
        }
    }
}
