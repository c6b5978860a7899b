package app.entryfield.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil3.compose.k_2
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.isDarkTheme
import app.support.dpToSp
import app.support.FieldKey as TextFieldKey
import com.galberio.mobile.android.R
import app.ui.AppButton as TrackingButton
import app.ui.AppDialogs
import app.ui.AppScaffold as showScreenContent
import app.ui.DialogConfig
import app.ui.LoadingDialog as AnimatedView
import app.ui.theme2.AppColors as UpsColors
import app.ship.ui.ConfirmDialog as SaveRateInfoContent
import app.support.joinWithUnderscore as accessibilityLabel
import app.support.joinWithUnderscore as buildTestTag
import buttons.ButtonStyle

/**
 * Renders the add button. The icon tag nests one buildTestTag result inside another, combining the
 * icon label with the add suffix and then the icon suffix. The button tag joins the button tag
 * string with the button suffix. The caller's onClick is wrapped in a lambda, so the handler
 * passed in runs on each click. accessibilityLabel and buildTestTag are both aliases of the same
 * joinWithUnderscore function.
 */
@Composable
private fun showAddButton(onClick: () -> Unit) {
    TrackingButton(
        text = stringResource(R.string.add_package),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_large)),
        style = ButtonStyle.FILLED,
        onClick = { onClick() },
        icon = painterResource(R.drawable.ic_add),
        iconTestTag = buildTestTag(
            accessibilityLabel(stringResource(R.string.add_package_icon), stringResource(R.string.tag_suffix_add)),
            stringResource(R.string.tag_suffix_icon),
        ),
        testTag = buildTestTag(stringResource(R.string.tag_add_package_button), stringResource(R.string.tag_suffix_button)),
    )
}

/**
 * Caps the sheet's content at the bottom_sheet_max_height dimension, so a long description cannot
 * grow past it. The dismiss callback given to SaveRateInfoContent calls onDismiss. In
 * showSavePresetDialog that is hideBottomSheet, so the sheet animates closed before its visibility
 * flag is cleared.
 */
@Composable
private fun showBottomSheetContent(coroutineScope: CoroutineScope, onDismiss: () -> Job) {
    Box(modifier = Modifier.heightIn(max = dimensionResource(R.dimen.bottom_sheet_max_height))) {
        SaveRateInfoContent(
            coroutineScope,
            stringResource(R.string.save_rate_info_title),
            stringResource(R.string.save_rate_info_description),
        ) { onDismiss() }
    }
}

/**
 * Shows the preset note and marks it as a heading for screen readers. Its test tag is built from
 * the note text itself rather than from a dedicated tag string, so rewording the note also changes
 * its tag.
 */
@Composable
internal fun showNoteText(){
    // The content description uses the note text, so screen readers read the note itself.
    val description = accessibilityLabel(stringResource(R.string.preset_note_text))
    Text(
        text = stringResource(R.string.preset_note_text),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.note_text_top_padding))
            .semantics { this.contentDescription = description }
            .semantics { heading() }
            .testTag(buildTestTag(stringResource(R.string.preset_note_text), stringResource(R.string.tag_suffix_text))),
        style = MaterialTheme.typography.labelLarge.copy(
            color = if (isDarkTheme()) UpsColors.TextOnDark else UpsColors.TextTertiary,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body)),
        ),
    )
}

/**
 * Shows the info line that sits above the note. It uses titleMedium instead of labelLarge, and in
 * light theme TextPrimary instead of TextTertiary. Unlike the note, its test tag comes from the
 * dedicated tag_preset_info string rather than from the displayed text.
 */
@Composable
private fun showInfoText(){
    val description = accessibilityLabel(stringResource(R.string.preset_info_text))
    Text(
        text = stringResource(R.string.preset_info_text),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_large))
            .semantics { this.contentDescription = description }
            .semantics { heading() }
            .testTag(buildTestTag(stringResource(R.string.tag_preset_info), stringResource(R.string.tag_suffix_text))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme()) UpsColors.TextOnDark else UpsColors.TextPrimary,
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_body)),
        ),
    )
}

/**
 * Shows the save-to-rates title with a trailing arrow. The title and the icon are given the same
 * onClick, so tapping either one opens the bottom sheet when showSavePresetDialog passes
 * openBottomSheet. The Job that onClick returns is ignored here.
 */
@Composable
private fun showActionRow(onClick: () -> Job) {
    val description = accessibilityLabel(stringResource(id = R.string.save_to_rates))
    val tag = buildTestTag(stringResource(id = R.string.tag_save_to_rates), stringResource(id = R.string.tag_suffix_text))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.action_row_top_padding)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showTitleWithSubtitle(
            modifier = Modifier.clickable(role = Role.Button) { onClick() },
            title = stringResource(id = R.string.save_to_rates),
            contentDescription = description,
            testTag = tag,
        )

        // Here clickable follows padding and testTag in the chain, so the touch area is the icon
        // itself and excludes the start padding. The tint condition is written negated, but it
        // picks the same colours as the other texts: TextOnDark in dark theme and TextPrimary
        // otherwise.
        Icon(
            painter = painterResource(id = R.drawable.redesign_ic_arrow),
            contentDescription = stringResource(id = R.string.ups_access_select_card),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.icon_start_padding))
                .testTag(buildTestTag(stringResource(id = R.string.tag_select_card), stringResource(id = R.string.tag_suffix_icon)))
                .clickable(role = Role.Button) { onClick() },
            tint = if (!isDarkTheme()) UpsColors.TextPrimary else UpsColors.TextOnDark,
        )
    }
}

/**
 * Reads font size and line height from dimension resources and converts them with dpToSp;
 * FontWeight(400) is normal weight. The caller's modifier comes first in the chain, so a clickable
 * passed in wraps the whole text. This composable's semantics and test tag are then appended after
 * it.
 */
@Composable
private fun showTitleWithSubtitle(modifier: Modifier, title: String, contentDescription: String, testTag: String) {
    val style = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(R.dimen.text_size_title)),
        fontWeight = FontWeight(400),
        lineHeight = dpToSp(dimensionResource(R.dimen.line_height_title)),
    )
    Text(
        text = title,
        modifier = modifier
            .semantics { this.contentDescription = contentDescription }
            .testTag(testTag),
        color = if (isDarkTheme()) UpsColors.TextOnDark else UpsColors.TextSecondary,
        style = style,
    )
}

/**
 * Purely decorative: a null contentDescription makes accessibility services skip it.
 * ContentScale.Crop fills the bounds and trims any overflow. The caller supplies the modifier,
 * which is how the Column's CenterHorizontally alignment reaches it.
 */
@Composable
private fun showHeaderImage(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.rent_profile_image_bg),
        contentDescription = null,
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.header_image_padding))
            .testTag(buildTestTag(stringResource(R.string.tag_header_image), stringResource(R.string.tag_suffix_image))),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The field holds no text state of its own. It displays favouritePresetName, and every keystroke
 * goes through updatePresetName, so the field shows exactly what the view model stores. Focus
 * changes are reported under the FAV_PRESET key. The border colour is then read back from
 * favPresetFieldFocused, so the highlight follows the view model's record of focus rather than the
 * field's own. Containers and indicators are made transparent, so only the custom 1dp rounded
 * border outlines the field.
 */
@Composable
private fun showFavoritePresetNameField(entryFieldViewModel: EntryFieldViewModel) {
    val favName = entryFieldViewModel.favouritePresetName.value

    val borderColor = if (entryFieldViewModel.favPresetFieldFocused.value) {
        focusedBorderColor()
    } else {
        unfocusedBorderColor()
    }

    TextField(
        value = favName,
        onValueChange = { entryFieldViewModel.updatePresetName(it) },
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing_medium))
            .fillMaxWidth()
            .onFocusChanged { entryFieldViewModel.onTextFieldFocusChanged(TextFieldKey.FAV_PRESET, it.isFocused) }
            .border(
                BorderStroke(1.dp, borderColor),
                RoundedCornerShape(dimensionResource(R.dimen.text_field_corner_radius)),
            ),
        label = { Text(text = stringResource(R.string.rent_preset_name)) },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme()) UpsColors.TextOnDark else UpsColors.TextPrimary,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = if (isDarkTheme()) UpsColors.CursorOnDark else UpsColors.TextPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
    )
}

/**
 * Maps the delete request's data state to UI. Loading shows the animated loading view. On success,
 * the back stack is popped once, because LaunchedEffect(Unit) does not rerun on recomposition. On
 * error, a snackbar appears only when both errorCode and message are non-empty.
 */
@Composable
fun showDeletePresetResult(
    entryFieldViewModel: EntryFieldViewModel,
    showSnackBar: (String, SnackbarDuration, type: String) -> Unit,
    navController: NavController,
) {
    val deleteNorneLinState = entryFieldViewModel.deleteNorneLinState
    val defaultApiStateModel = deleteNorneLinState.value.data

    app.screen.compose.DataStateHandler(
        dataState = defaultApiStateModel.dataState,
        onLoading = { AnimatedView() },
        onSuccess = {
            LaunchedEffect(Unit) { navController.popBackStack() }
        },
        onError = {
            defaultApiStateModel.let {
                when {
                    // This is the only branch. If either value is null or empty, for example an
                    // errorCode with a null message, nothing is shown. The snackbar sits inside
                    // LaunchedEffect(Unit), so it fires once while this error state stays in
                    // composition.
                    !it.errorCode.isNullOrEmpty() && !it.message.isNullOrEmpty() ->
                        LaunchedEffect(Unit) { showSnackBar(it.message.orEmpty(), SnackbarDuration.Short, "failed") }
                }
            }
        },
    )
}

/**
 * The ColumnScope receiver is what makes align(Alignment.CenterHorizontally) available. The text
 * is styled as a centred, underlined link in the DeleteLink colour, and clicking it calls
 * onDeleteClicked.
 */
@Composable
fun ColumnScope.showDeleteButton(onDeleteClicked: () -> Unit) {
    val description = accessibilityLabel(stringResource(id = R.string.deleteRate))
    Text(
        text = stringResource(id = R.string.deleteRate),
        modifier = k_2.c(
            Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_large))
                .align(Alignment.CenterHorizontally)
                .clickable { onDeleteClicked() }
                .semantics { this.contentDescription = description }
                .testTag(buildTestTag(stringResource(id = R.string.tag_delete_rate), stringResource(id = R.string.tag_suffix_link)))
        ),
        style = MaterialTheme.typography.titleMedium.copy(
            color = UpsColors.DeleteLink,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        ),
    )
}

@Composable
private fun showDeletePresetDialog(
    entryFieldViewModel: EntryFieldViewModel,
    coroutineScope: CoroutineScope,
    onResult: (Boolean) -> Unit,
) {
    // The message string is also used as messageDescription, so screen readers announce the same
    // text that is displayed.
    val dialogData = DialogConfig(
        title = stringResource(id = R.string.deleteRate),
        message = stringResource(id = R.string.delete_rate_message),
        positiveText = stringResource(id = R.string.delete_rate_confirm),
        negativeText = stringResource(id = R.string.delete_rate_cancel),
        headerText = "",
        messageDescription = stringResource(id = R.string.delete_rate_message),
    )
    // onResult runs right after the coroutine is launched. It does not wait for
    // deleteNorneLin or resetDeletePreset to finish, so the dialog closes while the call is
    // still running.
    AppDialogs.ConfirmDialog(
        dialogData,
        onPositive = { coroutineScope.launch { entryFieldViewModel.deletePreset(entryFieldViewModel.packageIdForEditPreset.orEmpty()) }; onResult(true) },
        onNegative = { coroutineScope.launch { CancelDeletePresetTrackingCoroutine(entryFieldViewModel).run() }; onResult(false) },
        onDismiss = { onResult(false) },
    )
}

/**
 * Composes nothing unless missingInputDialogState is true. It then builds one line per missing
 * field. Each dimension is parsed with toIntOrNull, and a null result counts as 0, so blank,
 * non-numeric and decimal input are all treated as missing. For example, length "12", width
 * "12.5", height "0" and an empty preset name list the width, height and rent_preset_name labels
 * on separate lines.
 */
@Composable
fun showMissingInputDialog(viewModel: EntryFieldViewModel) {
    val titleDescription = accessibilityLabel("")
    val titleTag = buildTestTag(stringResource(R.string.tag_missing_input_title), stringResource(R.string.tag_suffix_text))
    val messageDescription = accessibilityLabel("")
    val messageTag = buildTestTag(stringResource(R.string.tag_missing_input_message), stringResource(R.string.tag_suffix_text))
    val buttonDescription = accessibilityLabel("")
    val buttonTag = buildTestTag(stringResource(R.string.tag_missing_input_button), stringResource(R.string.tag_suffix_link))
    val context = LocalContext.current

    if (viewModel.missingInputDialogState.value) {
        val list = arrayListOf<String>()
        val lengthValue = viewModel.length.value
        val lengthNumValue = lengthValue.toIntOrNull() ?: 0
        if (lengthNumValue <= 0) {
            list.add(context.getString(R.string.length))
        }

        val widthValue = viewModel.width.value
        val widthNumValue = widthValue.toIntOrNull() ?: 0
        if (widthNumValue <= 0) {
            list.add(context.getString(R.string.width))
        }

        val heightValue = viewModel.height.value
        val heightNumValue = heightValue.toIntOrNull() ?: 0
        if (heightNumValue <= 0) {
            list.add(context.getString(R.string.height))
        }

        if (viewModel.favouritePresetName.value.isEmpty()) {
            list.add(context.getString(R.string.rent_preset_name))
        }

        // Joins the missing field labels with newlines, giving one label per line in the order
        // length, width, height, name.
        val errorText = list.joinToString("\n")

        // onConfirm sets the state flag to false through toggleMissingInputErrorDialogState. The
        // next recomposition then skips the whole dialog.
        AppDialogs.ConfirmDialog(
            title = stringResource(id = R.string.missing_input_title),
            message = errorText,
            titleContentDescription = titleDescription,
            textContentDescription = messageDescription,
            buttonContentDescription = buttonDescription,
            titleTestTag = titleTag,
            messageTestTag = messageTag,
            confirmButtonTag = buttonTag,
            onConfirm = { viewModel.toggleMissingInputErrorDialogState(false) },
        )
    }
}

/**
 * Screen for adding or editing a preset. It keeps the sheet state, a composition-bound coroutine
 * scope, and two local flags for the bottom sheet and the delete dialog. The scaffold content is
 * composed first, and the sheet and delete dialog are layered after it only while their flags are
 * true. Presets are saved and deleted through view model calls, and their outcomes are observed
 * through view model state by the result handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSavePresetDialog(
    navController: NavController,
    entryFieldViewModel: EntryFieldViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    var showBottomSheet by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides before clearing the flag. Because hide() suspends until the animation ends,
    // ModalBottomSheet leaves composition only after it has slid away; clearing the flag first
    // would remove it abruptly.
    val hideBottomSheet: () -> Job = {
        coroutineScope.launch {
            sheetState.hide()
            showBottomSheet = false
        }
    }
    // Dismisses the soft keyboard and sets the flag so ModalBottomSheet enters composition, then
    // calls show(). Since skipPartiallyExpanded is true, the sheet goes straight to full
    // expansion.
    val openBottomSheet: () -> Job = {
        keyboardController?.hide()
        showBottomSheet = true
        coroutineScope.launch { sheetState.show() }
    }

    // Runs once, when the screen first enters composition. It reads userDataPreference at that
    // moment and starts the tracking coroutine in the remembered scope, which is cancelled when
    // this composable leaves composition.
    LaunchedEffect(Unit) {
        val userDataPreference = entryFieldViewModel.userDataPreference.value
        coroutineScope.launch { AddPresetTrackingCoroutine(userDataPreference).run() }
    }

    val scrollState = rememberScrollState()

    // The top bar's confirmation dialog gets isAddRate = true when packageIdForEditPreset is null
    // or empty, which selects the add-mode alert text.
    showScreenContent(
        modifier = k_2.c(Modifier),
        topBar = {
            val packageIdForEditPreset = entryFieldViewModel.packageIdForEditPreset
            showConfirmationDialog(navController, packageIdForEditPreset.isNullOrEmpty())
        },
    ) { paddingValues ->
        showAddOrUpdateResult(entryFieldViewModel, showSnackBar, navController)
        // Both result handlers run on every recomposition of the scaffold content, ahead of the
        // Column. Their loading views and navigation therefore react as soon as the view model
        // state changes.
        showDeletePresetResult(entryFieldViewModel, showSnackBar, navController)
        // Order matters here. Scaffold padding is applied first, then horizontal padding, then the
        // background, so the background is drawn only inside both paddings; verticalScroll is
        // last, so the padded area scrolls as one.
        Column(
            modifier = k_2.c(Modifier.fillMaxSize())
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.spacing_medium))
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(scrollState)
        ) {
            // Placed inside the Column, but it only emits a dialog while the missing-input flag is
            // set, so it adds nothing to the layout otherwise.
            showMissingInputDialog(entryFieldViewModel)
            showInfoText()
            showNoteText()
            showHeaderImage(Modifier.align(Alignment.CenterHorizontally))
            showActionRow(openBottomSheet)
            EntryFieldContent(entryFieldViewModel)
            showFavoritePresetNameField(entryFieldViewModel)
            // Saving is launched in the remembered scope. The outcome is not awaited here;
            // showAddOrUpdateResult picks it up from addOrUpdateNorneLin.
            showAddButton {
                coroutineScope.launch { entryFieldViewModel.addOrUpdatePreset() }
            }
            val packageIdForEditPreset = entryFieldViewModel.packageIdForEditPreset
            // The delete link appears only in edit mode, meaning a non-null id. This check is
            // plain non-null, while the top bar uses isNullOrEmpty.
            if (packageIdForEditPreset != null) {
                showDeleteButton {
                    showDeleteDialog = true
                }
            }
        }
    }

    // Composed only while showBottomSheet is true. A swipe down or a tap on the 32% black scrim
    // calls hideBottomSheet, and dragHandle = null removes the default handle.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { hideBottomSheet() },
            sheetState = sheetState,
            scrimColor = Color.Black.copy(alpha = 0.32f),
            dragHandle = null,
        ) {
            showBottomSheetContent(coroutineScope, hideBottomSheet)
        }
    }

    // Whatever the outcome, the dialog flag is cleared. resetGetPreset runs only after a confirmed
    // delete.
    if (showDeleteDialog) {
        showDeletePresetDialog(entryFieldViewModel, coroutineScope) { confirmed ->
            showDeleteDialog = false
            if (confirmed) entryFieldViewModel.resetGetPreset()
        }
    }
}

/**
 * Chooses the alert text when adding and leave_add_to_rates when editing. The title and
 * description pass through accessibilityLabel, and confirming pops the back stack to discard the
 * screen.
 */
@Composable
private fun showConfirmationDialog(navController: NavController, isAddRate: Boolean) {

    val infoText = if (isAddRate) {
        stringResource(id = R.string.alert)
    } else {
        stringResource(id = R.string.leave_add_to_rates)
    }
    ConfirmDialog(
        title = accessibilityLabel(stringResource(id = R.string.discard_rate_desc)),
        desc = accessibilityLabel(stringResource(id = R.string.leave_add_to_rates_desc)),
        icon = painterResource(id = R.drawable.saved_rate_icon),
        text = infoText,
        positive = stringResource(id = R.string.discard),
        negative = stringResource(id = R.string.cancel),
        onConfirm = { navController.popBackStack() },
    )
}

/**
 * Mirrors showDeletePresetResult for saving. The difference is that both success and error reset
 * the get and add preset states, so the view model returns to an idle state. Also unlike the
 * delete handler, showSnackBar is called directly during composition rather than inside
 * LaunchedEffect.
 */
@Composable
private fun showAddOrUpdateResult(
    entryFieldViewModel: EntryFieldViewModel,
    showSnackBar: (String, SnackbarDuration, type: String) -> Unit,
    navController: NavController,
) {
    val addSavePresetState = entryFieldViewModel.addOrUpdateNorneLin.value.data

    app.screen.compose.DataStateHandler(
        dataState = addSavePresetState.dataState,
        onLoading = { AnimatedView() },
        onSuccess = {
            entryFieldViewModel.resetGetPreset()
            entryFieldViewModel.resetAddPreset()
            LaunchedEffect(Unit) { navController.popBackStack() }
        },
        onError = {
            addSavePresetState.let {
                when {
                    !it.errorCode.isNullOrEmpty() && !it.message.isNullOrEmpty() ->
                        showSnackBar(it.message.orEmpty(), SnackbarDuration.Short, "failed")
                }
            }
            entryFieldViewModel.resetGetPreset()
            entryFieldViewModel.resetAddPreset()
        },
    )
}
