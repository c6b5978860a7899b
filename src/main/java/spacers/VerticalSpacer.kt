package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

/** The gap between two blocks of a form, its fields' top padding high. */
@Composable
fun VerticalSpacer() {
    Spacer(Modifier.height(dimensionResource(2131165318)))
}
