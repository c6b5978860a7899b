/*
 * The damage-details step of a claim form, drawn with Jetpack Compose. DamageDetailsContent reads
 * an immutable DamageDetailsState and reports each user action as a DamageDetailsEvent through
 * onEvent, so a change only appears once the caller feeds the updated state back. Locally it keeps
 * only UI flags: whether validation messages show, which photo slot is being filled, and whether
 * the attachment picker sheet is open. Questions are drawn with FieldLabel, YesNoQuestion,
 * RadioOptionGroup, SelectionField and TextInputField, and their errors with StatusRow. Each of
 * the three photo slots is an AttachmentRow, which previews images with Coil and documents with
 * AttachmentPreview, PdfPreview and the file-type badges.
 */
@file:JvmName("DamageDetailsKt")

package createclaim.ui

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import cards.ClaimsCard as ClaimCard
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.galberio.mobile.android.claims.R
import com.galberio.mobile.android.claims.createclaim.media.PdfThumbnailLoader
import com.galberio.mobile.android.claims.createclaim.model.AttachmentKind
import com.galberio.mobile.android.claims.createclaim.model.AttachmentUiModel
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import components.AttachmentPickerSheet
import buttons.ButtonStyle
import app.ui.AppButton as PrimaryButton
import app.ui.UploadConfig
import kotlinx.coroutines.launch
import app.ui.theme2.AppColors
import theme.isDarkTheme as isAppInDarkTheme
import app.support.dpToSp
import validation.requiredValidator

/**
 * Renders the whole form as one scrolling column. Field values come from state, and every edit
 * goes out as an event. Validation messages stay hidden until the first Continue press, because
 * they are gated by the local errors flag rather than by the state. Continue sends ContinueClicked
 * only when the local isFormValid check passes at the moment of the click.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun DamageDetailsContent(
    state: DamageDetailsState,
    onEvent: (DamageDetailsEvent) -> Unit
) {
    // Read once here and passed down to most helpers; SelectionField and RadioOptionGroup read the
    // theme themselves.
    val isDarkTheme = isAppInDarkTheme()

    val packageSealingMethodLabels = PackageSealingMethod.entries.associateWith {
        stringResource(it.labelRes)
    }
    val packingMaterialsLabels = PackingMaterial.entries.associateWith {
        stringResource(it.labelRes)
    }

    // Turned on by the first Continue press, and nothing in this function sets it back to false.
    // After that, the required-field messages track the answers live: answering itemsMissing after
    // a failed submit makes its validator return a non-Invalid result, textOf yields null and the
    // message disappears on the next recomposition.
    var errors by remember { mutableStateOf(false) }
    // These two flags gate the "please specify" messages of the free-text fields. Unlike errors,
    // they are cleared whenever the matching selection changes (see the effects below), so after
    // switching to another option and back, the message stays hidden until the next Continue.
    var sealingMethodOther by remember { mutableStateOf(false) }
    var packingMaterialOther by remember { mutableStateOf(false) }

    // A new selection hides the "other" field error until the next submit.
    LaunchedEffect(state.sealingMethod) {
        // LaunchedEffect also runs on first composition, so the flag starts cleared. Because the
        // effect is keyed on the selection value, it reruns only when that value actually differs,
        // not on every recomposition.
        sealingMethodOther = false
    }
    LaunchedEffect(state.packingMaterial) {
        packingMaterialOther = false
    }

    // Records which slot the picker was opened for, because the sheet's result callback has no
    // slot of its own. The result callback reads it to build PhotoAttached and clears it only
    // after the sheet has finished hiding.
    var activeSlot by remember { mutableStateOf<DamagePhotoSlot?>(null) }
    var showAttachmentSheet by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet opens straight to full height instead of stopping at a
    // half-expanded position.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Needed because sheetState.hide() is a suspend call and the sheet callbacks are plain
    // lambdas.
    val scope = rememberCoroutineScope()

    // Each validator from requiredValidator is a function applied to the current answer. Its
    // ValidationResult goes through textOf, so only an Invalid result turns into a message string.
    // The first three share one message resource.
    val itemsMissing = requiredValidator(stringResource(2131826015))
    val packageContains = requiredValidator(stringResource(2131826015))
    val packageSealable = requiredValidator(stringResource(2131826015))
    val sealingMethod = requiredValidator(
        stringResource(R.string.activity_validation_damageDetails_sealingMethod_required)
    )
    val packingMaterial = requiredValidator(
        stringResource(R.string.activity_validation_damageDetails_packingMaterial_required)
    )

    // Photos become mandatory once the contents question has any answer other than NoneOfTheAbove.
    // With no answer yet (null), they stay optional. For example, NoneOfTheAbove gives false, and
    // any other option gives true.
    val photosRequired = state.packageContains != null &&
        state.packageContains != PackageContentsOption.NoneOfTheAbove
    val photosRequiredText = stringResource(R.string.activity_validation_attachments_required)
    // Only key presence is tested, so a slot whose model carries an error still counts as filled.
    // That is why attachmentError is checked separately in isFormValid.
    val hasAllRequiredPhotos = state.photos.containsKey(DamagePhotoSlot.Outside) &&
        state.photos.containsKey(DamagePhotoSlot.DamagedItem) &&
        state.photos.containsKey(DamagePhotoSlot.ShippingLabel)
    // True when any attached photo carries a non-empty error. It blocks submission but adds no
    // message here, because each AttachmentRow shows its own error under the row.
    val attachmentError = state.photos.values.any {
        !it.errorMessage.isNullOrEmpty()
    }
    // The combined photo message needs three conditions at once: Continue has been pressed, photos
    // are required, and at least one of the three slots is empty.
    val allPhotosRequiredMessage = if (errors && photosRequired && !hasAllRequiredPhotos) {
        photosRequiredText
    } else {
        null
    }

    // Each message stays null until errors is set, so a fresh form shows no red text even though
    // its answers are still empty.
    val itemsMissingMessage = if (errors) textOf(itemsMissing(state.itemsMissing)) else null
    val packageContainsMessage = if (errors) textOf(packageContains(state.packageContains)) else null
    val packageSealableMessage = if (errors) textOf(packageSealable(state.packageSealable)) else null
    val sealingMethodMessage = if (errors) textOf(sealingMethod(state.sealingMethod)) else null
    val packingMaterialMessage = if (errors) textOf(packingMaterial(state.packingMaterial)) else null
    // Needs the flag set by Continue, the selection still on Other, and blank text. isBlank means
    // whitespace-only input also counts as empty. For example, after Continue with Other selected
    // and "  " typed, the message shows; typing "tape" removes it on the next recomposition.
    val sealingMethodOtherMessage = if (sealingMethodOther &&
        state.sealingMethod == PackageSealingMethod.Other &&
        state.sealingMethodOther.isBlank()
    ) {
        stringResource(R.string.activity_validation_damageDetails_sealingMethodOther_required)
    } else {
        null
    }
    val packingMaterialOtherMessage = if (packingMaterialOther &&
        state.packingMaterial == PackingMaterial.Other &&
        state.packingMaterialOther.isBlank()
    ) {
        stringResource(R.string.activity_validation_damageDetails_packingMaterialOther_required)
    } else {
        null
    }

    // A lambda, so the validators rerun at click time on the state captured in this composition.
    // The message values cannot serve here, because they read null until errors is set. The form
    // passes when the five required answers validate, the photos are present whenever
    // photosRequired holds, and no attached photo has an error.
    val isFormValid: () -> Boolean = {
        textOf(itemsMissing(state.itemsMissing)) == null &&
            textOf(packageContains(state.packageContains)) == null &&
            textOf(packageSealable(state.packageSealable)) == null &&
            textOf(sealingMethod(state.sealingMethod)) == null &&
            textOf(packingMaterial(state.packingMaterial)) == null &&
            (!photosRequired || hasAllRequiredPhotos) &&
            !attachmentError
    }

    // The sheet is composed only while the flag is on. The context is read here because
    // LocalContext can only be read during composition, not inside the result callback that uses
    // it.
    if (showAttachmentSheet) {
        val context = LocalContext.current
        // Arguments are positional: sheet state, dismiss callback, upload config, result callback.
        // Dismissal animates the sheet away first and only then clears the flag in
        // invokeOnCompletion, so the sheet leaves composition after it has slid off screen.
        // allowMultiple = false limits each slot to a single file.
        AttachmentPickerSheet(
            sheetState,
            {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    showAttachmentSheet = false
                }
            },
            UploadConfig(allowMultiple = false),
            { attachment ->
                activeSlot?.let { slot ->
                    onEvent(DamageDetailsEvent.PhotoAttached(context, slot, attachment))
                }
                // Both flags are cleared after the hide animation completes, so activeSlot still
                // holds its slot for the whole time the sheet is visible.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    showAttachmentSheet = false
                    activeSlot = null
                }
            }
        )
    }

    // verticalScroll comes before padding, so the padding lies inside the scrolled content and
    // scrolls along with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(if (isDarkTheme) AppColors.black else AppColors.white)
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(2131165318))
    ) {
        // The appended "*" marks the question as required next to its label.
        FieldLabel(
            label = stringResource(R.string.activity_damageDetails_question_itemsMissing) + "*",
            isDarkTheme = isDarkTheme
        )
        Spacer(Modifier.height(dimensionResource(2131165318)))
        // Positional arguments: the current answer (nullable), the yes/no options, and the change
        // callback.
        YesNoQuestion(
            state.itemsMissing,
            YesNoAnswer.entries.toList(),
            { onEvent(DamageDetailsEvent.ItemsMissingChanged(it)) }
        )
        if (itemsMissingMessage != null) {
            StatusRow(text = itemsMissingMessage, isDarkTheme = isDarkTheme)
        }

        // Larger gaps separate question groups; the smaller gaps sit between a label and its
        // control.
        Spacer(Modifier.height(dimensionResource(2131165390)))

        FieldLabel(
            label = stringResource(R.string.activity_damageDetails_question_packageContains) + "*",
            isDarkTheme = isDarkTheme
        )
        Spacer(Modifier.height(dimensionResource(2131165318)))
        // The radio group reports the chosen enum value, and the event carries it unchanged. Which
        // value is chosen decides photosRequired above.
        RadioOptionGroup(
            selected = state.packageContains,
            options = PackageContentsOption.entries.toList(),
            optionLabel = { option -> stringResource(option.labelRes) },
            onSelect = { onEvent(DamageDetailsEvent.PackageContainsChanged(it)) }
        )
        if (packageContainsMessage != null) {
            StatusRow(text = packageContainsMessage, isDarkTheme = isDarkTheme)
        }

        Spacer(Modifier.height(dimensionResource(2131165390)))

        FieldLabel(
            label = stringResource(R.string.activity_damageDetails_question_packageSealable),
            isDarkTheme = isDarkTheme
        )
        Spacer(Modifier.height(dimensionResource(2131165318)))
        YesNoQuestion(
            state.packageSealable,
            YesNoAnswer.entries.toList(),
            { onEvent(DamageDetailsEvent.PackageSealableChanged(it)) }
        )
        if (packageSealableMessage != null) {
            StatusRow(text = packageSealableMessage, isDarkTheme = isDarkTheme)
        }

        Spacer(Modifier.height(dimensionResource(2131165390)))

        FieldLabel(
            label = stringResource(R.string.activity_damageDetails_question_sealingMethod),
            isDarkTheme = isDarkTheme
        )
        Spacer(Modifier.height(dimensionResource(2131165318)))
        // Any error is drawn inside SelectionField under the dropdown, so no separate StatusRow
        // follows here.
        SelectionField(
            selected = state.sealingMethod,
            options = PackageSealingMethod.entries.toList(),
            optionLabel = { option -> stringResource(option.labelRes) },
            label = stringResource(2131821610),
            placeholder = stringResource(2131821610),
            error = sealingMethodMessage,
            onSelect = { onEvent(DamageDetailsEvent.SealingMethodChanged(it)) }
        )
        // The free-text field is composed only while Other is selected, so its "please specify"
        // message can only appear in that case too.
        if (state.sealingMethod == PackageSealingMethod.Other) {
            Spacer(Modifier.height(dimensionResource(2131165318)))
            TextInputField(
                value = state.sealingMethodOther,
                error = sealingMethodOtherMessage,
                isDarkTheme = isDarkTheme,
                onValueChange = { onEvent(DamageDetailsEvent.SealingMethodOtherChanged(it)) }
            )
        }

        Spacer(Modifier.height(dimensionResource(2131165390)))

        FieldLabel(
            label = stringResource(R.string.activity_damageDetails_question_packingMaterial),
            isDarkTheme = isDarkTheme
        )
        Spacer(Modifier.height(dimensionResource(2131165318)))
        SelectionField(
            selected = state.packingMaterial,
            options = PackingMaterial.entries.toList(),
            optionLabel = { option -> stringResource(option.labelRes) },
            label = stringResource(2131821610),
            placeholder = stringResource(2131821610),
            error = packingMaterialMessage,
            onSelect = { onEvent(DamageDetailsEvent.PackingMaterialChanged(it)) }
        )
        if (state.packingMaterial == PackingMaterial.Other) {
            Spacer(Modifier.height(dimensionResource(2131165318)))
            TextInputField(
                value = state.packingMaterialOther,
                error = packingMaterialOtherMessage,
                isDarkTheme = isDarkTheme,
                onValueChange = { onEvent(DamageDetailsEvent.PackingMaterialOtherChanged(it)) }
            )
        }

        Spacer(Modifier.height(dimensionResource(2131165318)))

        // The reference number is free text; none of the validators or isFormValid reads it.
        OutlinedTextField(
            value = state.referenceNumber,
            onValueChange = { onEvent(DamageDetailsEvent.ReferenceNumberChanged(it)) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(R.string.activity_damageDetails_placeholder_referenceNumber),
                    color = if (isDarkTheme) AppColors.secondaryTextDark else AppColors.secondaryTextLight
                )
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = if (isDarkTheme) Color.Transparent else AppColors.white,
                unfocusedContainerColor = if (isDarkTheme) Color.Transparent else AppColors.white,
                cursorColor = if (isDarkTheme) AppColors.white else AppColors.black
            )
        )

        Spacer(Modifier.height(dimensionResource(2131165390)))

        // The heading switches between two string resources according to photosRequired, so it
        // changes as soon as the contents answer changes.
        Text(
            text = stringResource(if (photosRequired) 2131822269 else 2131822268),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W700,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )

        Spacer(Modifier.height(dimensionResource(2131165318)))

        Text(
            text = stringResource(R.string.activity_damageDetails_photos_description),
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (isDarkTheme) AppColors.secondaryTextDark else AppColors.secondaryTextLight
            )
        )

        // Placed under the description and padded from it, so the combined photo message appears
        // above the three slot cards.
        if (allPhotosRequiredMessage != null) {
            StatusRow(
                text = allPhotosRequiredMessage,
                isDarkTheme = isDarkTheme,
                modifier = Modifier.padding(top = dimensionResource(2131165659))
            )
        }

        // Positional arguments: modifier, a dimension value, false, and a click handler. The
        // card's own onClick does nothing, so taps reach the AttachmentRow inside.
        ClaimCard(
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(2131165318)),
            dimensionResource(2131166000),
            false,
            onClick = {}
        ) {
            // Tapping an empty row records this slot and opens the picker. Remove sends
            // PhotoRemoved directly, with no sheet involved.
            AttachmentRow(
                label = stringResource(R.string.activity_damageDetails_photo_outside),
                model = state.photos[DamagePhotoSlot.Outside],
                isDarkTheme = isDarkTheme,
                onClick = {
                    activeSlot = DamagePhotoSlot.Outside
                    showAttachmentSheet = true
                },
                onRemove = { onEvent(DamageDetailsEvent.PhotoRemoved(DamagePhotoSlot.Outside)) }
            )
        }

        Spacer(Modifier.height(dimensionResource(2131165318)))

        // Same pattern as the slot above, for DamagedItem; only the first card carries top
        // padding.
        ClaimCard(
            Modifier.fillMaxWidth(),
            dimensionResource(2131166000),
            false,
            onClick = {}
        ) {
            AttachmentRow(
                label = stringResource(R.string.activity_damageDetails_photo_damagedItem),
                model = state.photos[DamagePhotoSlot.DamagedItem],
                isDarkTheme = isDarkTheme,
                onClick = {
                    activeSlot = DamagePhotoSlot.DamagedItem
                    showAttachmentSheet = true
                },
                onRemove = {
                    onEvent(DamageDetailsEvent.PhotoRemoved(DamagePhotoSlot.DamagedItem))
                }
            )
        }

        Spacer(Modifier.height(dimensionResource(2131165318)))

        // Same pattern again, for ShippingLabel; with the two slots above, these are the three
        // keys hasAllRequiredPhotos checks.
        ClaimCard(
            Modifier.fillMaxWidth(),
            dimensionResource(2131166000),
            false,
            onClick = {}
        ) {
            AttachmentRow(
                label = stringResource(R.string.activity_damageDetails_photo_shippingLabel),
                model = state.photos[DamagePhotoSlot.ShippingLabel],
                isDarkTheme = isDarkTheme,
                onClick = {
                    activeSlot = DamagePhotoSlot.ShippingLabel
                    showAttachmentSheet = true
                },
                onRemove = { onEvent(DamageDetailsEvent.PhotoRemoved(DamagePhotoSlot.ShippingLabel)) }
            )
        }

        Spacer(Modifier.height(dimensionResource(2131165318)))

        // The intro is appended plain, and only the link part gets underline and link color
        // through pushStyle and pop. The clickable modifier covers the whole Text, so a tap
        // anywhere on it sends LinkClicked.
        val linkIntro = stringResource(2131822290)
        val linkText = stringResource(2131822289)
        val linkColor = if (isDarkTheme) AppColors.linkDark else AppColors.linkLight
        val linkedText = buildAnnotatedString {
            append(linkIntro)
            pushStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
            append(linkText)
            pop()
        }
        Text(
            text = linkedText,
            modifier = Modifier.clickable(onClick = { onEvent(DamageDetailsEvent.LinkClicked) }),
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (isDarkTheme) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(Modifier.height(dimensionResource(2131165390)))

        // Positional arguments: label text, modifier, style, click handler, icon painter. heightIn
        // keeps a minimum touch height, and the semantics block marks it as a button for
        // accessibility services.
        PrimaryButton(
            stringResource(2131821638),
            Modifier
                .fillMaxWidth()
                .heightIn(min = dimensionResource(2131165962))
                .semantics { role = Role.Button },
            ButtonStyle.FILLED,
            {
                // Submitting turns on all validation messages.
                errors = true
                // Set before the check, so the messages appear exactly when the form is invalid
                // and no event is sent.
                sealingMethodOther = true
                packingMaterialOther = true
                // On failure nothing is emitted; the now-enabled messages and the flags above show
                // the user what to fill in.
                if (isFormValid()) {
                    onEvent(DamageDetailsEvent.ContinueClicked)
                }
            },
            painterResource(2131231406)
        )
    }
}

/**
 * A Word-style badge: a fixed-color rounded square with a white letter above a theme-colored
 * label. Its layout is the same as FileTypeBadge, but the values are built in.
 */
@Composable
private fun DocxIcon(isDarkTheme: Boolean) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(2131165378))
                .clip(RoundedCornerShape(dimensionResource(2131165665)))
                .background(Color(0xFF2B579A)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "W",
                color = Color.White,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W800)
            )
        }
        Spacer(Modifier.height(dimensionResource(2131165664)))
        Text(
            text = "DOCX",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                fontWeight = FontWeight.W700
            )
        )
    }
}

/**
 * Thin wrapper that only supplies accent, letter and label to FileTypeBadge; XlsIcon and XlsxIcon
 * below follow the same pattern.
 */
@Composable
fun CsvIcon(isDarkTheme: Boolean) {
    FileTypeBadge(
        accent = Color(0xFF0F9D58),
        letter = "C",
        label = "CSV",
        isDarkTheme = isDarkTheme
    )
}

@Composable
fun XlsIcon(isDarkTheme: Boolean) {
    FileTypeBadge(
        accent = Color(0xFF1D6F42),
        letter = "X",
        label = "XLS",
        isDarkTheme = isDarkTheme
    )
}

@Composable
fun XlsxIcon(isDarkTheme: Boolean) {
    FileTypeBadge(
        accent = Color(0xFF217346),
        letter = "X",
        label = "XLSX",
        isDarkTheme = isDarkTheme
    )
}

/**
 * A rounded square filled with accent shows the white letter in heavy weight, and the label sits
 * underneath in white on dark theme or primary text color on light. All sizes come from dimension
 * resources.
 */
@Composable
@JvmName("FileTypeBadge")
fun FileTypeBadge(
    accent: Color,
    letter: String,
    label: String,
    isDarkTheme: Boolean
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(dimensionResource(2131165378))
                .clip(RoundedCornerShape(dimensionResource(2131165665)))
                .background(accent),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = letter,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.W800)
            )
        }
        Spacer(Modifier.height(dimensionResource(2131165664)))
        Text(
            text = label,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(
                color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                fontWeight = FontWeight.W700
            )
        )
    }
}

/**
 * Chooses a preview by MIME type: PDFs get a rendered first-page thumbnail, known office and CSV
 * types get a badge, images load through Coil, and anything else, including an unknown type, gets
 * a generic icon.
 */
@Composable
fun AttachmentPreview(
    uri: Uri,
    contentDescription: String?,
    isDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Resolved once per uri. The content resolver is asked first, then the file extension taken
    // from the uri string. For example, a uri ending in ".xlsx" that the resolver knows nothing
    // about still maps through the extension table. If both lookups give null, the final else
    // branch shows the icon.
    val mimeType = remember(uri) {
        context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            )
    }
    Box(
        modifier = Modifier
            .width(dimensionResource(2131165268))
            .height(dimensionResource(2131165267))
            .clip(RoundedCornerShape(dimensionResource(2131165860)))
            .background(if (isDarkTheme) AppColors.thumbnailBackgroundDark else AppColors.thumbnailBackgroundLight),
        contentAlignment = Alignment.Center
    ) {
        // Branches are tried top to bottom: exact document types first, then any "image/" prefix.
        // Three spellings of the CSV type are accepted.
        when {
            mimeType == "application/pdf" -> PdfPreview(uri = uri, isDarkTheme = isDarkTheme)
            mimeType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                DocxIcon(isDarkTheme = isDarkTheme)
            }

            mimeType in listOf("text/csv", "application/csv", "text/comma-separated-values") -> {
                CsvIcon(isDarkTheme = isDarkTheme)
            }

            mimeType == "application/vnd.ms-excel" -> {
                XlsIcon(isDarkTheme = isDarkTheme)
            }

            mimeType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                XlsxIcon(isDarkTheme = isDarkTheme)
            }

            // The null check is required before startsWith because mimeType is nullable. The
            // request asks Coil to crossfade when the image arrives.
            mimeType != null && mimeType.startsWith("image/") -> {
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .apply { crossfade(true) }
                    .build()
                val painter = rememberAsyncImagePainter(request)
                // The painter's state flow is collected as Compose state, so the box recomposes as
                // loading moves on. Loading shows a spinner and Error shows the fallback icon;
                // every other state, Success or Empty, draws the painter cropped to fill the box.
                val imageState = painter.state.collectAsState().value
                when (imageState) {
                    is AsyncImagePainter.State.Loading -> CircularProgressIndicator(
                        modifier = Modifier.size(dimensionResource(2131165316)),
                        color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                        strokeWidth = dimensionResource(2131165397)
                    )
                    is AsyncImagePainter.State.Error -> Icon(
                        painter = painterResource(id = 2131231402),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(2131165316)),
                        tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
                    )
                    else -> Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            else -> Icon(
                painter = painterResource(id = 2131231402),
                contentDescription = contentDescription,
                modifier = Modifier.size(dimensionResource(2131165316)),
                tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
            )
        }
    }
}

/**
 * Shows a spinner while the thumbnail loads, then the bitmap, or the fallback icon when loading
 * yields null. Both state holders are keyed on uri, so a new uri starts over with no bitmap and
 * loading on.
 */
@Composable
private fun PdfPreview(uri: Uri, isDarkTheme: Boolean) {
    val context = LocalContext.current
    val bitmapState = remember(uri) { mutableStateOf<ImageBitmap?>(null) }
    val loadingState = remember(uri) { mutableStateOf(true) }

    // Keyed on uri, so a change of uri cancels the running load and starts a new one. The result
    // is converted to ImageBitmap only when it is non-null.
    LaunchedEffect(uri) {
        loadingState.value = true
        bitmapState.value = PdfThumbnailLoader.loadBitmap(
            context.contentResolver, uri
        )?.asImageBitmap()
        // Turned off only after the assignment, so the spinner covers the entire load and a null
        // result falls through to the icon branch.
        loadingState.value = false
    }

    if (loadingState.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(dimensionResource(2131165316)),
            color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
            strokeWidth = dimensionResource(2131165860)
        )
    } else if (bitmapState.value != null) {
        // The double-bang follows the non-null check on the same state in the line above.
        val bitmap = bitmapState.value!!
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        Icon(
            painter = painterResource(id = 2131231402),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(2131165316)),
            tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
        )
    }
}

/**
 * An empty slot shows an add icon and prompt, and the whole row is clickable to open the picker. A
 * filled slot shows a preview and a remove button, and the row itself stops reacting to taps, so a
 * photo must be removed before another can be picked. Any error on the model is shown under the
 * row.
 */
@Composable
fun AttachmentRow(
    label: String,
    model: AttachmentUiModel?,
    isDarkTheme: Boolean,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (model == null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(
                    horizontal = dimensionResource(2131165318),
                    vertical = dimensionResource(2131165318)
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
            Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
            if (model != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Camera and Photos attachments are treated as images and loaded directly.
                    // Every other kind goes through AttachmentPreview, which decides by MIME type.
                    if (model.kind != AttachmentKind.Camera && model.kind != AttachmentKind.Photos) {
                        // Documents get a file type preview
                        AttachmentPreview(
                            uri = model.uri,
                            contentDescription = label,
                            isDarkTheme = isDarkTheme
                        )
                    } else {
                        // Same loading pattern as the image branch of AttachmentPreview, but with
                        // a different fallback icon, corner radius and indicator size.
                        val request = ImageRequest.Builder(context)
                            .data(model.uri)
                            .apply { crossfade(true) }
                            .build()
                        val painter = rememberAsyncImagePainter(request)
                        val imageState = painter.state.collectAsState()
                        Box(
                            modifier = Modifier
                                .width(dimensionResource(2131165268))
                                .height(dimensionResource(2131165267))
                                .clip(RoundedCornerShape(dimensionResource(2131165659)))
                                .background(if (isDarkTheme) AppColors.thumbnailBackgroundDark else AppColors.thumbnailBackgroundLight),
                            contentAlignment = Alignment.Center
                        ) {
                            when (imageState.value) {
                                is AsyncImagePainter.State.Loading -> CircularProgressIndicator(
                                    modifier = Modifier.size(dimensionResource(2131165390)),
                                    color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                                    strokeWidth = dimensionResource(2131165397)
                                )
                                is AsyncImagePainter.State.Error -> Icon(
                                    painter = painterResource(id = 2131231345),
                                    contentDescription = null,
                                    modifier = Modifier.size(dimensionResource(2131165390)),
                                    tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
                                )
                                else -> Image(
                                    painter = painter,
                                    contentDescription = label,
                                    modifier = Modifier.matchParentSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
                    // The remove button only calls onRemove; the parent turns that into a
                    // PhotoRemoved event for this slot.
                    IconButton(
                        onClick = onRemove
                    ) {
                        Icon(
                            painter = painterResource(id = 2131231558),
                            contentDescription = stringResource(2131822266),
                            modifier = Modifier.size(dimensionResource(2131165658)),
                            tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
                        )
                    }
                }
            } else {
                Row(
                    modifier = Modifier.padding(vertical = dimensionResource(2131165390)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The accessibility description is a formatted string that includes the row
                    // label, so each empty slot reads out distinctly.
                    Icon(
                        painter = painterResource(id = 2131231345),
                        contentDescription = stringResource(2131822267, label),
                        modifier = Modifier.size(dimensionResource(2131165316)),
                        tint = if (isDarkTheme) AppColors.white else AppColors.primaryText
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(2131166002)))
                    Text(
                        text = stringResource(2131822264),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            fontWeight = FontWeight.W600
                        )
                    )
                }
            }
        }
        // Shown only for a non-empty message, so an empty string on the model produces no row.
        val errorMessage = model?.errorMessage
        if (!errorMessage.isNullOrEmpty()) {
            StatusRow(
                text = model?.errorMessage ?: "",
                isDarkTheme = isDarkTheme,
                modifier = Modifier.padding(
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165659)
                )
            )
        }
    }
}

/**
 * An error icon and text, both in the theme's error color. Vertical padding is appended to the
 * caller's modifier, so callers add only their own top or side spacing.
 */
@Composable
private fun StatusRow(
    text: String,
    isDarkTheme: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(vertical = dimensionResource(2131166002)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = 2131231569),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(2131165663)),
            tint = if (isDarkTheme) AppColors.errorDark else AppColors.errorLight
        )
        Spacer(modifier = Modifier.width(dimensionResource(2131165664)))
        Text(
            text = text,
            color = if (isDarkTheme) AppColors.errorDark else AppColors.errorLight,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Bold question heading, with its font size and line height converted from dimension resources
 * through dpToSp.
 */
@Composable
private fun FieldLabel(
    label: String,
    isDarkTheme: Boolean
) {
    Text(
        text = label,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme) AppColors.white else AppColors.primaryText,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.W700,
            lineHeight = dpToSp(dimensionResource(2131165452))
        )
    )
}

/**
 * A read-only outlined field anchors an exposed dropdown. The box toggles expanded, and picking an
 * option closes the menu before calling onSelect. When selected is null, the field shows the
 * placeholder in the secondary color. The trailing arrow also shows its open look while the field
 * has focus.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T : Enum<T>> SelectionField(
    selected: T?,
    options: List<T>,
    optionLabel: @Composable (T) -> String,
    label: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    error: String?,
    onSelect: (T) -> Unit
) {
    val isDarkTheme = isAppInDarkTheme()
    var expanded by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    val isError = error != null
    val showsPlaceholder = selected == null
    // optionLabel is composable, so the label is resolved during composition from the option's
    // string resource.
    val displayText = if (selected == null) {
        placeholder
    } else {
        optionLabel(selected)
    }
    // Placeholder text uses the secondary color
    val textColor = if (showsPlaceholder) {
        if (isDarkTheme) AppColors.secondaryTextDark else AppColors.secondaryTextLight
    } else {
        if (isDarkTheme) AppColors.white else AppColors.primaryText
    }
    Column(modifier = modifier.fillMaxWidth()) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
            modifier = Modifier.fillMaxWidth()
        ) {
            // onValueChange is empty because readOnly blocks typing; the displayed text changes
            // only through selected. menuAnchor ties the menu's position and width to this field.
            OutlinedTextField(
                value = displayText,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded || isFocused) },
                isError = isError,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = textColor,
                    unfocusedTextColor = textColor,
                    errorBorderColor = if (isDarkTheme) AppColors.errorDark else AppColors.errorLight
                ),
                modifier = Modifier
                    .menuAnchor()
                    .fillMaxWidth()
                    .onFocusChanged { isFocused = it.isFocused }
            )
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false }
            ) {
                // Options appear in list order. The callers pass enum entries, so the menu follows
                // declaration order.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(optionLabel(option)) },
                        onClick = {
                            expanded = false
                            onSelect(option)
                        }
                    )
                }
            }
        }
        if (error != null) {
            StatusRow(
                text = error,
                isDarkTheme = isDarkTheme,
                modifier = Modifier.padding(top = dimensionResource(2131165664))
            )
        }
    }
}

/**
 * An outlined single-line text field with an error row beneath it. When error is non-null, the
 * border and placeholder turn to the error color.
 */
@Composable
fun TextInputField(
    value: String,
    error: String?,
    isDarkTheme: Boolean,
    onValueChange: (String) -> Unit
) {
    val isError = error != null
    Column(modifier = Modifier.fillMaxWidth()) {
        val textColor = if (isDarkTheme) AppColors.white else AppColors.primaryText
        val containerColor = if (isDarkTheme) Color.Transparent else AppColors.white
        val cursorColor = if (isDarkTheme) AppColors.white else AppColors.black
        // The error variants of text, container and cursor color are set to the normal values, so
        // the error state changes only the border, the placeholder color and the added StatusRow.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            errorTextColor = textColor,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            errorContainerColor = containerColor,
            cursorColor = cursorColor,
            errorCursorColor = cursorColor,
            errorBorderColor = if (isDarkTheme) AppColors.errorDark else AppColors.errorLight
        )
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    text = stringResource(2131822285),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = if (isError) {
                            if (isDarkTheme) AppColors.errorDark else AppColors.errorLight
                        } else {
                            if (isDarkTheme) AppColors.secondaryTextDark else AppColors.secondaryTextLight
                        }
                    )
                )
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            singleLine = true,
            colors = colors
        )
        if (error != null) {
            StatusRow(
                text = error,
                isDarkTheme = isDarkTheme,
                modifier = Modifier.padding(top = dimensionResource(2131165664))
            )
        }
    }
}

/**
 * Each option is a Card carrying a selectable modifier with the RadioButton role, so the whole
 * card takes the tap and reports the selection to accessibility services. The RadioButton gets
 * onClick = null and is drawn only. A null selected leaves every option unchecked.
 */
@Composable
fun <T : Enum<T>> RadioOptionGroup(
    selected: T?,
    options: List<T>,
    optionLabel: @Composable (T) -> String,
    onSelect: (T) -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165659)))
            .background(if (isAppInDarkTheme()) AppColors.optionBackgroundDark else AppColors.white)
    ) {
        options.forEach { option ->
            val isChecked = option == selected
            val borderWidth = dimensionResource(2131165278)
            // A checked option gets a more prominent border than unchecked ones, with the colors
            // chosen separately for dark and light themes.
            val borderColor = if (isChecked) {
                if (isAppInDarkTheme()) AppColors.secondaryTextDark else AppColors.borderMedium
            } else {
                if (isAppInDarkTheme()) AppColors.borderMedium else AppColors.borderLight
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isChecked,
                        role = Role.RadioButton,
                        onClick = { onSelect(option) }
                    ),
                shape = RoundedCornerShape(dimensionResource(2131165655)),
                border = BorderStroke(borderWidth, borderColor)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    RadioButton(
                        selected = isChecked,
                        onClick = null
                    )
                    Text(text = optionLabel(option))
                }
            }
        }
    }
}

/**
 * The safe cast turns any result that is not Invalid, including null, into null, so callers treat
 * null as "no message" and as "valid".
 */
private fun textOf(result: ValidationResult?): String? {
    return (result as? ValidationResult.Invalid)?.message
}
