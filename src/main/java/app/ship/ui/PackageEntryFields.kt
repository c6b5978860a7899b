/*
 * Renders a package entry form with three side-by-side numeric fields for length, width and
 * height, a separate weight field, and animated message rows beneath them, all bound to an
 * EntryFieldViewModel. EntryFieldsContent creates the four focus requesters, collects view-model
 * events to move focus or hide the keyboard, and chooses a row or column layout from the screen
 * width. Each field is a DimensionField selected by index 0 to 3, where 3 is weight.
 * DimensionField draws the bordered box, title and unit. DimensionFieldInput sets up focus order,
 * semantics and test tags, then hands filtered text changes to the view model through EntryField.
 * KeyboardEffect watches the soft keyboard and calls the view model once each time it closes after
 * having been opened.
 */
@file:JvmName("PackageEntryFields")
package app.ship.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import colors.DarkThemeContentColor
import colors.DarkThemeCursorColor
import colors.DarkThemeDisabledColor
import colors.ErrorColor
import colors.LightThemeContentColor
import colors.LightThemeDisabledColor
import colors.LightThemeFocusedColor
import colors.LightThemeTitleColor
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.FieldKey as EntryFieldType
import app.support.buildTestTag
import app.support.dpToSp
import app.support.joinWithUnderscore as toContentDescription
import app.ui.KeyboardState as Keyboard
import app.ui.rememberSheetState as keyboardAsState
import app.support.joinWithUnderscore as joinStrings
import theme.isDarkTheme
import kotlin.text.Regex

@Composable
fun EntryFieldsContent(
    viewModel: EntryFieldViewModel
) {
    // The requesters are remembered so the same instances survive recomposition. Each field
    // attaches one of them and also uses its neighbours as focus next/previous targets.
    val lengthFocus = remember { FocusRequester() }
    val widthFocus = remember { FocusRequester() }
    val heightFocus = remember { FocusRequester() }
    val weightFocus = remember { FocusRequester() }
    // The Triple is ordered length, width, height. DimensionFieldInput and the event handler read
    // .first/.second/.third by that order, so reordering it would send focus to the wrong field.
    val focusRequesters = Triple(lengthFocus, widthFocus, heightFocus)

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // Read as delegated state, so an Opened/Closed change recomposes this function and re-runs
    // KeyboardEffect with the new value.
    val isKeyboardOpen by keyboardAsState()

    // Remembered with the flow and lifecycle owner as keys, so the wrapped flow is rebuilt only
    // when one of them changes. flowWithLifecycle pauses collection while the lifecycle is below
    // STARTED.
    val lifecycleAwareEvents = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }

    // Keyed on Unit, so the collector launches once when this composable enters composition and
    // keeps collecting the flow it captured then.
    LaunchedEffect(Unit) {
        lifecycleAwareEvents.collect { event ->
            when (event) {
                // Focuses the field the view model names (the length field, the first in the
                // length, width, height order, unless it names another).
                is ScreenEvent.FocusField -> when (event.textFieldKey) {
                    EntryFieldType.WIDTH -> focusRequesters.second.requestFocus()
                    EntryFieldType.HEIGHT -> focusRequesters.third.requestFocus()
                    // The weight requester is not part of the Triple, so it is requested directly.
                    EntryFieldType.WEIGHT -> weightFocus.requestFocus()
                    else -> focusRequesters.first.requestFocus()
                }
                // Focus is cleared before the keyboard is hidden, so the focused field's
                // onFocusChanged reports the loss to the view model. The keyboard controller may
                // be null, in which case only focus is cleared.
                ScreenEvent.HideKeyboard -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
                else -> Unit
            }
        }
    }

    val weightModifier = Modifier.fillMaxWidth()
    // Narrow screens stack the dimension row and the weight field vertically
    val isCompactScreen = screenWidthDp <= dimensionResource(id = 2131165967)
    val rowModifier = Modifier.fillMaxWidth()

    // On wide screens the dimension row claims 70% of the available width, and the weight field
    // follows in the same Row with leading padding.
    if (!isCompactScreen) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            EntryFieldsRow(
                modifier = Modifier.fillMaxWidth(0.7f),
                viewModel = viewModel,
                focusRequesters = focusRequesters,
                weightFocus = weightFocus,
                weightModifier = Modifier.padding(start = dimensionResource(id = 2131165659))
            )
        }
    } else {
        // In the compact layout EntryFieldsRow emits into a Column, so the weight field lands
        // under the dimension row at full width.
        Column {
            EntryFieldsRow(
                modifier = rowModifier,
                viewModel = viewModel,
                focusRequesters = focusRequesters,
                weightFocus = weightFocus,
                weightModifier = weightModifier
            )
        }
    }

    // The help row shows whenever showError is set.
    AnimatedVisibility(visible = viewModel.showError.value) {
        HelpText(viewModel)
    }
    // The weight message also requires showError to be false, so at most one of the two message
    // rows is visible at a time.
    AnimatedVisibility(visible = viewModel.showPackageWeightError.value && !viewModel.showError.value) {
        WeightSupportingText(viewModel)
    }

    // Called on every recomposition of the content with the current keyboard state;
    // KeyboardEffect's own remembered flags decide whether anything happens.
    KeyboardEffect(viewModel, isKeyboardOpen)
}

/**
 * Trace of the flags across a typical session. On first composition with the keyboard closed,
 * nothing happens, because shouldRevealErrorBanner starts true. When the keyboard opens, both
 * flags become false. When it closes again, the view model is called and wasKeyboardOpen becomes
 * true. Later recompositions while the keyboard stays closed therefore do not call again.
 */
@Composable
fun KeyboardEffect(viewModel: EntryFieldViewModel, isKeyboardOpen: Keyboard) {

    // Set to true once a close has been handled, and reset to false on every open. This limits the
    // view-model call to one per close.
    val wasKeyboardOpen = remember { mutableStateOf(false) }

    // Starts true and stays true until the keyboard opens for the first time. This blocks the call
    // while the screen is shown with the keyboard never having been opened.
    val shouldRevealErrorBanner = remember { mutableStateOf(true) }

    // All three conditions must hold: the keyboard is closed, this close has not been handled yet,
    // and the keyboard has been opened at least once.
    if (isKeyboardOpen == Keyboard.Closed && !wasKeyboardOpen.value && !shouldRevealErrorBanner.value) {
        viewModel.trimDecimalAndDismissKeyboardAndInvokeAPI()
        wasKeyboardOpen.value = true
    }

    // Opening re-arms the close handling for the next close.
    if (isKeyboardOpen == Keyboard.Opened) {
        wasKeyboardOpen.value = false
        shouldRevealErrorBanner.value = false
    }
}

/**
 * Emits both children straight into the caller's layout scope, so whether the weight field sits
 * beside or below the dimension row depends on whether the caller is a Row or a Column.
 */
@Composable
fun EntryFieldsRow(
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    weightFocus: FocusRequester,
    weightModifier: Modifier
) {
    LengthWidthHeightRow(
        modifier = modifier,
        viewModel,
        focusRequesters,
        weightFocus
    )

    WeightField(modifier = weightModifier, viewModel, focusRequesters, weightFocus)
}

@Composable
fun LengthWidthHeightRow(
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    weightFocus: FocusRequester
) {
    // IntrinsicSize.Min fixes the row's height to the largest minimum intrinsic height among its
    // three fields.
    Row(modifier.height(IntrinsicSize.Min)) {
        // Each of the three fields takes an equal third of the row through weight(1f). The index
        // picks the corner shape, labels and view-model values.
        DimensionField(
            index = 0,
            modifier = Modifier.weight(1f),
            viewModel,
            focusRequesters,
            weightFocus,
            viewModel.lengthFieldFocused.value,

        )
        DimensionField(
            index = 1,
            modifier = Modifier.weight(1f),
            viewModel,
            focusRequesters,
            weightFocus,
            viewModel.widthFieldFocused.value,

            )
        DimensionField(
            index = 2,
            modifier = Modifier.weight(1f),
            viewModel,
            focusRequesters,
            weightFocus,
            viewModel.heightFieldFocused.value,

        )
    }
}

/**
 * Shared text input for all four fields. It filters each edit before forwarding it, and the index
 * decides the filter, the keyboard action and whether the field is enabled (3 is weight).
 */
@Composable
fun EntryField(
    modifier: Modifier,
    entry: String,
    dimensionInput: (String) -> Unit,
    onImeKeyAction: () -> Unit,
    viewModel: EntryFieldViewModel,
    decimalPlaces: Int,
    index: Int,
) {
    // The weight field is always enabled. The three dimension fields are disabled together
    // whenever shouldDisableFields() is true.
    val enabled = index == 3 || !viewModel.shouldDisableFields()

    // Up to three integer digits and up to two decimal digits
    val regex = Regex("^(\\d{1,3})?([.](?<=[.])(\\d{0,2}))?$")
    // The regex is only applied to the weight field. The dimension fields use the digit and length
    // check in onValueChange instead.
    Column {
        // Indices 0 and 1 always get Next and index 3 always gets Done. Index 2 gets Next only
        // when ifMaxThresholdExceeded() is true, otherwise Done.
        val keyboardOptions = if (index != 3 && (index != 2 || viewModel.ifMaxThresholdExceeded())) {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next)
        } else {
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        }

        // Every IME action is routed to the same callback, so whichever action key the keyboard
        // shows triggers onImeKeyAction.
        val imeKeyAction: KeyboardActionScope.() -> Unit = { onImeKeyAction() }
        val keyboardActions = KeyboardActions(
            onDone = imeKeyAction,
            onGo = imeKeyAction,
            onNext = imeKeyAction,
            onPrevious = imeKeyAction,
            onSearch = imeKeyAction,
            onSend = imeKeyAction
        )

        // The container and indicator are transparent, so the border drawn by DimensionField is
        // the field's only outline.
        val colors = TextFieldDefaults.colors(
            focusedTextColor = if (isDarkTheme()) DarkThemeContentColor else LightThemeContentColor,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = if (isDarkTheme()) DarkThemeCursorColor else LightThemeContentColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )

        // The field is controlled by entry. A rejected edit is never forwarded, so the view-model
        // value stays the same and the old text remains on screen.
        TextField(
            value = entry,
            onValueChange = { newItem ->
                if (index == 3) {
                    // Weight examples traced through the regex: "123.45", ".5", "7." and "" match,
                    // while "1234" (four integer digits) and "1.234" (three decimals) are dropped.
                    if (regex.matches(newItem)) {
                        dimensionInput(newItem)
                    }
                } else if (newItem.length <= decimalPlaces && newItem.all { it.isDigit() }) {
                    dimensionInput(newItem)
                }
            },
            modifier = modifier,
            enabled = enabled,
            placeholder = {
                Text(
                    text = "0",
                    color = if (enabled) enabledTextColor() else disabledTextColor()
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors
        )
    }
}

/**
 * Builds the bordered box for one field: a title, a fixed-width input and a unit label. Indices 0
 * to 2 are the dimensions and 3 is weight; any other index keeps the default rounded shape and
 * gets an empty title tag.
 */
@Composable
fun DimensionField(
    index: Int,
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    weightFocus: FocusRequester,
    focused: Boolean,

) {
    val enabled = index == 3 || !viewModel.shouldDisableFields()
    val cornerRadius = dimensionResource(id = 2131165394)
    // The shape and input width are defaults that the index branches below may override.
    var shape = RoundedCornerShape(cornerRadius)
    var inputWidth = dimensionResource(id = 2131165958)

    val titleTestTag: String
    when (index) {
        0 -> {
            // Length rounds only its left corners, width is square and height rounds only its
            // right corners. Placed side by side, the three boxes read as one rounded segmented
            // control.
            shape = RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
            titleTestTag = buildTestTag(stringResource(id = 2131823708), stringResource(id = 2131826271))
        }
        1 -> {
            shape = RoundedCornerShape(0)
            titleTestTag = buildTestTag(stringResource(id = 2131827049), stringResource(id = 2131826271))
        }
        2 -> {
            shape = RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
            titleTestTag = buildTestTag(stringResource(id = 2131823350), stringResource(id = 2131826271))
        }
        3 -> {
            shape = RoundedCornerShape(cornerRadius)
            titleTestTag = buildTestTag(stringResource(id = 2131827009), stringResource(id = 2131826271))
            // The weight box uses its own input width instead of the dimension width.
            inputWidth = dimensionResource(id = 2131165950)
        }
        else -> {
            titleTestTag = ""
        }
    }

    // Tapping anywhere in the box reports the index to the view model. The bottom padding is
    // applied before the border, so the border is drawn above that padding and the padded strip
    // stays clickable outside the outline.
    val boxModifier = modifier
        .clickable { viewModel.onPackageFieldClicked(index) }
        .padding(bottom = dimensionResource(id = 2131165659))

    // Precedence runs from top to bottom. A weight that is empty or zero while
    // showPackageWeightError is set is drawn in the error colour whether focused or not. Next,
    // disabled dimension fields are greyed. Otherwise the focus flag picks the enabled or disabled
    // colour.
    val borderColor =
        if (index == 3 && viewModel.showPackageWeightError.value && viewModel.ifWeightIsEmptyOrZero()) {
            ErrorColor
        } else if (index != 3 && viewModel.shouldDisableFields()) {
            disabledTextColor()
        } else {
            if (focused) enabledTextColor() else disabledTextColor()
        }

    Column(modifier = boxModifier.border(BorderStroke(1.dp, borderColor), shape)) {
        // The title reads its colour from enabled, which for the weight field is always true.
        FieldTitle(index, titleTestTag, enabled)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed width keeps the unit label at the same horizontal position however many
            // digits are typed.
            Box(modifier = Modifier.width(inputWidth)) {
                DimensionFieldInput(
                    index,
                    viewModel,
                    focusRequesters,
                    weightFocus,

                )
            }
            Box {
                // Dimension fields share one unit string; the weight field has its own.
                val unit = if (index != 3) {
                    stringResource(id = 2131823475)
                } else {
                    stringResource(id = 2131823676)
                }
                val unitTestTag = if (index != 3) {
                    buildTestTag(stringResource(id = 2131823476), stringResource(id = 2131826271))
                } else {
                    buildTestTag(stringResource(id = 2131823677), stringResource(id = 2131826271))
                }
                val textStyle = MaterialTheme.typography.titleSmall.copy(
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    fontWeight = FontWeight(400),
                    lineHeight = dpToSp(dimensionResource(id = 2131165453))
                )
                // The unit greys out only for dimension fields while they are disabled; the weight
                // unit always uses the enabled colour.
                val unitColor = if (index != 3 && viewModel.shouldDisableFields()) {
                    disabledTextColor()
                } else {
                    enabledTextColor()
                }
                Text(
                    text = unit,
                    modifier = Modifier
                        .semantics { contentDescription = unit }
                        .testTag(unitTestTag),
                    color = unitColor,
                    style = textStyle
                )
            }
        }
    }
}

/**
 * Labels each field by index, and any index outside 0 to 3 gets an empty title. The side padding
 * lines the title up above the input.
 */
@Composable
fun FieldTitle(index: Int, titleTestTag: String, enabled: Boolean) {
    val modifier = Modifier
        .padding(
            top = dimensionResource(id = 2131165659),
            start = dimensionResource(id = 2131165434),
            end = dimensionResource(id = 2131165434)
        )
        .testTag(titleTestTag)

    val title = when (index) {
        0 -> stringResource(id = 2131823707)
        1 -> stringResource(id = 2131827048)
        2 -> stringResource(id = 2131823349)
        3 -> stringResource(id = 2131827008)
        else -> ""
    }

    val textStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(id = 2131165660)),
        fontWeight = FontWeight(500),
        lineHeight = dpToSp(dimensionResource(id = 2131165443))
    )

    // A disabled title uses the shared disabled colour. Otherwise the theme chooses the content
    // colour in dark mode or the title colour in light mode.
    val color = if (!enabled) {
        disabledTextColor()
    } else {
        if (isDarkTheme()) DarkThemeContentColor else LightThemeTitleColor
    }

    Text(
        text = title,
        modifier = modifier,
        color = color,
        style = textStyle
    )
}

/**
 * Configures the input for one index: field type, current value, accessibility description, test
 * tag, its own focus requester, and the next/previous focus targets. It then hands everything to
 * EntryField.
 */
@Composable
fun DimensionFieldInput(
    index: Int,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    weightFocus: FocusRequester,

    ) {
    val focusManager = LocalFocusManager.current

    // The defaults match the length field, so branch 0 only sets what differs. An index outside 0
    // to 3 keeps type NONE and reads its value from selectedPackageItem.
    var decimalPlaces = 2
    var fieldType = EntryFieldType.NONE
    var fieldDescription = toContentDescription(
        joinStrings(stringResource(id = 2131823707), stringResource(id = 2131826272))
    )
    var fieldTestTag = buildTestTag(stringResource(id = 2131823708), stringResource(id = 2131826272))
    var focusRequester = focusRequesters.first
    var entry = viewModel.selectedPackageItem.value.length
    var nextFocus: FocusRequester? = null
    var previousFocus: FocusRequester? = null

    // Focus chain: length goes next to width, width to height, and height to weight, with previous
    // running the other way. Length has no previous and weight has no next.
    when (index) {
        0 -> {
            fieldType = EntryFieldType.LENGTH
            entry = viewModel.length.value
            nextFocus = focusRequesters.second
            previousFocus = null
        }
        1 -> {
            fieldType = EntryFieldType.WIDTH
            fieldDescription = toContentDescription(
                joinStrings(stringResource(id = 2131827048), stringResource(id = 2131826272))
            )
            fieldTestTag = buildTestTag(stringResource(id = 2131827049), stringResource(id = 2131826272))
            entry = viewModel.width.value
            focusRequester = focusRequesters.second
            nextFocus = focusRequesters.third
            previousFocus = focusRequesters.first
        }
        2 -> {
            fieldType = EntryFieldType.HEIGHT
            fieldDescription = toContentDescription(
                joinStrings(stringResource(id = 2131823349), stringResource(id = 2131826272))
            )
            fieldTestTag = buildTestTag(stringResource(id = 2131823350), stringResource(id = 2131826272))
            entry = viewModel.height.value
            focusRequester = focusRequesters.third
            // Height's next target is the weight field, which lives outside the dimension row, so
            // focus crosses into it.
            nextFocus = weightFocus
            previousFocus = focusRequesters.second
        }
        3 -> {
            decimalPlaces = 6
            fieldType = EntryFieldType.WEIGHT
            fieldDescription = toContentDescription(
                joinStrings(stringResource(id = 2131827008), stringResource(id = 2131826272))
            )
            fieldTestTag = buildTestTag(stringResource(id = 2131827009), stringResource(id = 2131826272))
            entry = viewModel.weight.value
            previousFocus = focusRequesters.third
            nextFocus = null
            focusRequester = weightFocus
        }
        else -> Unit
    }

    // onFocusChanged reports every focus gain and loss of this field to the view model, tagged
    // with the field type.
    val modifier = Modifier
        .onFocusChanged { viewModel.onTextFieldFocusChanged(fieldType, it.isFocused) }
        .focusRequester(focusRequester)
        .focusProperties {
            // Only non-null targets override the default traversal, so a FocusDirection.Next or
            // Previous move follows the chain above.
            nextFocus?.let { next = it }
            previousFocus?.let { previous = it }
        }
        .semantics { contentDescription = fieldDescription }
        .testTag(fieldTestTag)

    // Example: typing "3" then "5" in width forwards "35"; that reaches two characters, so focus
    // moves to height. The same input in height moves focus to weight. The weight field never
    // auto-advances.
    val dimensionInput: (String) -> Unit = { value ->
        viewModel.onEntryChanged(index, value)
        if (index != 3 && value.length == decimalPlaces) {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }

    // The weight field's IME action calls trimDecimalAndDismissKeyboardAndInvokeAPI, the same call
    // KeyboardEffect makes after the keyboard closes. The dimension fields call onImeActionClick
    // instead.
    EntryField(
        modifier = modifier,
        entry = entry,
        dimensionInput = dimensionInput,
        onImeKeyAction = if (index == 3) {
            viewModel::trimDecimalAndDismissKeyboardAndInvokeAPI
        } else {
            viewModel::onImeActionClick
        },
        viewModel = viewModel,
        decimalPlaces = decimalPlaces,
        index = index
    )
}

/**
 * Renders the weight as DimensionField index 3. Its border highlight follows weightFieldFocused.
 */
@Composable
fun WeightField(
    modifier: Modifier,
    viewModel: EntryFieldViewModel,
    focusRequesters: Triple<FocusRequester, FocusRequester, FocusRequester>,
    weightFocus: FocusRequester
) {
    DimensionField(
        index = 3,
        modifier = modifier,
        viewModel = viewModel,
        focusRequesters = focusRequesters,
        weightFocus = weightFocus,
        focused = viewModel.weightFieldFocused.value,

        )
}

/**
 * Shows the weight message with an info icon. Both take the error colour while the weight is empty
 * or zero, and the normal content colour otherwise.
 */
@Composable
fun WeightSupportingText(viewModel: EntryFieldViewModel) {
    val iconDescription = toContentDescription(stringResource(id = 2131824647))
    val iconTestTag = buildTestTag(stringResource(id = 2131827011), stringResource(id = 2131826252))
    val textDescription = toContentDescription(stringResource(id = 2131824647))
    val textTestTag = buildTestTag(stringResource(id = 2131827011), stringResource(id = 2131826269))

    val tint = if (!viewModel.ifWeightIsEmptyOrZero()) {
        if (isDarkTheme()) DarkThemeContentColor else LightThemeContentColor
    } else {
        ErrorColor
    }

    // Starts at 0, so the first frame centres the icon. The text layout then writes the real
    // count, and a count above 1 recomposes the row with top alignment.
    val lineCount = remember { mutableIntStateOf(0) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = 2131165315)),
        // Multi-line text aligns the icon to the top, a single line centres it
        verticalAlignment = Alignment.Top.takeIf { lineCount.intValue > 1 } ?: Alignment.CenterVertically
    ) {
        // Set from the text layout to the bottom of the first line in pixels, then converted to
        // dp. The icon's minimum height therefore matches the first line, so a top-aligned icon
        // sits level with that line.
        val iconHeight = remember { mutableFloatStateOf(0f) }

        Icon(
            painter = painterResource(id = 2131231569),
            contentDescription = iconDescription,
            modifier = Modifier
                .heightIn(min = with(LocalDensity.current) { iconHeight.floatValue.toDp() })
                .testTag(iconTestTag),
            tint = tint
        )

        // Font padding is turned off, so getLineBottom(0) reflects the glyph line itself and not
        // extra platform padding.
        Text(
            text = stringResource(id = 2131824647),
            modifier = Modifier
                .padding(start = dimensionResource(id = 2131165394))
                .semantics { contentDescription = textDescription }
                .testTag(textTestTag),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = tint,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            onTextLayout = { result ->
                lineCount.intValue = result.lineCount
                iconHeight.floatValue = result.getLineBottom(0)
            }
        )
    }
}

/**
 * Shows the error row. The description and test-tag name are chosen with the below-minimum check
 * first, then the packageType "01" check, then a default.
 */
@Composable
fun HelpText(viewModel: EntryFieldViewModel) {
    val iconDescription = toContentDescription(stringResource(id = 2131826990))

    val textDescription: String
    val textTestTagName: String
    if (viewModel.isWeightValueBelowMinimum()) {
        textDescription = stringResource(id = 2131822870)
        textTestTagName = stringResource(id = 2131822868)
    } else if (viewModel.selectedPackageItem.value.packageType == "01") {
        textDescription = stringResource(id = 2131822869)
        textTestTagName = stringResource(id = 2131822871)
    } else {
        textDescription = stringResource(id = 2131822866)
        textTestTagName = stringResource(id = 2131822868)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = 2131165315)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tint Unspecified draws the icon in its own colours and not in the error colour.
        Icon(
            painter = painterResource(id = 2131231415),
            contentDescription = iconDescription,
            modifier = Modifier.testTag(
                buildTestTag(stringResource(id = 2131820638), stringResource(id = 2131826252))
            ),
            tint = Color.Unspecified
        )

        // For the visible text, an empty or zero weight takes precedence and uses its own string.
        // Only otherwise does the same below-minimum, "01", default order apply.
        val helpText = if (!viewModel.ifWeightIsEmptyOrZero()) {
            if (viewModel.isWeightValueBelowMinimum()) {
                stringResource(id = 2131822870)
            } else if (viewModel.selectedPackageItem.value.packageType == "01") {
                stringResource(id = 2131822869)
            } else {
                stringResource(id = 2131822866)
            }
        } else {
            stringResource(id = 2131827010)
        }

        Text(
            text = helpText,
            modifier = Modifier
                .padding(start = dimensionResource(id = 2131165394))
                .semantics { contentDescription = textDescription }
                .testTag(buildTestTag(textTestTagName, stringResource(id = 2131826277))),
            style = MaterialTheme.typography.bodyMedium.copy(color = ErrorColor)
        )
    }
}

/**
 * Disabled colour chosen by theme. It is used for disabled titles and placeholders and for
 * unfocused or disabled borders.
 */
@Composable
fun disabledTextColor(): Color = if (isDarkTheme()) DarkThemeDisabledColor else LightThemeDisabledColor
/**
 * Enabled colour chosen by theme. It is used for focused borders, enabled placeholders and active
 * unit labels.
 */
@Composable
fun enabledTextColor(): Color = if (isDarkTheme()) DarkThemeContentColor else LightThemeFocusedColor
