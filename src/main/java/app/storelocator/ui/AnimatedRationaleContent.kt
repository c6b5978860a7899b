package app.storelocator.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.settings3.paddedTestTaggedModifier
import app.support.buildTestTag
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors

/** Content shown inside an AnimatedVisibility block for the given rationale text. */
internal fun animatedRationaleContent(
    text: String
): @Composable AnimatedVisibilityScope.() -> Unit = {
    IconLabel(
        text = text,
        icon = painterResource(R.drawable.ic_left_chevron),
        iconColor = if (isSystemInDarkTheme()) AppColors.W else AppColors.a,
        iconModifier = Modifier.paddedTestTaggedModifier(
            id = 2131826252,
            testTag = buildTestTag(
                stringResource(2131824507),
                stringResource(R.string.fc_insurance_professional_icon)
            )
        )
    )
}
