/*
 * Collects composable lambdas for dialogs. They are a loading dialog with a remembered no-op
 * dismiss action, an empty slot, a theme-tinted icon for the title, and centred body text. The
 * body text's colour follows the dark theme setting, and its line height comes from a dimension
 * resource.
 */
package app.addressbook2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import app.ui.LoadingDialog
import app.support.dpToSp as withAlpha
import theme.isDarkTheme
import unnamed.ComposeTestTags.withTestTag

object DialogLambdas {
    val dialogActionLambda: @Composable () -> Unit = {
        val dismissCallback = remember { NoOpAction() }
        LoadingDialog(dismissCallback)
    }

    val emptyLambda: @Composable () -> Unit = {}

    val titleLambda: @Composable () -> Unit = {
        val painter: Painter = painterResource(2131231242)
        val tint: Color = if (!isDarkTheme()) AppColors.lightTitle else AppColors.darkTitle
        Icon(
            painter,
            stringResource(2131822689),
            tint = tint
        )
    }

    val styledTextLambda: @Composable () -> Unit = {
        val text: String = stringResource(2131826530)
        val color: Color = if (isDarkTheme()) AppColors.darkBody else AppColors.lightBody
        val textStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(
            lineHeight = withAlpha(dimensionResource(2131165276))
        )
        Text(
            text,
            modifier = withTestTag(2131826271, coil3.compose.k_2.c(Modifier), stringResource(2131825539)),
            color = color,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
