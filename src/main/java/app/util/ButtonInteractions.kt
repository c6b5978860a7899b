package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** The interaction source of a button, kept across recompositions. */
@Composable
fun ButtonInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }

/** Makes the element clickable, with [onClickLabel] read out as the action of the click. */
fun Modifier.clickableWithLabel(onClickLabel: String, onClick: () -> Unit): Modifier =
    clickable(onClickLabel = onClickLabel, onClick = onClick)
