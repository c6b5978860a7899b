/*
 * Builds a Compose screen that shows a package's length, width and height, a preview picture
 * chosen from those values, and a save button. CustomSizeContent stacks the pieces in one
 * scrolling column. BoxPreview reads the view model's string states and reports, through three
 * MutableState flags owned by DimensionFields, whether it drew the placeholder or a wide or tall
 * rectangle, so DimensionFields can move its second row. While missingInputDialogState is true,
 * MissingInputDialog lists the unfilled dimensions. Saving runs OnContinueClicked: if
 * weightWithinLimit passes, SavePackageItem hands a PackageItem to the previous back stack entry
 * and the screen pops; if not, only showError is set.
 */
@file:JvmName("CustomSizeScreenKt")
package app.ship.ui

import android.content.res.Configuration
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import buttons.ButtonStyle
import coil3.compose.k_2
import app.ui.theme2.AppColors.Companion.DarkModeContent as DarkModeContentColor
import app.ui.theme2.AppColors.Companion.HeaderText as HeaderTextColor
import app.ui.theme2.AppColors.Companion.IconTint as IconTintColor
import app.ui.theme2.AppColors.Companion.LinkText as LinkTextColor
import app.ui.theme2.AppColors.Companion.TextPrimary as PrimaryTextColor
import com.galberio.mobile.android.ship.R
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.ui.AppButton as PrimaryButton
import components.ThreeButtonDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.support.joinWithUnderscore as concatWith
import app.support.joinWithUnderscore as joinWith
import app.support.joinWithUnderscore as toAccessibleText
import app.support.dpToSp as toTextUnit
import theme.isDarkTheme as isDarkModeEnabled

/**
 * Draws a box picture in its own colours, cropped to its bounds. contentDescription is null
 * because BoxPreview puts the spoken label on the surrounding AnimatedContent, so the label is
 * read once.
 */
@Composable
fun DrawIcon(painter: Painter, iconTestTag: String) {
    Image(
        painter = painter,
        contentScale = ContentScale.Crop,
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.largePadding))
            .testTag(iconTestTag),
    )
}

/**
 * Picks a picture and a spoken label from the three dimension strings, and sets the three flags to
 * say whether the placeholder or a rectangle was chosen. The two when blocks below run the same
 * checks in the same order, so the picture and the label always name the same box type. Any new
 * box type must go into both blocks at the same position.
 */
@Composable
fun BoxPreview(
    viewModel: EntryFieldViewModel,
    ifPlaceHolderImage: MutableState<Boolean>,
    ifRectWideImage: MutableState<Boolean>,
    ifRectTallImage: MutableState<Boolean>
) {
    // Both rectangle shapes start as false on every recomposition so a shape from earlier input cannot
    // linger; only the branch that matches below sets one to true, and the flags are updated after composition.
    var rectWide = false
    var rectTall = false
    val drawable =
        when {
            // sizeNotEmpty takes width, height, length in that order, while every box check below
            // takes l, w, h.
            viewModel.sizeNotEmpty(
                viewModel.width.value,
                viewModel.height.value,
                viewModel.length.value
            ) -> {
                // The placeholder flag is cleared here and set again only in the fallback branch,
                // so it ends true only when no box type matches.
                ifPlaceHolderImage.value = false
                // An empty field becomes 0, so the box checks still run when only some fields are
                // filled; for example length "30", width "" and height "10" give l=30, w=0, h=10.
                val l = if (viewModel.length.value.isNotEmpty()) viewModel.length.value.toInt() else 0
                val w = if (viewModel.width.value.isNotEmpty()) viewModel.width.value.toInt() else 0
                val h = if (viewModel.height.value.isNotEmpty()) viewModel.height.value.toInt() else 0
                when {
                    // The first match wins. Branches are tried from extra large down to the
                    // rectangles, so a size that passes more than one check gets the earlier
                    // picture.
                    viewModel.ifXLargeBoxType(l, w, h) -> painterResource(R.drawable.boxondolly_icon)
                    viewModel.ifXSmallBoxType(l, w, h) -> painterResource(R.drawable.boxdonotbend_icon)
                    viewModel.ifSmallBoxType(l, w, h) -> painterResource(R.drawable.box10kg_icon)
                    viewModel.ifMediumBoxType(l, w, h) -> painterResource(R.drawable.box25kg_icon)
                    viewModel.ifLargeBoxType(l, w, h) -> painterResource(R.drawable.box40kg_icon)
                    // Only the two rectangle branches raise the local shape flags. The SideEffect
                    // below copies them to the caller's states.
                    viewModel.ifRectWideBoxType(l, w, h) -> {
                        rectWide = true
                        painterResource(R.drawable.rectanglewide_icon)
                    }
                    viewModel.ifRectTallBoxType(l, w, h) -> {
                        rectTall = true
                        painterResource(R.drawable.rectangletall_icon)
                    }
                    else -> {
                        // The fields have values but none of the box checks matched, so the
                        // placeholder is used and is drawn tinted.
                        ifPlaceHolderImage.value = true
                        painterResource(R.drawable.placeholder_icon)
                    }
                }
            }
            else -> {
                // sizeNotEmpty returned false, so the placeholder shows before the user has
                // entered usable values.
                ifPlaceHolderImage.value = true
                painterResource(R.drawable.placeholder_icon)
            }
        }

    // Makes the same choice again for the spoken text. Each match fills
    // placeholder_box_content_description with that box type's picker title.
    val label =
         when {
            viewModel.sizeNotEmpty(
                viewModel.width.value,
                viewModel.height.value,
                viewModel.length.value
            ) -> {
                ifPlaceHolderImage.value = false
                val l = if (viewModel.length.value.isNotEmpty()) viewModel.length.value.toInt() else 0
                val w = if (viewModel.width.value.isNotEmpty()) viewModel.width.value.toInt() else 0
                val h = if (viewModel.height.value.isNotEmpty()) viewModel.height.value.toInt() else 0
                when {
                    viewModel.ifXLargeBoxType(l, w, h) -> stringResource(R.string.placeholder_box_content_description, stringResource(R.string.extraLargeBoxItemPickerTitle))
                    viewModel.ifXSmallBoxType(l, w, h) -> stringResource(R.string.placeholder_box_content_description, stringResource(R.string.extraSmallBoxItemPickerTitle))
                    viewModel.ifSmallBoxType(l, w, h) -> stringResource(R.string.placeholder_box_content_description, stringResource(R.string.smallBoxItemPickerTitle))
                    viewModel.ifMediumBoxType(l, w, h) -> stringResource(R.string.placeholder_box_content_description, stringResource(R.string.mediumBoxItemPickerTitle))
                    viewModel.ifLargeBoxType(l, w, h) -> stringResource(R.string.placeholder_box_content_description, stringResource(R.string.largeBoxItemPickerTitle))
                    viewModel.ifRectWideBoxType(l, w, h) -> {
                        // This sets the same flag the drawable branch already set. Both blocks
                        // test the same values in the same order, so they cannot disagree.
                        rectWide = true
                        stringResource(R.string.placeholder_box_content_description, stringResource(R.string.wideRectBoxItemPickerTitle))
                    }
                    viewModel.ifRectTallBoxType(l, w, h) -> {
                        rectTall = true
                        stringResource(R.string.placeholder_box_content_description, stringResource(R.string.tallRectBoxItemPickerTitle))
                    }
                    else -> {
                        ifPlaceHolderImage.value = true
                        // With no box title to add, the format string is read without an argument.
                        stringResource(R.string.placeholder_box_content_description)
                    }
                }
            }
            else -> {
                ifPlaceHolderImage.value = true
                stringResource(R.string.placeholder_box_content_description)
            }
        }

    // SideEffect runs after a successful composition, so DimensionFields receives the shape flags
    // as state changes once this pass is done. Because the locals start false, a flag is cleared
    // again when the size stops matching a rectangle.
    SideEffect {
        ifRectWideImage.value = rectWide
        ifRectTallImage.value = rectTall
    }

    // targetState is the chosen painter, so a fade runs each time a different resource is picked.
    // The whole picture carries label as its content description.
    AnimatedContent(
        targetState = drawable,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        modifier = Modifier.semantics { contentDescription = label },
        label = ""
    ) {
        // The placeholder is tinted to the theme's text colour, while box pictures keep their own
        // colours. Both get a test tag built from label and box_item with concatWith.
        if (ifPlaceHolderImage.value) {
            DrawTintedIcon(painter = it, label.concatWith(stringResource(R.string.box_item)))
        } else {
            DrawIcon(painter = it, label.concatWith(stringResource(R.string.box_item)))
        }
    }
}

/**
 * Shows the save button. The tap handler launches OnContinueClicked in a scope from
 * rememberCoroutineScope. That scope is cancelled when SaveButton leaves composition, so a launch
 * still pending at that point does not run.
 */
@Composable
fun SaveButton(
    navController: NavController,
    entryFieldViewModel: EntryFieldViewModel,
) {
    val scope = rememberCoroutineScope()
    Column(
        Modifier.padding(dimensionResource(R.dimen.largePadding),
            dimensionResource(R.dimen.mediumPadding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two tags are set. The Modifier tag uses continue_button_title with tap_selected. The
        // testTag argument chains continue_button_title, save_button_tag and button_tag_suffix
        // through joinWith and concatWith.
        PrimaryButton(
            text = stringResource(R.string.save_title),
            onClick = {
                scope.launch {
                    OnContinueClicked(entryFieldViewModel, navController)
                }
            },
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.mediumPadding))
                .widthIn(
                    min = dimensionResource(R.dimen.extraLargePadding)
                ).testTag(stringResource(R.string.continue_button_title).concatWith(stringResource(R.string.tap_selected))),
            icon = painterResource(R.drawable.save_button_icon),
            style = ButtonStyle.FILLED,
            contentDescription = stringResource(R.string.continue_button_title).concatWith(stringResource(R.string.tap_to_save)),
            testTag = stringResource(R.string.continue_button_title).joinWith(stringResource(R.string.save_button_tag))
                .concatWith(stringResource(R.string.button_tag_suffix)),
        )
    }
}

/**
 * Lays out the whole screen in one column. function is passed in rather than built here, and
 * ActionButtons runs it when the catalog label or the arrow is tapped.
 */
@VisibleForTesting
@Composable
fun CustomSizeContent(
    entryFieldViewModel: EntryFieldViewModel,
    navController: NavController,
    function: () -> Job
) {
    // The key is a constant, so the effect starts once when the screen enters composition. Its
    // dispose block does nothing.
    DisposableEffect(true) {
        onDispose { }
    }

         // verticalScroll comes after the horizontal padding, so the padding stays outside the
         // scrolling area and the content scrolls inside it.
         Column(
          k_2.c(Modifier).then(Modifier.fillMaxSize()).background(MaterialTheme.colorScheme.background)
              .padding(horizontal = dimensionResource(R.dimen.largePadding))
              .verticalScroll(rememberScrollState())
         ) {

          // Calls run in on-screen order: header, dimension rows, catalog link, weight, then save.
          // The dialog composes nothing while its flag is false.
          MissingInputDialog(entryFieldViewModel)
          HeaderText()
          DimensionFields(entryFieldViewModel)
          ActionButtons(function)
          WeightField(entryFieldViewModel)
          SaveButton(navController, entryFieldViewModel)
     }

}

/**
 * Shows a three-button dialog only while missingInputDialogState is true. The message has one line
 * per dimension that is blank, non-numeric or not positive, in length, width, height order.
 * Dismissing sets the flag false, and the dialog is gone on the next composition.
 */
@Composable
fun MissingInputDialog(viewModel: EntryFieldViewModel) {
    val missingString = StringBuilder()
    if (viewModel.missingInputDialogState.value) {
        val context = LocalContext.current
        val list = ArrayList<String>()
        // toIntOrNull gives null for blank or non-numeric text, and null becomes 0. So "", "abc"
        // and "0" all count as missing, while "5" does not.
        if ((viewModel.length.value.toIntOrNull() ?: 0) <= 0) {
            list.add(context.getString(R.string.length_blank_state))
        }
        if ((viewModel.width.value.toIntOrNull() ?: 0) <= 0) {
            list.add(context.getString(R.string.width_blank_state))
        }
        if ((viewModel.height.value.toIntOrNull() ?: 0) <= 0) {
            list.add(context.getString(R.string.height_blank_state))
        }

        // Lines are separated by "\n" with no trailing newline. For example, a missing length and
        // height give two lines and one separator. If every value is positive, the message is
        // empty.
        list.joinTo( missingString,"\n")

        ThreeButtonDialog(
            title = stringResource(R.string.missing_inputs_title),
            message = missingString.toString(),
            primary = "".toAccessibleText(),
            secondary = "".toAccessibleText(),
            tertiary = "".toAccessibleText(),
            primaryContentDescription = stringResource(R.string.cancel).concatWith(stringResource(R.string.fill_out)),
            secondaryContentDescription = stringResource(R.string.highlightMissingInputs).concatWith(stringResource(R.string.fill_out)),
            tertiaryContentDescription = stringResource(R.string.selected_tertiary_content_description).concatWith(stringResource(R.string.tap_selected)),
            dismiss = { viewModel.missingInputDialogState.value = false },
        )
    }
}

/**
 * The first row holds the preview and the height value. The second row holds length and width, and
 * its end padding and alignment depend on which picture BoxPreview chose and on the screen
 * orientation.
 */
@Composable
fun DimensionFields(viewModel: EntryFieldViewModel) {
    val density = LocalDensity.current
    // Holds the measured width of the height column in dp. It starts at 0.dp, so the second row
    // has no end padding until the first measurement arrives.
    val columnWidth = remember { mutableStateOf(0.dp) }
    val configuration = LocalConfiguration.current
    // These flags are owned here and written by BoxPreview. remember keeps them across
    // recompositions so the second row can read them.
    val ifPlaceHolderImage = remember { mutableStateOf(false) }
    val ifRectWideImage = remember { mutableStateOf(false) }
    val ifRectTallImage = remember { mutableStateOf(false) }
    val contentDescription1 = stringResource(R.string.three_fields).toAccessibleText()
    Row(
        Modifier.fillMaxWidth().semantics { contentDescription = contentDescription1 },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
            BoxPreview(
                viewModel, ifPlaceHolderImage, ifRectWideImage, ifRectTallImage
            )
        // The lambda is rebuilt only when density changes, so onSizeChanged keeps the same
        // callback across recompositions. It converts pixels to dp; for example, 240 px at density
        // 3 stores 80.dp.
        val onSizeChanged: (IntSize) -> Unit = remember(density) {
            { size -> columnWidth.value = with(density) { size.width.toDp() } }
        }
        Column(
            Modifier.onSizeChanged(onSizeChanged),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
                    FieldValue(stringResource(R.string.height_field_label),viewModel.height)

                    FieldLabel(stringResource(R.string.ups_height_title),stringResource(R.string.height_field_label).concatWith(stringResource(R.string.fill_out)))
                }
    }

    // The second row is shifted by the measured width of the height column unless a rectangular image needs the room
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                end = if (!ifRectWideImage.value &&
                    (!ifRectTallImage.value || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
                ) columnWidth.value else 0.dp
            ),
        horizontalArrangement = if (!ifRectTallImage.value) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // For a tall rectangle, the spacers weighted 0.85 and 1 split the free width.
            // 0.85/1.85 of it goes before the pair and 1/1.85 after, so the pair sits slightly
            // left of centre. The row's end padding also drops to 0.dp in landscape.
            if (ifRectTallImage.value) {
                Spacer(Modifier.weight(0.85f))
            }

            // The gap after the length column is small normally and medium when a tall rectangle
            // is shown.
            Column(
                Modifier.padding(
                    end = if (!ifRectTallImage.value) dimensionResource(R.dimen.smallPadding)
                    else dimensionResource(R.dimen.mediumPadding)
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FieldValue(stringResource(R.string.length_field_label),viewModel.length)

                FieldLabel(stringResource(R.string.ups_length_title),stringResource(R.string.length_field_label).concatWith(stringResource(R.string.fill_out)))
            }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FieldValue(stringResource(R.string.width_field_label),viewModel.width)

                FieldLabel(stringResource(R.string.ups_width_title),stringResource(R.string.width_field_label).concatWith(stringResource(R.string.fill_out)))
            }

            if (ifRectTallImage.value) {
                Spacer(Modifier.weight(1f))
            }
        }
}

/**
 * Shows a caption under a value, in DarkModeContent colour in dark theme and TextPrimary
 * otherwise. The text size and line height come from dimension resources through toTextUnit.
 */
@Composable
fun FieldLabel(label: String, labelTestTag: String) {
    val isDarkTheme = isDarkModeEnabled()
    Text(
        text = label,
        modifier = Modifier.testTag(labelTestTag),
        color = if (isDarkTheme) DarkModeContentColor else PrimaryTextColor,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dimensionResource(R.dimen.fieldTextSize).toTextUnit(),
            fontWeight = FontWeight(400),
            lineHeight = dimensionResource(R.dimen.fieldLineHeight).toTextUnit()
        )
    )
}

/**
 * Shows the current text of a dimension state, or zero_value while it is empty. Because it reads
 * measurement.value here, the text recomposes on every change to that state.
 */
@Composable
fun FieldValue(testTag: String, measurement: State<String>) {
    val isDarkTheme = isDarkModeEnabled()
    Text(
        text = measurement.value.ifEmpty { stringResource(R.string.zero_value) },
        modifier = Modifier.testTag(testTag.concatWith(stringResource(R.string.weight_value_content_desc))),
        color = if (isDarkTheme) DarkModeContentColor else PrimaryTextColor,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dimensionResource(R.dimen.fieldTextSize).toTextUnit(),
            fontWeight = FontWeight(400),
            lineHeight = dimensionResource(R.dimen.fieldLineHeight).toTextUnit()
        )
    )
}

/**
 * Lays out a picture like DrawIcon does, but recolours all of it with one tint: DarkModeContent in
 * dark theme and TextPrimary otherwise.
 */
@Composable
fun DrawTintedIcon(painter: Painter, iconTestTag: String) {
    val tint = if (isDarkModeEnabled()) DarkModeContentColor else PrimaryTextColor
    val colorFilter = ColorFilter.tint(tint)
    Image(
        painter = painter,
        contentScale = ContentScale.Crop,
        contentDescription = null,
        colorFilter = colorFilter,
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.largePadding))
            .testTag(iconTestTag),
    )
}

/**
 * The label and the arrow both call onContinueClicked, so either one is a tap target. The Job it
 * returns is not kept here.
 */
@Composable
fun ActionButtons(
    onContinueClicked: () -> Job
) {
    val isDarkTheme = isDarkModeEnabled()
    Row(Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.mediumPadding)), verticalAlignment = Alignment.CenterVertically) {
        LabelButton(
            Modifier.clickable(role = Role.Button) { onContinueClicked() },
            stringResource(R.string.add_pkg_from_catalog_title),
            stringResource(R.string.add_pkg_from_catalog_title).toAccessibleText(),
            stringResource(R.string.add_pkg_from_catalog_tag).concatWith(stringResource(R.string.fill_out)))
        // The arrow picture and its tint both switch with the theme: the light picture with
        // DarkModeContent in dark theme, and the black picture with IconTint otherwise.
        Icon(painterResource(
            if (isDarkTheme) R.drawable.arrow_right_icon else R.drawable.arrow_right_icon_black),
            contentDescription = stringResource(R.string.arrow_icon),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.extraSmallPadding))
                .testTag(stringResource(R.string.arrow_icon_tag).concatWith(stringResource(R.string.button_tag_suffix)))
                .clickable(role = Role.Button) {
                    onContinueClicked() },
            tint = if (!isDarkTheme) IconTintColor else DarkModeContentColor,
        )

    }
}

/**
 * Text that acts as a button. The click behaviour comes only from the modifier passed in. cntDesc
 * is set as a content description separate from the visible label.
 */
@Composable
fun LabelButton(
    modifier: Modifier,
    label: String,
    cntDesc: String,
    testTag: String
) {
    val isDarkTheme = isDarkModeEnabled()
    Text(text = label,
        modifier = modifier
            .semantics { contentDescription = cntDesc }
            .testTag(testTag),
        color = if (isDarkTheme) DarkModeContentColor else LinkTextColor,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dimensionResource(R.dimen.labelButtonTextSize).toTextUnit(),
            fontWeight = FontWeight(400),
            lineHeight = dimensionResource(R.dimen.fieldLineHeight).toTextUnit()
        ))
}

/**
 * Shows the screen title and marks it as a heading in semantics. Its content description is the
 * title passed through toAccessibleText.
 */
@Composable
private fun HeaderText() {
    val isDarkTheme = isDarkModeEnabled()
    val headerDescription = stringResource(R.string.enterDimensionsPackageTitle).toAccessibleText()

    Text(
        stringResource(R.string.enterDimensionsPackageTitle),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDarkTheme) DarkModeContentColor else HeaderTextColor,
            fontWeight = FontWeight.W500,
            lineHeight = dimensionResource(R.dimen.headerLineHeight).toTextUnit()
        ),
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.largePadding), bottom = dimensionResource(R.dimen.mediumPadding))
            .semantics { this.contentDescription = headerDescription }
            .semantics { heading() }
            .testTag(stringResource(R.string.enterDimensionsPackageTag).concatWith(stringResource(R.string.fill_out))),
    )
}

/**
 * Saves and leaves the screen only when weightWithinLimit passes, clearing showError first. On
 * failure, nothing is saved, the screen stays, and showError is set to true.
 */
fun OnContinueClicked(entryFieldViewModel: EntryFieldViewModel, navController: NavController) {
    if (entryFieldViewModel.weightWithinLimit()) {
        entryFieldViewModel.showError.value = false
        SavePackageItem(entryFieldViewModel, navController)
        navController.popBackStack()
    } else {
        entryFieldViewModel.showError.value = true
    }
}

/**
 * Builds a PackageItem from the field strings exactly as typed, with a fixed packageTypeId. If
 * there is no previous entry, the safe calls skip the write and nothing is handed back.
 */
fun SavePackageItem(entryFieldViewModel: EntryFieldViewModel, navController: NavController) {
    val newPackageItem = PackageItem(
        packageTypeId = "CustomSize-M0",
        length = entryFieldViewModel.length.value,
        width = entryFieldViewModel.width.value,
        height = entryFieldViewModel.height.value,
        weight = entryFieldViewModel.weight.value
    )

    // The item is written to the previous entry's savedStateHandle (the package form's) before
    // popBackStack runs in OnContinueClicked; the key "selectedPackageItem" is the one the form reads.
    navController.previousBackStackEntry?.savedStateHandle?.set("selectedPackageItem", newPackageItem)

}
