/*
 * Lays out the full-screen prompt that asks for location access before the system permission
 * dialog appears. A Box fills the space left inside the caller's padding and holds two columns.
 * One column is anchored at the top with an illustration, a bold headline and a medium-weight
 * explanation. The other is anchored at the bottom and holds a single filled button. Its only
 * action is onRequest, which RequestLocationPermission wires to the permission launch. Both text
 * colours are chosen again on each recomposition from the system dark-theme setting.
 */
package app.storelocator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.TypedButton
import buttons.ButtonStyle
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.theme2.AppColors

@Composable
fun PermissionDialogContent(paddingValues: PaddingValues, onRequest: () -> Unit) {
    // padding comes before the fill modifiers, so the width and height are filled inside the
    // scaffold insets rather than under them.
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(paddingValues)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // fillMaxSize makes this column take the whole box. The bottom column is declared later,
        // so Box draws it on top wherever the two overlap, such as on short screens.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(2131165386))
                .fillMaxSize()
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.ic_store_locator_illustration),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(2131165919))
                    .padding(top = dimensionResource(R.dimen.dp_20)),
            )
            // fontWeight is passed as a parameter, so it takes precedence over the TextStyle's
            // weight. Because the size uses sp, it follows the user's font scale.
            Text(
                text = stringResource(R.string.allow_location_access_to_see_relevant_store_locations),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isSystemInDarkTheme()) AppColors.W else AppColors.a,
                    fontSize = 26.sp
                )
            )
            Text(
                text = stringResource(R.string.we_use_your_location_to_help_you_identify_relevant_stores_near_you),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(2131165955),
                        vertical = dimensionResource(2131165391)
                    ),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (isSystemInDarkTheme()) AppColors.W else AppColors.a,
                    fontSize = 18.sp
                )
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(dimensionResource(2131165391))
        ) {
            // Every press calls onRequest again; nothing here disables the button after the first
            // tap.
            TypedButton(
                stringResource(R.string.allow_location_access),
                style = ButtonStyle.FILLED,
                onClick = { onRequest() },
                icon = painterResource(R.drawable.svg_white_arrow)
            )
        }
    }
}
