package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account3.HomeViewModel

// Content shown inside an AnimatedVisibility block; the dropdown appears only while visible is true.
fun AnimatedPromptContent(
    visible: androidx.compose.runtime.MutableState<Boolean>,
    style: androidx.compose.runtime.MutableIntState,
    viewModel: HomeViewModel
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = coil3.compose.k_2.c(Modifier)) {
        // The expand button is always shown, and the dropdown appears only after it.
        showExpandButton(visible)
        // Reading visible.value here makes the content recompose when the flag changes.
        if (visible.value) {
            sortDropdown(visible, style, viewModel)
        }
    }
}
