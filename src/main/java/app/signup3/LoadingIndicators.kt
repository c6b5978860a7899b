package app.signup3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

/** The space above the login form's progress indicator. */
@Composable
fun LoadingIndicatorHeader() {
    Spacer(Modifier.height(dimensionResource(2131165318)))
}

/** A progress indicator in [color], shown while [isLoading]. */
@Composable
fun LoadingIndicator(color: Color, isLoading: Boolean) {
    if (isLoading) CircularProgressIndicator(color = color)
}
