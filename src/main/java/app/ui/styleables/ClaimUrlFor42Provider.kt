package app.ui.styleables

import androidx.compose.runtime.mutableStateOf

/** A switch's enabled state, which IntroActionFunction's branch 3 sets from the switch's callback. */
class ClaimUrlFor42Provider {
    val isEnabled = mutableStateOf(false)
}
