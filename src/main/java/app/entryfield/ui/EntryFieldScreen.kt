/*
 * Renders three numeric inputs for length, width and height from an EntryFieldViewModel and keeps
 * keyboard focus and the soft keyboard in step with that view model. EntryFieldContent creates
 * three focus requesters once and passes them down through EntryFieldRowBlock and EntryFieldFields
 * to each EntryFieldBox. EntryFieldInput then picks the requester, focus neighbours, strings and
 * value that match its index. Edits, taps, IME actions and focus changes all go to the view model.
 * Its HideKeyboard events clear focus while the screen is at least started, and the keyboard
 * closing after being open triggers one call to the view model.
 */
@file:JvmName("EntryFieldScreen")

package app.entryfield.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.ui.KeyboardState as FocusChangeState
import app.ui.rememberSheetState as keyboardAsState
import app.support.UrlBuilder
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.FieldKey
import theme.DarkThemeChecker

@Composable
fun EntryFieldContent(viewModel: EntryFieldViewModel) {
    // Each requester is remembered on its own, so the same three objects survive recomposition.
    // Indices 0, 1 and 2 use first, second and third, and focus traversal between fields depends
    // on these links staying stable.
    val focusRequesters = Triple(
        remember { FocusRequester() },
        remember { FocusRequester() },
        remember { FocusRequester() }
    )
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Its value is read at the end of this function and compared against Closed by
    // DismissKeyboardOnClose.
    val keyboardState = keyboardAsState()

    // Keyed on the flow and the lifecycle owner, so the wrapped flow is rebuilt only when one of
    // them changes. flowWithLifecycle stops collecting below STARTED and starts again when the
    // lifecycle returns to STARTED.
    val lifecycleEvents = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
    }

    // Keyed on Unit, this collector starts once when the function enters composition and runs
    // until it leaves.
    LaunchedEffect(Unit) {
        lifecycleEvents.collect { event ->
            if (event is ScreenEvent.HideKeyboard) {
                // Clearing focus first takes focus off whichever field holds it, and
                // onFocusChanged reports that to the view model. If the keyboard controller is
                // null, only the focus is cleared.
                focusManager.clearFocus()
                keyboardController?.hide()
            }
        }
    }

    // The single row modifier spans the full width with top padding from a dimension resource.
    val rowModifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165318))
    Column {
        EntryFieldRowBlock(rowModifier, viewModel, focusRequesters)
    }

    // This runs on every recomposition with the current keyboard state, but it acts only on a
    // change back to Closed.
    DismissKeyboardOnClose(viewModel, keyboardState.value)
}

@Composable
fun EntryFieldTextField(
    modifier: Modifier,
    entry: String,
    onValueChange: (String) -> Unit,
    onImeKeyAction: () -> Unit,
    viewModel: EntryFieldViewModel,
    itemNumber: Int
) {
    Column {
        val keyboardOptions = if (itemNumber == 2 && !viewModel.ifMaxThresholdExceeded()) {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        }
        // onAny sends every IME action to the same callback, so the view model decides what the
        // key does.
        val keyboardActions = KeyboardActions(onAny = { onImeKeyAction() })
        // Transparent container and indicator colours remove the fill and the underline. The
        // visible outline is the border drawn in EntryFieldBox, and text and cursor colours follow
        // the dark theme check.
        val colors = TextFieldDefaults.colors(
            focusedTextColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkText else AppColors.lightText,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkAccent else AppColors.lightText,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
        // The shown text comes only from entry, so an edit appears only after the view model
        // updates the state behind it. The "0" placeholder shows while entry is empty.
        TextField(
            value = entry,
            onValueChange = { value -> onValueChange(value) },
            modifier = modifier,
            enabled = true,
            placeholder = { Text(text = "0") },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors
        )
    }
}

@Composable
fun EntryFieldRowBlock(
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>
) {
    EntryFieldFields(modifier, viewModel, focusRequesters)
}

@Composable
fun EntryFieldTitle(titleTestTag: String, index: Int) {
    val topPadding = dimensionResource(2131165659)
    val modifier = Modifier.padding(
        start = dimensionResource(2131165434),
        top = topPadding,
        end = dimensionResource(2131165434)
    ).testTag(titleTestTag)
    // Indices outside 0 to 2 get an empty title.
    val title = when (index) {
        0 -> stringResource(2131823707)
        1 -> stringResource(2131827048)
        2 -> stringResource(2131823349)
        else -> ""
    }
    val style = MaterialTheme.typography.titleSmall.copy(
        fontSize = ColorHelper.dpToSp(dimensionResource(2131165660)),
        fontWeight = FontWeight(500),
        lineHeight = ColorHelper.dpToSp(dimensionResource(2131165443))
    )
    Text(
        text = title,
        modifier = modifier,
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkText else AppColors.lightTitle,
        style = style
    )
}

@Composable
fun EntryFieldFields(
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>
) {
    // Each box gets weight 1, so the three boxes share the row width equally. IntrinsicSize.Min
    // sizes the row from its children's minimum intrinsic heights.
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        // Reading the focus flags here subscribes the row to them, so a focus change in the view
        // model recomposes the boxes with the new border colour.
        EntryFieldBox(0, Modifier.weight(1f), viewModel, focusRequesters, viewModel.lengthFieldFocused.value)
        EntryFieldBox(1, Modifier.weight(1f), viewModel, focusRequesters, viewModel.widthFieldFocused.value)
        EntryFieldBox(2, Modifier.weight(1f), viewModel, focusRequesters, viewModel.heightFieldFocused.value)
    }
}

@Composable
fun DismissKeyboardOnClose(viewModel: EntryFieldViewModel, isKeyboardOpen: FocusChangeState) {
    // isKeyboardLaunched records that the call already happened during the current closed period.
    // runKeyboard starts true, so the Closed state at first composition does not trigger the call.
    // It turns false only after the keyboard has been seen open.
    val isKeyboardLaunched = remember { mutableStateOf(false) }
    val runKeyboard = remember { mutableStateOf(true) }
    // Any state other than Closed resets both flags during composition, so the next close can fire
    // again.
    if (isKeyboardOpen != FocusChangeState.Closed) {
        isKeyboardLaunched.value = false
        runKeyboard.value = false
    }
    // Trace: the keyboard opens and both flags become false. It closes, the call fires and
    // launched becomes true. Later recompositions while still closed see launched as true and skip
    // the call. Reopening resets the flags.
    if (isKeyboardOpen == FocusChangeState.Closed && !isKeyboardLaunched.value && !runKeyboard.value) {
        // This is called directly during composition, once each time the keyboard closes after
        // having been open.
        isKeyboardLaunched.value = true
        viewModel.trimDecimalAndDismissKeyboardAndInvokeAPI()
    }
}

@Composable
fun EntryFieldBox(
    index: Int,
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    isFocused: Boolean
) {
    val cornerRadius = dimensionResource(2131165394)
    var shape = RoundedCornerShape(cornerRadius)
    val fieldWidth = dimensionResource(2131165958)
    val titleTestTag: String
    // The outer boxes round only their outside corners so the three fields read as one group
    when (index) {
        0 -> {
            shape = RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
            // Each test tag joins a per-field string with the same suffix resource that all three
            // boxes use.
            titleTestTag = stringResource(2131823708) + stringResource(2131826271)
        }
        1 -> {
            shape = RoundedCornerShape(0)
            titleTestTag = stringResource(2131827049) + stringResource(2131826271)
        }
        2 -> {
            shape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
            titleTestTag = stringResource(2131823350) + stringResource(2131826271)
        }
        else -> titleTestTag = ""
    }
    // The whole box, including its bottom padding, reports its index on click. The padding comes
    // before the border, so that bottom space lies outside the drawn outline.
    Column(
        modifier = modifier
            .clickable { viewModel.onDimensionFieldClick(index) }
            .padding(bottom = dimensionResource(2131165659))
            .border(
                BorderStroke(1.dp, if (isFocused) focusedBorderColor() else unfocusedBorderColor()),
                shape
            )
    ) {
        EntryFieldTitle(titleTestTag, index)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.width(fieldWidth)) {
                EntryFieldInput(index, viewModel, focusRequesters)
            }
            Box {
                // The unit label repeats its own text as its content description.
                val unitText = stringResource(2131823475)
                val unitTestTag = stringResource(2131823476) + stringResource(2131826271)
                Text(
                    text = unitText,
                    modifier = Modifier
                        .semantics { contentDescription = unitText }
                        .testTag(unitTestTag),
                    color = focusedBorderColor(),
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontSize = ColorHelper.dpToSp(dimensionResource(2131165276)),
                        fontWeight = FontWeight(400),
                        lineHeight = ColorHelper.dpToSp(dimensionResource(2131165453))
                    )
                )
            }
        }
    }
}

@Composable
fun EntryFieldInput(
    index: Int,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>
) {
    val focusManager = LocalFocusManager.current
    // The defaults match index 0, whose branch does not overwrite the description or test tag. An
    // index outside 0 to 2 keeps key NONE and the first requester.
    var fieldKey = FieldKey.NONE
    var fieldDescription = AutomationStrings.joinWithUnderscore(
        UrlBuilder.build(stringResource(2131823707), stringResource(2131826272))
    )
    var testTag = AutomationStrings.appendSuffix(stringResource(2131823708), stringResource(2131826272))
    var focusRequester = focusRequesters.first
    // Every branch from 0 to 2 replaces this starting value with the field's own dimension value
    // from the view model.
    var value = viewModel.selectedPackageItem.value.length
    var nextFocus: FocusRequester? = null
    var previousFocus: FocusRequester? = null

    when (index) {
        0 -> {
            fieldKey = FieldKey.LENGTH
            value = viewModel.length.value
            nextFocus = focusRequesters.second
            previousFocus = null
        }
        1 -> {
            fieldKey = FieldKey.WIDTH
            fieldDescription = AutomationStrings.joinWithUnderscore(
                UrlBuilder.build(stringResource(2131827048), stringResource(2131826272))
            )
            testTag = AutomationStrings.appendSuffix(stringResource(2131827049), stringResource(2131826272))
            value = viewModel.width.value
            focusRequester = focusRequesters.second
            nextFocus = focusRequesters.third
            previousFocus = focusRequesters.first
        }
        2 -> {
            fieldKey = FieldKey.HEIGHT
            fieldDescription = AutomationStrings.joinWithUnderscore(
                UrlBuilder.build(stringResource(2131823349), stringResource(2131826272))
            )
            testTag = AutomationStrings.appendSuffix(stringResource(2131823350), stringResource(2131826272))
            value = viewModel.height.value
            focusRequester = focusRequesters.third
            nextFocus = null
            previousFocus = focusRequesters.second
        }
    }

    // Each focus change on the text field reports this field's key and new focus state to the view
    // model.
    val fieldModifier = Modifier
        .onFocusChanged { focusState -> viewModel.onTextFieldFocusChanged(fieldKey, focusState.isFocused) }
        .focusRequester(focusRequester)
        // Links keyboard focus traversal to the neighbouring dimension fields
        .focusProperties {
            // At the ends of the chain, Default leaves traversal to Compose's own rules. Length
            // has no explicit previous field and height has no explicit next field.
            next = nextFocus ?: FocusRequester.Default
            previous = previousFocus ?: FocusRequester.Default
        }
        .semantics { contentDescription = fieldDescription }
        .testTag(testTag)

    EntryFieldTextField(
        modifier = fieldModifier,
        entry = value,
        onValueChange = { newValue -> viewModel.onDimensionValueChange(index, newValue, focusManager) },
        onImeKeyAction = viewModel::onImeActionClick,
        viewModel = viewModel,
        itemNumber = index
    )
}

/**
 * Unfocused box outlines switch between the dark and light outline colours.
 */
@Composable
fun unfocusedBorderColor(): Color =
    if (DarkThemeChecker.isDarkTheme()) AppColors.darkOutline else AppColors.lightOutline

/**
 * This colour also fills the unit labels, not just focused borders.
 */
@Composable
fun focusedBorderColor(): Color =
    if (DarkThemeChecker.isDarkTheme()) AppColors.darkText else AppColors.lightHighlight
