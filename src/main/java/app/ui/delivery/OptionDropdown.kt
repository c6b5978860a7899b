/*
 * Shows a read-only dropdown for picking one Options entry, and the chosen entry's description
 * becomes the view model's inquiryNumberLive value. showExposedDropdown owns the open/closed state
 * and the anchor's measured width. It passes both to showDropdownField, which draws the bordered
 * field and its chevron and then emits showOptionsMenu. That menu sizes itself from the width and
 * lists rows through showOptionItems. Each row marks the current value with drawSelectedIcon, and
 * a click writes that row's description into the view model and closes the menu through the same
 * shared state. drawAnimatedMessage stands apart and only animates a row in or out from its flag.
 */
package app.ui.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpOffset

import app.settings3.ModifierFactory as ClipboardTextChangedListener
import app.changedelivery.ReturnToSenderViewModel
import app.support.AutomationStrings
import app.callbacks2.renderDivider
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

import com.galberio.mobile.android.tracking.trackingdetails.model.Options

import kotlinx.coroutines.launch

import unnamed.ComposeIndexUtils
import unnamed.ComposeTestTagUtil

/**
 * Draws an icon when the option's description equals the current inquiryNumberLive value,
 * otherwise a spacer. Matching is by text, so every option with that same description gets the
 * icon.
 */
@Composable
fun drawSelectedIcon(reason: Options, viewModel: ReturnToSenderViewModel) {
    val joinedTexts = AutomationStrings.joinWithUnderscore(stringResource(2131825188))
    if (reason.description == viewModel.inquiryNumberLive.value) {
        Icon(
            painter = painterResource(2131231349),
            contentDescription = joinedTexts,
            modifier = Modifier
                .padding(end = dimensionResource(2131165315))
                .testTag(
                    AutomationStrings.joinWithUnderscore(
                        stringResource(2131825190),
                        stringResource(2131826252)
                    )
                ),
            tint = if (DarkThemeChecker.isDarkTheme(currentComposer)) AppColors.white else AppColors.primaryText
        )
    } else {
        // Keeps the description aligned with the rows that show the icon.
        Spacer(Modifier.width(dimensionResource(2131165390)))
    }
}

/**
 * The expanded state is the same MutableState the anchor box reads, so dismissing here by an
 * outside tap or back closes the box as well.
 */
@Composable
fun showOptionsMenu(
    expanded: MutableState<Boolean>,
    screenWidth: Int,
    viewModel: ReturnToSenderViewModel,
    options: List<Options>?
) {
    // The menu takes the measured width of the anchor, less the side padding.
    val menuWidth = with(LocalDensity.current) { screenWidth.toDp() } - dimensionResource(2131165378)
    // Caps the menu's height, so a long list scrolls inside the menu instead of growing past this
    // bound.
    val maxHeight = dimensionResource(2131165935)
    // Dark theme composites the overlay colour at 41% alpha over the overlay at 8%, and light
    // theme composites white at 29% over the overlay at 8%. The background is therefore always a
    // translucent tint and never a solid colour.
    val containerColor = if (DarkThemeChecker.isDarkTheme(currentComposer)) {
        AppColors.menuOverlay.copy(alpha = 0.41f)
            .compositeOver(AppColors.menuOverlay.copy(alpha = 0.08f))
    } else {
        AppColors.white.copy(alpha = 0.29f)
            .compositeOver(AppColors.menuOverlay.copy(alpha = 0.08f))
    }
    val menuModifier = Modifier
        .width(menuWidth)
        .heightIn(max = maxHeight)
        .background(containerColor, RectangleShape)
    // Shifts the popup horizontally and vertically from its anchor by two dimension resources.
    val offset = DpOffset(dimensionResource(2131165861), dimensionResource(2131165315))
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = menuModifier,
        offset = offset
    ) {
        showOptionItems(expanded, viewModel, options)
    }
}

/**
 * Holds the menu's open state and the anchor width, and hands both down to showDropdownField,
 * which draws the field and the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showExposedDropdown(
    viewModel: ReturnToSenderViewModel,
    options: List<Options>?,
    isDropdownEnabled: Boolean
) {
    // Open/closed state shared by the box, the field's border and chevron, the menu's dismiss and
    // each item's click.
    val it = remember { mutableStateOf(false) }
    // Measured width of the box, handed on to size the menu.
    val generateAndStoreToken = remember { mutableIntStateOf(0) }
    // The box's spoken content description, built from one string resource.
    val joinedTexts = AutomationStrings.joinWithUnderscore(stringResource(2131825618))
    // onGloballyPositioned comes before padding in the chain, so it reports the full width
    // including the side padding, and showOptionsMenu subtracts the padding again. The width is 0
    // until the first layout pass, and the write then recomposes with the real value.
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .onGloballyPositioned { coordinates -> generateAndStoreToken.intValue = coordinates.size.width }
        .background(Color.Transparent, RectangleShape)
        .padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165315)
        )
        .semantics { contentDescription = joinedTexts }
    val boxModifier = ComposeIndexUtils.withStringTag(2131826248, currentComposer, stringResource(2131825619), modifier)
    // onExpandedChange ANDs the request with isDropdownEnabled, so when the dropdown is disabled a
    // tap always leaves the menu closed. For example, a request of true with the flag false stores
    // false.
    ExposedDropdownMenuBox(
        expanded = it.value,
        onExpandedChange = { isExpanded -> it.value = isExpanded && isDropdownEnabled },
        modifier = boxModifier
    ) {
        showDropdownField(it, generateAndStoreToken.intValue, viewModel, options, isDropdownEnabled)
    }
}

/**
 * Draws the anchor field inside the box scope. Its border and chevron follow injectedOptions,
 * which is the menu's open state despite its name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.showDropdownField(
    injectedOptions: MutableState<Boolean>,
    generateAndStoreToken: Int,
    viewModel: ReturnToSenderViewModel,
    options: List<Options>?,
    isDropdownEnabled: Boolean
) {
    // Records whether the field currently has focus, written by onFocusChanged below.
    val it = remember { mutableStateOf(false) }
    val joinedTexts = AutomationStrings.joinWithUnderscore(stringResource(2131825618))
    // menuAnchor ties this field to the enclosing ExposedDropdownMenuBox as the element it opens
    // from.
    val anchorModifier = Modifier
        .fillMaxWidth(1.0f)
        .background(Color.Transparent, RectangleShape)
        .menuAnchor()
    // The border's width switches between two dimension resources depending on whether the menu is
    // open.
    val borderWidth = if (injectedOptions.value) {
        dimensionResource(2131165397)
    } else {
        dimensionResource(2131166000)
    }
    // Border colour: primary while open, accent while closed but enabled, and a fully transparent
    // outline when disabled, so a disabled field shows no visible border.
    val borderColor = if (injectedOptions.value) {
        MaterialTheme.colorScheme.primary.copy(alpha = 1.0f)
    } else if (isDropdownEnabled) {
        AppColors.accent
    } else {
        MaterialTheme.colorScheme.outline.copy(alpha = 0.0f)
    }
    val fieldModifier = anchorModifier
        .border(borderWidth, borderColor, RoundedCornerShape(dimensionResource(2131165964)))
        .onFocusChanged { focusState -> it.value = focusState.isFocused }
        .semantics { contentDescription = joinedTexts }
    val taggedModifier = ComposeIndexUtils.withStringTag(
        2131826272,
        currentComposer,
        AutomationStrings.joinWithUnderscore(stringResource(2131825650), stringResource(2131825190)),
        fieldModifier
    )
    // The field shows whatever inquiryNumberLive holds, so a selection made in the menu appears
    // here on the next recomposition.
    val inquiryNumber = viewModel.inquiryNumberLive.value
    val disabledLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 1.0f)
    // Containers and indicator lines are transparent so only the custom border frames the field.
    // Because the field is built with enabled = false, the disabled text and label colours are the
    // ones that actually render, and they are set to opaque primary.
    val colors = TextFieldDefaults.colors().copy(
        disabledTextColor = MaterialTheme.colorScheme.primary.copy(alpha = 1.0f),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        disabledLabelColor = disabledLabelColor
    )
    // enabled = false with readOnly means the field takes no typing. Opening and closing come only
    // from the surrounding box's onExpandedChange.
    TextField(
        value = inquiryNumber,
        onValueChange = { newValue ->
            viewModel.inquiryNumberLive.value = newValue
            injectedOptions.value = false
        },
        modifier = taggedModifier,
        enabled = false,
        readOnly = true,
        label = {
            val labelText = AutomationStrings.joinWithUnderscore(stringResource(2131825238))
            Text(
                text = labelText,
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826271,
                    currentComposer,
                    Modifier.semantics { contentDescription = labelText },
                    labelText
                )
            )
        },
        trailingIcon = {
            drawStatusIcon(injectedOptions.value)
        },
        colors = colors
    )
    // Emitted after the field inside the box content, with the shared open state and the measured
    // width in pixels.
    showOptionsMenu(injectedOptions, generateAndStoreToken, viewModel, options)
}

/**
 * Emits one DropdownMenuItem per option. A null list emits nothing, so an open menu has no rows.
 */
@Composable
fun showOptionItems(
    expanded: MutableState<Boolean>,
    viewModel: ReturnToSenderViewModel,
    options: List<Options>?
) {
    // Scope tied to this composable's lifetime, used to run the click handler.
    val coroutineScope = rememberCoroutineScope()
    if (options != null) {
        // The row tag uses index + 1, so tags are 1-based: the option at index 0 gets "_1"
        // appended via joinWithUnderscore.
        options.forEachIndexed { index, option ->
            DropdownMenuItem(
                text = {
                    Column {
                        val joinedTexts = AutomationStrings.joinWithUnderscore(option.description)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The selection mark or a spacer comes first in the row, so all
                            // descriptions line up at the same start position.
                            drawSelectedIcon(option, viewModel)
                            // Text is white in dark theme and the primary text colour otherwise.
                            val textColor = if (DarkThemeChecker.isDarkTheme(currentComposer)) {
                                AppColors.white
                            } else {
                                AppColors.primaryText
                            }
                            Text(
                                text = option.description,
                                modifier = ComposeTestTagUtil.withTestTag(
                                    2131826271,
                                    currentComposer,
                                    Modifier.semantics { contentDescription = joinedTexts },
                                    AutomationStrings.joinWithUnderscore(
                                        stringResource(2131825390),
                                        (index + 1).toString()
                                    )
                                ),
                                color = textColor
                            )
                        }
                        // No divider after the last item.
                        if (index < options.size - 1) {
                            renderDivider()
                        }
                    }
                },
                onClick = {
                    coroutineScope.launch {
                        // Writes the selection before closing, so the field and the next time the
                        // menu opens both show this option as the current one.
                        viewModel.inquiryNumberLive.value = option.description
                        expanded.value = false
                    }
                }
            )
        }
    }
}

/**
 * Fades or slides the row in and out as isExpanded changes, with nothing laid out while it is
 * false.
 */
@Composable
fun drawAnimatedMessage(isExpanded: Boolean) {
    val joinedTexts = AutomationStrings.joinWithUnderscore(stringResource(2131825394))
    AnimatedVisibility(visible = isExpanded) {
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(2131165318))
                .fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the painter's own colours untouched instead of tinting the
            // icon.
            Icon(
                painter = painterResource(2131231391),
                contentDescription = stringResource(2131822860),
                modifier = ClipboardTextChangedListener.testTaggedModifier(
                    2131826252,
                    currentComposer,
                    stringResource(2131822864),
                    Modifier
                ),
                tint = Color.Unspecified
            )
            // The visible text and the spoken description both come from the same string resource,
            // with the spoken one passed through joinWithUnderscore.
            Text(
                text = stringResource(2131825394),
                color = AppColors.accent,
                style = MaterialTheme.typography.bodyMedium,
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826271,
                    currentComposer,
                    Modifier
                        .padding(start = dimensionResource(2131165394))
                        .semantics { contentDescription = joinedTexts },
                    stringResource(2131825189)
                )
            )
        }
    }
}

/**
 * The trailing chevron of the anchor field, with one of two painters picked by the open state.
 */
@Composable
fun drawStatusIcon(expanded: Boolean) {
    val joinedTexts = AutomationStrings.joinWithUnderscore(stringResource(2131825188))
    // One drawable when the menu is open and another when it is closed.
    val painter = painterResource(if (expanded) 2131231329 else 2131231327)
    // Uses the dark chevron colour in dark theme and the light one otherwise.
    val tint = if (DarkThemeChecker.isDarkTheme(currentComposer)) AppColors.chevronDark else AppColors.chevronLight
    val modifier = Modifier.padding(end = dimensionResource(2131165428))
    Icon(
        painter = painter,
        contentDescription = joinedTexts,
        modifier = ComposeIndexUtils.withStringTag(
            2131826252,
            currentComposer,
            AutomationStrings.joinWithUnderscore(stringResource(2131825190), stringResource(2131826248)),
            modifier
        ),
        tint = tint
    )
}
