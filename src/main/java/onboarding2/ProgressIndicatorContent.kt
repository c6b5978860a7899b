/*
 * Centres a full-width step progress bar in a Box, passing stepIndex through as step and progress
 * as count.
 */
package onboarding2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun ProgressIndicatorContent(
    stepIndex: Int,
    progress: Float
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Horizontal padding from a dimension resource insets the bar from both edges, and
        // fillMaxWidth spans the width left between them.
        ButtonScreens.StepProgressBar(
            step = stepIndex,
            count = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(2131165318))
        )
    }
}
