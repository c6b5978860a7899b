package app.ui.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale:
 * paddings.defaultPadding - Default padding (Default: 16.dp)
 * paddings.tinyPadding - Default Tiny padding (Default: 4.dp)
 * paddings.tinyStartPadding - Default tiny start padding (Default: 1.dp)
 * paddings.smallTextPadding - small Text padding (Default: 5.dp)
 * paddings.smallPadding - Default small padding (Default: 8.dp)
 * paddings.updateTextPadding - Default update text padding (Default: 10.dp)
 * paddings.iconPadding - Default Icon padding (Default: 20.dp)
 * paddings.largePadding - Default large text padding (Default: 24.dp)
 * paddings.subTitleTopPadding - Default SubTitle text top padding (Default: 6.dp)
 *  paddings.noPadding - Default Zero padding (Default: 0.dp)
 *  paddings.mediumPadding - Default medium padding (Default: 12.dp)
 *  paddings.menuListPadding - Default menu list padding (Default: 13.dp)
 *  paddings.mediumLargePadding - Default medium large padding (Default: 22.dp)
 *  paddings.textFieldTopPadding - Default text field top padding (Default: 32.dp)
 *  paddings.tabIndicatorLeftPadding - Default Tab indicator left padding (Default: 17.dp)
 *  paddings.normalTextPadding - Default normal text padding (Default: 30.dp)
 *  paddings.bottomTextPadding - Default bottom text padding (Default: 40.dp)
 *  paddings.medium - Medium padding (Default: 12.dp)
 *  paddings.verticalSpace - Space above a row (Default: 8.dp)
 *  paddings.horizontalSpace - Space between an icon and its text (Default: 8.dp)
 *  paddings.tableToStatus - Space between a table and the status below it (Default: 24.dp)
 *  paddings.dropdownMenuInset - Width a dropdown menu gives up to its field (Default: 16.dp)
 *  paddings.small - Small spacing (Default: 8.dp)
 *  paddings.extraSmall - Extra small spacing (Default: 4.dp)
 *  paddings.shape - Corner radius of a small card (Default: 8.dp)
 *  paddings.iconInset - Space around a leading icon in a selector (Default: 12.dp)
 *  paddings.textInset - Space between a selector's icon and its text (Default: 4.dp)
 *  paddings.edge - Space between a row's content and the screen's edge (Default: 16.dp)
 *  paddings.itemGap - Space between a heading and its value (Default: 4.dp)
 *  paddings.borderThin - Width of an unselected field's border (Default: 1.dp)
 *  paddings.stepSpacing - Inset of a step indicator's first line from its marker (Default: 8.dp)
 *  paddings.lineSpacing - Gap between a step indicator's lines (Default: 2.dp)
 */

@Immutable
data class Paddings(
    val defaultPadding: Dp = 16.dp,
    val tinyPadding: Dp = 4.dp,
    val tinyStartPadding: Dp = 1.dp,
    val smallTextPadding: Dp = 5.dp,
    val smallPadding: Dp = 8.dp,
    val updateTextPadding: Dp = 10.dp,
    val iconPadding: Dp = 20.dp,
    val largePadding: Dp = 24.dp,
    val subTitleTopPadding: Dp = 6.dp,
    val noPadding: Dp = 0.dp,
    val mediumPadding: Dp = 12.dp,
    val menuListPadding: Dp = 13.dp,
    val mediumLargePadding: Dp = 22.dp,
    val textFieldTopPadding: Dp = 32.dp,
    val tabIndicatorLeftPadding: Dp = 17.dp,
    val normalTextPadding: Dp = 30.dp,
    val bottomTextPadding: Dp = 40.dp,
    val medium: Dp = 12.dp,
    val verticalSpace: Dp = 8.dp,
    val horizontalSpace: Dp = 8.dp,
    val tableToStatus: Dp = 24.dp,
    val dropdownMenuInset: Dp = 16.dp,
    val small: Dp = 8.dp,
    val extraSmall: Dp = 4.dp,
    val shape: Dp = 8.dp,
    val iconInset: Dp = 12.dp,
    val textInset: Dp = 4.dp,
    val edge: Dp = 16.dp,
    val itemGap: Dp = 4.dp,
    val borderThin: Dp = 1.dp,
    val stepSpacing: Dp = 8.dp,
    val lineSpacing: Dp = 2.dp
) {
    /** The default scale for Java callers (`new Paddings()`): Dp parameters get no argument-free constructor of their own. */
    constructor() : this(defaultPadding = 16.dp)
}
