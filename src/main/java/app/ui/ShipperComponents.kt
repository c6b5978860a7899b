/*
 * Builds the app's top bars. AppTopBar folds its alias parameters together, then picks one of five
 * layouts by the ordinal of a TopBarType. The shipper details layout stacks a title over an
 * optional shipper line, and puts either a text action or an icon button in the navigation slot; a
 * second overload with the same name maps a long list of alias parameters onto it. The lower-level
 * pieces (title text, shipper line, navigation icon button and text action button) each set a
 * content description, heading or role semantics and an automation or test tag. When no container
 * colour is given, the bars use a dark-mode or light-mode colour, chosen by
 * CardBackgroundContent.isDark() at composition time.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:JvmName("ShipperComponents")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import theme.DarkThemeChecker as CardBackgroundContent
import app.support.automationTag
import app.ui.theme2.AppColors
import app.util.ButtonInteractionSource
import app.util.ContentDescriptions
import app.util.clickableWithLabel
import app.support.dpToSp

/**
 * Top app bars and text components for displaying shipper and claim information.
 */

@Composable
@JvmName("AppTopBar")
fun AppTopBar(
    navigationContentDescription: String = "",
    cntDescTitle: String = "",
    subtitle: String = "",
    icon: Painter? = null,
    title: String? = "",
    shipperName: String = "",
    type: TopBarType = TopBarType.DEFAULT,
    showHeader: Boolean = false,
    textStyle: TextStyle? = null,
    onNavigationPressed: () -> Unit = {},
    testTag: String = "",
    testTagTitle: String = "",
    testTagSubtitle: String = "",
    actions: @Composable RowScope.() -> Unit = {},
    containerColor: Color? = null,
    contentColor: Color? = null,
    actionText: String? = null,
    actionContentDescription: String = "",
    actionTestTag: String = "",
    onClose: () -> Unit = {},
    contentDescription: String = "",
    titleCntDesc: String = "",
    navigationIconCntDesc: String = "",
    backContentDescription: String = "",
    onBackClicked: () -> Unit = {},
    onNavigationIconClick: () -> Unit = {}
) {
    // The title description, navigation description and back click under the names other
    // screens give them.
    val cntDescTitle = cntDescTitle.ifEmpty { contentDescription.ifEmpty { titleCntDesc } }
    // The navigation description is the first non-empty value among navigationContentDescription,
    // navigationIconCntDesc and backContentDescription; if all three are empty it stays "".
    val navigationContentDescription =
        navigationContentDescription.ifEmpty { navigationIconCntDesc.ifEmpty { backContentDescription } }
    // Each press calls all three callbacks in this order. Every one defaults to {}, so a caller
    // that sets only one gets just that one. These locals shadow the parameters, so every branch
    // below sees the merged values.
    val onNavigationPressed = { onNavigationPressed(); onBackClicked(); onNavigationIconClick() }
    // The description for the shipper line is a string-resource prefix, a space and the name,
    // passed through ContentDescriptions.describe. An empty shipperName still leaves the prefix
    // and the trailing space. It is computed on every composition but read only by branch 1 when
    // subtitle is empty.
    val shipperNameCntDesc = ContentDescriptions.describe("${stringResource(2131825837)} $shipperName")
    // The shipper line's test tag is joined from two string resources; like the description above,
    // branch 1 uses it only when subtitle is empty.
    val shipperNameTestTag = ContentDescriptions.combine(stringResource(2131825838), stringResource(2131826251))
    // The bar layout is chosen by the position of the type constant; a default bar with a
    // subtitle uses the shipper details layout so the line under the title can be shown, and
    // keeps its navigation icon: only a shipper details bar shows the text action.
    when (if (type.ordinal == 0 && subtitle.isNotEmpty()) 1 else type.ordinal) {
        // Branch 0 is reached only when type is ordinal 0 and there is no subtitle. It ignores
        // shipperName, showHeader, textStyle, containerColor and the text action.
        0 -> TopAppBarWithNavigation(
            title,
            cntDescTitle,
            icon,
            onNavigationPressed,
            navigationContentDescription,
            testTag,
            testTagTitle,
            actions,
            contentColor
        )

        // Example: type ordinal 0 with subtitle "Dock 7" lands here. The line shows "Dock 7", the
        // header is forced on, the subtitle also serves as its description, testTagSubtitle is the
        // tag, and actionText becomes null because the type's ordinal is not 1. With ordinal 1 and
        // an empty subtitle, the line shows shipperName, appears only if showHeader is true, and
        // uses the derived description and tag.
        1 -> ShipperDetailsSection(
            subtitle.ifEmpty { shipperName },
            showHeader || subtitle.isNotEmpty(),
            title,
            if (subtitle.isEmpty()) shipperNameCntDesc else subtitle,
            cntDescTitle,
            textStyle,
            icon,
            onNavigationPressed,
            navigationContentDescription,
            testTag,
            testTagTitle,
            if (subtitle.isEmpty()) shipperNameTestTag else testTagSubtitle,
            actions,
            containerColor,
            contentColor,
            actionText.takeIf { type.ordinal == 1 },
            actionTestTag,
            actionContentDescription
        )

        // Ordinals 2 and 3 draw centred bars with no navigation icon; a null title becomes "".
        2 -> CenterTopAppBarWithActions(title ?: "", testTagTitle, actions, containerColor, contentColor)

        // onClose is wired to a close button placed after the caller's actions.
        3 -> CenterTopAppBarWithClose(title ?: "", testTagTitle, onClose, actions, containerColor, contentColor)

        // Ordinal 4 ignores every argument. Any ordinal above 4 reaches the throwing else branch.
        4 -> EmptyTopAppBar()

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Draws a centred title bar whose trailing slot holds the caller's actions followed by a close
 * button.
 */
@Composable
@JvmName("CenterTopAppBarWithClose")
fun CenterTopAppBarWithClose(
    title: String,
    testTagTitle: String,
    onClose: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color?,
    contentColor: Color?
) {
    // The title's description is derived from the title text itself, so a caller cannot supply a
    // separate one.
    val cntDescTitle = ContentDescriptions.describe(title)
    // containerColor wins when it is non-null; otherwise the dark or light value is read at
    // composition. contentColor affects only the title text.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor
            ?: if (CardBackgroundContent.isDark()) AppColors.DARK_MODE else AppColors.LITE_MODE
    )
    // isTraversalGroup makes accessibility services move through the bar's contents as one group
    // before leaving it.
    val modifier = Modifier.semantics { isTraversalGroup = true }
    // The title column merges its descendants into a single node marked as a heading, so the title
    // is announced once as a heading.
    CenterAlignedTopAppBar(
        title = {
            Column(
                modifier = coil3.compose.k_2.c(Modifier).semantics(mergeDescendants = true) { heading() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleWithDescription(title, cntDescTitle, testTagTitle, contentColor)
            }
        },
        modifier = modifier,
        actions = {
            actions()
            IconButton(onClick = onClose) {
                // Each tap calls onClose once; the icon sits after whatever the caller's actions
                // emit.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        colors = colors
    )
}

/**
 * This is the same centred bar as CenterTopAppBarWithClose, with only the caller's actions in the
 * trailing slot.
 */
@Composable
@JvmName("CenterTopAppBarWithActions")
fun CenterTopAppBarWithActions(
    title: String,
    testTagTitle: String,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color?,
    contentColor: Color?
) {
    val cntDescTitle = ContentDescriptions.describe(title)
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor
            ?: if (CardBackgroundContent.isDark()) AppColors.DARK_MODE else AppColors.LITE_MODE
    )
    val modifier = Modifier.semantics { isTraversalGroup = true }
    CenterAlignedTopAppBar(
        title = {
            Column(
                modifier = coil3.compose.k_2.c(Modifier).semantics(mergeDescendants = true) { heading() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleWithDescription(title, cntDescTitle, testTagTitle, contentColor)
            }
        },
        modifier = modifier,
        actions = actions,
        colors = colors
    )
}

/**
 * Lays out the shipper details bar. A title and an optional shipper line sit in a centred column,
 * and the navigation slot holds either a text action or an icon button, both driven by
 * onNavigationPressed.
 */
@Composable
@JvmName("ShipperDetailsSection")
fun ShipperDetailsSection(
    shipperName: String,
    showHeader: Boolean,
    title: String?,
    shipperNameCntDesc: String,
    cntDescTitle: String,
    textStyle: TextStyle?,
    icon: Painter?,
    onNavigationPressed: () -> Unit,
    navigationContentDescription: String?,
    testTag: String,
    testTagTitle: String,
    shipperNameTestTag: String,
    actions: @Composable RowScope.() -> Unit,
    containerColor: Color?,
    contentColor: Color?,
    actionText: String?,
    actionTestTag: String?,
    actionContentDescription: String?
) {
    // An explicit containerColor wins; otherwise the dark or light colour is chosen at
    // composition.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = containerColor
            ?: if (CardBackgroundContent.isDark()) AppColors.DARK_MODE else AppColors.LITE_MODE
    )
    val modifier = Modifier.semantics { isTraversalGroup = true }
    CenterAlignedTopAppBar(
        title = {
            Column(
                modifier = coil3.compose.k_2.c(Modifier),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only a null title drops the title row; an empty string still composes an empty
                // text.
                if (title != null) {
                    TitleWithDescription(title, cntDescTitle, testTagTitle, contentColor)
                }
                // The shipper line appears only when showHeader is true; the text can be empty and
                // still occupy its minimum height.
                if (showHeader) {
                    ShipperTextField(shipperNameCntDesc, shipperName, textStyle, shipperNameTestTag)
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            if (actionText != null) {
                // A non-null actionText replaces the icon button entirely, icon included, and
                // reuses the same press handler.
                TextActionButton(actionText, actionContentDescription, actionTestTag, onNavigationPressed)
            } else {
                // NavigationIconButton composes nothing for a null icon, so the navigation slot is
                // then empty.
                NavigationIconButton(icon, onNavigationPressed, navigationContentDescription, testTag, contentColor)
            }
        },
        actions = actions,
        colors = colors
    )
}

/**
 * [ShipperDetailsSection] under the names other screens give its parts: the title and its
 * description, the icon (or painter) with its content description and click, the automation ids
 * of the bar and its title, the line below the title (subtitle, detail object or label), shown
 * when it is given, and the text action that takes the icon's place (a cancel text with its click
 * and the bar's left and right automation tags, as the household editor names them; the shipper's
 * name, account line and icon with the click and text of the bar's button, as the account-maintenance
 * web view names them).
 */
@Composable
fun ShipperDetailsSection(
    title: String? = null,
    description: String = "",
    icon: Painter? = null,
    painter: Painter? = null,
    contentDescription: String? = null,
    automationId: String = "",
    automationName: String = "",
    onIconClick: () -> Unit = {},
    onClick: () -> Unit = {},
    subtitle: String = "",
    buttonText: String? = null,
    titleAutomationName: String = "",
    detailTag: String = "",
    detailSubject: String? = null,
    detailObject: String = "",
    detailText: String = "",
    detailTagContent: String = "",
    titleContentDescription: String = "",
    navigationIcon: Painter? = null,
    navigationIconDescription: String? = null,
    titleStyle: TextStyle? = null,
    onBackClick: () -> Unit = {},
    actionText: String? = null,
    actionContentDescription: String? = null,
    label: String = "",
    onClickLabel: String? = null,
    toolBarContentTitle: String? = null,
    toolBarIcon: Painter? = null,
    toolBarCntDesc: String? = null,
    toolBarCntDescTitle: String = "",
    toolBarIconClick: () -> Unit = {},
    toolBarRightButtonCntDesc: String? = null,
    toolBarRightButtonTitle: String? = null,
    iconLeft: Painter? = null,
    buttonClickStart: () -> Unit = {},
    resourceText: String = "",
    iconContentDescription: String? = null,
    containerTag: String = "",
    onBackClicked: () -> Unit = {},
    iconRes: Painter? = null,
    titleTestTag: String = "",
    localizedTitle: String = "",
    testTag: String? = null,
    ctaText: String = "",
    headerTextColor: Color? = null,
    containerColor: Color? = null,
    navigate: () -> Unit = {},
    leftAutomationTag: String = "",
    rightAutomationTag: String = "",
    onCancelClick: () -> Unit = {},
    cancelText: String? = null,
    type: String = "",
    subType: String = "",
    imageId: Painter? = null,
    backButtonContentDescription: String? = null,
    shipperName: String = "",
    valroRen: String = "",
    shipperIcon: Painter? = null,
    accountNumber: String = "",
    directionsClickAction: () -> Unit = {},
    directionsText: String? = null,
    atScreen: String = ""
) {
    // The line under the title is the first non-empty value among subtitle, detailObject, label,
    // resourceText, valroRen and accountNumber. For example, an empty subtitle and detailObject
    // with label "Dock 7" give "Dock 7" and turn the header on; if all six are empty, the header
    // is hidden.
    val line = subtitle.ifEmpty { detailObject.ifEmpty { label.ifEmpty { resourceText.ifEmpty { valroRen.ifEmpty { accountNumber } } } } }
    // Each argument is folded in fixed order. The title falls back to shipperName only when it is
    // non-empty. The icon is the first non-null painter in the listed order. One press calls all
    // nine callbacks in sequence. The navigation description is the first non-null of nine values,
    // testTag among them. The bar's tag is the first non-empty of automationId, type,
    // containerTag, leftAutomationTag and ctaText, then automationName (only when
    // titleAutomationName is non-empty), then atScreen. Actions, the shipper-line tag and the
    // action tag are fixed as empty or null.
    ShipperDetailsSection(
        shipperName = line,
        showHeader = line.isNotEmpty(),
        title = title ?: detailSubject ?: toolBarContentTitle ?: shipperName.ifEmpty { null },
        shipperNameCntDesc = detailTagContent.ifEmpty { line },
        cntDescTitle = description.ifEmpty { detailText.ifEmpty { titleContentDescription.ifEmpty { toolBarCntDescTitle.ifEmpty { localizedTitle } } } },
        textStyle = titleStyle,
        icon = icon ?: painter ?: navigationIcon ?: toolBarIcon ?: iconLeft ?: iconRes ?: imageId ?: shipperIcon,
        onNavigationPressed = { onIconClick(); onClick(); onBackClick(); toolBarIconClick(); buttonClickStart(); onBackClicked(); navigate(); onCancelClick(); directionsClickAction() },
        navigationContentDescription = backButtonContentDescription ?: contentDescription ?: buttonText ?: onClickLabel ?: navigationIconDescription
            ?: toolBarCntDesc ?: iconContentDescription ?: testTag ?: directionsText,
        testTag = automationId.ifEmpty { type.ifEmpty { containerTag.ifEmpty { leftAutomationTag.ifEmpty { ctaText.ifEmpty { if (titleAutomationName.isEmpty()) "" else automationName } } } } }.ifEmpty { atScreen },
        testTagTitle = titleAutomationName.ifEmpty { subType.ifEmpty { automationName.ifEmpty { detailTag.ifEmpty { titleTestTag.ifEmpty { rightAutomationTag } } } } },
        shipperNameTestTag = "",
        actions = {},
        containerColor = containerColor,
        contentColor = headerTextColor,
        actionText = actionText ?: toolBarRightButtonTitle ?: cancelText,
        actionTestTag = null,
        actionContentDescription = actionContentDescription ?: toolBarRightButtonCntDesc
    )
}

/**
 * Draws a titleless bar with no navigation or actions, at a height taken from a dimension
 * resource.
 */
@Composable
fun EmptyTopAppBar() {
    // The container colour always follows the dark or light check; no caller colour is accepted.
    TopAppBar(
        title = {},
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (CardBackgroundContent.isDark()) AppColors.DARK_MODE else AppColors.LITE_MODE
        ),
        expandedHeight = dimensionResource(2131165861)
    )
}

/**
 * Draws a bar with a title and a navigation icon; the colours always come from the dark or light
 * check.
 */
@Composable
@JvmName("TopAppBarWithNavigation")
fun TopAppBarWithNavigation(
    title: String?,
    cntDescTitle: String,
    icon: Painter?,
    onNavigationPressed: () -> Unit,
    navigationContentDescription: String?,
    testTag: String,
    testTagTitle: String,
    actions: @Composable RowScope.() -> Unit,
    contentColor: Color?
) {
    // containerColor is not a parameter here, so a caller's colour passed to AppTopBar has no
    // effect on this layout.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (CardBackgroundContent.isDark()) AppColors.DARK_MODE else AppColors.LITE_MODE
    )
    // The bar is a traversal group, so accessibility services move through its icon, title and
    // actions together.
    val modifier = coil3.compose.k_2.c(Modifier).semantics { isTraversalGroup = true }
    CenterAlignedTopAppBar(
        title = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the column fill the row's remaining width, so the centred title
                // is centred within that space.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null title leaves an empty column. SectionTitle takes no colour, so
                    // contentColor reaches only the navigation icon's tint.
                    if (title != null) {
                        SectionTitle(
                            title = title,
                            contentDescription = cntDescTitle,
                            testTagTitle = testTagTitle
                        )
                    }
                }
            }
        },
        modifier = modifier,
        navigationIcon = {
            NavigationIconButton(icon, onNavigationPressed, navigationContentDescription, testTag, contentColor)
        },
        actions = actions,
        colors = colors
    )
}

/**
 * Shows the shipper line as centred text in a fixed colour, with an explicit accessibility
 * description.
 */
@Composable
fun ShipperTextField(
    shipperNameCntDesc: String,
    shipperName: String,
    textStyle: TextStyle?,
    shipperNameTestTag: String
) {
    // The semantics description replaces the visible text for accessibility. Horizontal padding
    // and a minimum height both come from dimension resources, so the line keeps its height even
    // when the text is empty.
    val modifier = Modifier
        .padding(horizontal = dimensionResource(2131165948))
        .semantics { contentDescription = shipperNameCntDesc }
        .testTag(if ("".isBlank()) shipperNameTestTag else "")
        .heightIn(min = dimensionResource(2131165317))
    // A caller's textStyle is used unchanged. The fallback is titleMedium with a line height taken
    // from a dimension and converted by dpToSp.
    val style = textStyle
        ?: MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165386)))
    Text(
        text = shipperName,
        modifier = modifier,
        color = AppColors.TEXT,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Draws a centred heading text carrying an optional description and an automation tag.
 */
@Composable
fun SectionTitle(
    modifier: Modifier = Modifier,
    title: String,
    contentDescription: String?,
    testTagTitle: String
) {
    // The line height comes from the same dimension ShipperTextField uses in its fallback style,
    // so both texts share one line spacing.
    val style = MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165386)))
    // A null description leaves the text's own words as what accessibility reads. The tag is
    // attached through automationTag with a resource id and testTagTitle.
    Text(
        text = title,
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .semantics { heading() }
            .automationTag(2131826271, testTagTitle),
        color = AppColors.TEXT,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Draws the navigation icon button, or nothing at all when icon is null.
 */
@Composable
@JvmName("NavigationIconButton")
fun NavigationIconButton(
    icon: Painter?,
    onPressed: () -> Unit,
    contentDescription: String?,
    testTag: String?,
    color: Color? = null
) {
    // With no painter nothing is composed, so the description and onPressed are never used.
    if (icon != null) {
        // The click label depends on the description. If it equals the first localized string, one
        // label is used; if it equals either of the other two, a second label is used; otherwise
        // the modifier adds no labelled click.
        val modifier = if (contentDescription == stringResource(2131823321)) {
            Modifier.clickableWithLabel(onClickLabel = stringResource(2131823322), onClick = { onPressed() })
        } else if (contentDescription == stringResource(2131821146) ||
            contentDescription == stringResource(2131826363)
        ) {
            Modifier.clickableWithLabel(onClickLabel = stringResource(2131823276), onClick = { onPressed() })
        } else {
            Modifier
        }
        // When the description equals the first of the two alternates matched above, the second
        // alternate replaces it. Otherwise the given description is used, and null becomes "".
        val description = stringResource(2131826363).takeIf { contentDescription == stringResource(2131821146) }
            ?: contentDescription ?: ""
        // The button node carries the description and an automation tag built from testTag, with
        // null treated as "".
        IconButton(
            onClick = { onPressed() },
            modifier = coil3.compose.k_2.c(modifier)
                .semantics { this.contentDescription = description }
                .automationTag(2131826242, testTag ?: ""),
            interactionSource = ButtonInteractionSource()
        ) {
            // The icon has no description of its own, so only the button is announced. Its tag
            // uses a different resource id from the button's. Color.Unspecified leaves the
            // painter's own colours untinted.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = coil3.compose.k_2.c(Modifier)
                    .automationTag(2131826252, testTag ?: "")
                    .semantics { role = Role.Image },
                tint = color ?: Color.Unspecified
            )
        }
    }
}

/**
 * Draws a text button that takes the navigation icon's place and calls onPressed once per tap.
 */
@Composable
fun TextActionButton(
    text: String,
    contentDescription: String?,
    testTag: String?,
    onPressed: () -> Unit
) {
    // A description is set only when it is non-null. The tag shares its resource id with
    // NavigationIconButton's button, so either control in the slot carries the same tag key.
    TextButton(
        onClick = { onPressed() },
        modifier = coil3.compose.k_2.c(Modifier)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .automationTag(2131826242, testTag ?: ""),
        interactionSource = ButtonInteractionSource()
    ) {
        // The line height uses the same dimension as TitleWithDescription, which differs from the
        // one ShipperTextField uses.
        val style = MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165389)))
        // The text node's description is the text itself, and its tag uses a third resource id.
        Text(
            text = text,
            modifier = coil3.compose.k_2.c(Modifier)
                .automationTag(2131826269, testTag ?: "")
                .semantics { this.contentDescription = text },
            color = AppColors.TEXT,
            style = style
        )
    }
}

/**
 * Draws a bar title of at most three lines through AccessibleText. A null colour falls back to
 * AppColors.TEXT.
 */
@Composable
@JvmName("TitleWithDescription")
fun TitleWithDescription(
    title: String,
    cntDescTitle: String,
    testTagTitle: String,
    color: Color?
) {
    AccessibleText(
        text = title,
        contentDescription = cntDescTitle,
        testTag = testTagTitle,
        style = MaterialTheme.typography.titleMedium.copy(lineHeight = dpToSp(dimensionResource(2131165389))),
        color = color ?: AppColors.TEXT,
        maxLines = 3
    )
}
