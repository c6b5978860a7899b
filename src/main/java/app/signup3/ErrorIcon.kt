package app.signup3

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The error mark beside a field's error message; the message beside it is what is read out. */
@Composable
fun ErrorIcon() {
    Icon(painter = painterResource(2131231391), contentDescription = null, tint = Color.Unspecified)
}
