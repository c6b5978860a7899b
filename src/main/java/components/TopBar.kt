package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavController
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * A screen's top bar: a navigation icon at the start that calls onNavigationClick, the title as
 * a heading and an optional subtitle under it. Each description, label and tag goes to the
 * accessibility tree and the test tags; callers name some of them differently, and the first
 * one given is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String = "",
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = null,
    onNavigationClick: () -> Unit = {},
    icon: Painter? = null,
    onBackClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    subtitle: String? = null,
    titleDescription: String? = null,
    titleContentDescription: String? = null,
    navigationIconDescription: String? = null,
    navigationIconContentDescription: String? = null,
    iconDescription: String? = null,
    navigationContentDescription: String? = null,
    navigationDescription: String? = null,
    navigationLabel: String? = null,
    navigationIconLabel: String? = null,
    navigationTag: String? = null,
    navigationTestTag: String? = null,
    navigationIconTestTag: String? = null,
    navigationIconTag: String? = null,
    navigationAutomationId: String? = null,
    backButtonTag: String? = null,
    titleTag: String? = null,
    titleTestTag: String? = null,
    titleAutomationId: String? = null,
    titleStyle: TextStyle? = null,
    subtitleDescription: String? = null,
    subtitleTag: String? = null,
    backIcon: Painter? = null,
    contentDescription: String? = null,
    titleCntDesc: String? = null,
    headerContentDescription: String? = null,
    backIconDescription: String? = null,
    backDescription: String? = null,
    backContentDescription: String? = null,
    iconContentDescription: String? = null,
    navigationIconCntDesc: String? = null,
    actionContentDescription: String? = null,
    backIconTestTag: String? = null,
    actionTestTag: String? = null,
    titleLabel: String? = null,
    testTag: String? = null,
    screenTestTag: String? = null,
    screenName: String? = null,
    backIconLabel: String? = null,
    backLabel: String? = null,
    navigationClickLabel: String? = null,
    navigationText: String? = null,
    backButtonText: String? = null,
    headerText: String? = null,
    drawableId: Painter? = null,
    onBackButtonClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
    onNavigationIconClick: () -> Unit = {},
    onBack: () -> Unit = {},
    onActionClicked: () -> Unit = {},
    showNavigationIcon: Boolean = true,
    showBackButton: Boolean = false,
    navController: NavController? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    topText: String? = null,
    startIcon: Painter? = null,
    startIconContDesc: String? = null,
    titleContDesc: String? = null,
    startIconPostValue: String? = null,
    titlePostValue: String? = null,
    onStartIconTapped: () -> Unit = {}
) {
    val dark = isDarkTheme()
    val contentColor = contentColor ?: if (dark) AppColors.White else AppColors.TextPrimary
    val titleSpoken = titleDescription ?: titleContentDescription ?: contentDescription ?: titleCntDesc
        ?: headerContentDescription ?: titleContDesc
    val iconLabel = navigationIconDescription ?: navigationContentDescription ?: navigationDescription
        ?: navigationIconContentDescription ?: iconDescription ?: backIconDescription ?: backDescription
        ?: backContentDescription ?: iconContentDescription ?: navigationIconCntDesc ?: actionContentDescription ?: startIconContDesc
    // A back button asked for without an icon gets the platform's back arrow.
    val iconPainter = (navigationIcon ?: icon ?: backIcon ?: drawableId ?: startIcon)
        ?: if (showBackButton) rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack) else null
    val iconTag = navigationTag ?: navigationTestTag ?: navigationIconTestTag ?: navigationIconTag
        ?: navigationAutomationId ?: backButtonTag ?: backIconTestTag ?: actionTestTag ?: startIconPostValue
    val headingTag = titleTag ?: titleTestTag ?: titleAutomationId ?: titleLabel ?: titlePostValue
    val barTag = testTag ?: screenTestTag ?: screenName
    val onNavigation = {
        onNavigationClick(); onBackClick(); onBackClicked(); onNavigationIconClick(); onBack(); onActionClicked()
        onBackButtonClicked(); onStartIconTapped()
        navController?.popBackStack()
        Unit
    }
    val clickLabel = navigationLabel ?: navigationIconLabel ?: backIconLabel ?: backLabel ?: navigationClickLabel
        ?: navigationText ?: backButtonText
    TopAppBar(
        modifier = if (barTag != null) modifier.testTag(barTag) else modifier,
        title = {
            Column {
                Text(
                    text = headerText ?: topText ?: title,
                    style = titleStyle ?: MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .semantics {
                            heading()
                            if (titleSpoken != null) this.contentDescription = titleSpoken
                        }
                        .then(if (headingTag != null) Modifier.testTag(headingTag) else Modifier)
                )
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier
                            .semantics { if (subtitleDescription != null) this.contentDescription = subtitleDescription }
                            .then(if (subtitleTag != null) Modifier.testTag(subtitleTag) else Modifier)
                    )
                }
            }
        },
        navigationIcon = {
            if (iconPainter != null && showNavigationIcon) {
                IconButton(
                    onClick = onNavigation,
                    modifier = Modifier
                        .semantics { onClick(label = clickLabel) { onNavigation(); true } }
                        .then(if (iconTag != null) Modifier.testTag(iconTag) else Modifier)
                ) {
                    Icon(painter = iconPainter, contentDescription = iconLabel)
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor ?: if (dark) AppColors.DarkBackground else AppColors.White,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor
        )
    )
}
