package claims.details.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle

/**
 * The login form's text links (skip, forgotten password): the text of [textRes] in [style] and
 * [color], a button to accessibility, that runs [onClick] when tapped. [description] is the text
 * read out; the caller's [modifier] carries it.
 */
@Composable
fun ClearOrResetAction(textRes: Int, description: String, style: TextStyle, modifier: Modifier, color: Color, onClick: () -> Unit) {
    Text(
        text = stringResource(textRes),
        modifier = modifier.clickable(onClickLabel = description, role = Role.Button, onClick = onClick),
        color = color,
        style = style
    )
}
