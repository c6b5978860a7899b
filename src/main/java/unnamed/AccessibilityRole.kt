package unnamed

import androidx.compose.ui.semantics.Role

/** The role that a tappable card is announced with: a button. */
fun accessibilityRole(): Role = Role.Button
