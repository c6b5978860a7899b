/*
 * Provides a composable lambda that draws a tinted icon as the scan placeholder. Its content
 * description goes through AutomationStrings.joinWithUnderscore and its modifier comes from
 * ModifierFactory.testTaggedModifier.
 */
package app.camera.scan

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.settings3.ModifierFactory
import app.support.AutomationStrings
import app.ui.theme2.AppColors

/**
 * Factory for scan-related Compose lambdas.
 */
object ScanComposables {

    val scanPlaceholder = @Composable {
        Icon(
            painter = painterResource(id = 2131231404),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823169)),
            modifier = ModifierFactory.testTaggedModifier(
                2131826252,
                currentComposer,
                stringResource(2131823170),
                Modifier
            ),
            tint = AppColors.iconTint
        )
    }
}
