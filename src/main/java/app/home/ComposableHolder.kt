/*
 * Holds one composable lambda that draws a drawable resource as an Icon tinted with the theme's
 * primary color.
 */
package app.home

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import unnamed.ComposeTestTags
import app.support.AutomationStrings

/**
 * Icon whose content description is built from four string resources.
 */
object ComposableHolder {
    /**
     * The four strings are joined with single spaces before going through
     * AutomationStrings.joinWithUnderscore. The modifier comes from ComposeTestTags.withTestTag
     * with a fixed id and a further string resource.
     */
    val composableLambda: @Composable () -> Unit = {
        val painter = painterResource(2131231443)
        val description = AutomationStrings.joinWithUnderscore(
            "${stringResource(2131824125)} ${stringResource(2131826082)} ${stringResource(2131824527)} ${stringResource(2131822443)}"
        )
        val tint = MaterialTheme.colorScheme.primary
        Icon(
            painter,
            description,
            ComposeTestTags.withTestTag(2131826252, stringResource(2131824127), Modifier),
            tint
        )
    }
}
