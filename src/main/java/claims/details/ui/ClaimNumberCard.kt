/*
 * Renders a full-width card with a caption string above the given claim number in semibold, and a
 * copy icon at the far end. The whole card is one ProfileMenuItem whose click handler is a
 * SuccessResultSupplier built from the context, the claim number, the snackbar callback and the
 * constant 1. That handler is remembered so recompositions reuse it. The section-title string
 * serves both as the item's accessibility hint and as the icon's content description.
 */
package claims.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.welvinix.SuccessResultSupplier
import app.profile3.ProfileMenuItem
import app.ui.theme2.getColors
import app.ui.theme2.getTypography
import app.support.accessibilityLabel

@Suppress("LongMethod")
@Composable
fun ClaimNumberCard(
    claimNumber: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String = "claim_confirmation_claim_number_card",
    snackTag: String = "claimNumberSnack"
) {
    // Read here so it can be handed to the click handler and also serve as one of its remember
    // keys.
    val context = LocalContext.current
    val claimId = stringResource(id = R.string.claim_confirmation_claim_number_section_title)

    ProfileMenuItem(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTag),
        enabled = true,
        hint = accessibilityLabel(claimId),
        onClick = remember(context, claimNumber, showSnackBar) {
            // Keyed on context, claimNumber and showSnackBar, so a new handler is built only when
            // one of them changes; the trailing ::invoke passes the remembered object's invoke to
            // onClick as a plain function reference.
            SuccessResultSupplier(
                context,
                claimNumber,
                showSnackBar,
                1
            )
        }::invoke
    ) {
        // SpaceBetween places the text column at the start and the icon at the end; the row
        // padding and the column's end padding use the same dimension resource.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = 2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.padding(
                    end = dimensionResource(id = 2131165318)
                ), horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = 2131821572),
                    color = getColors().textSecondary,
                    style = getTypography().caption
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = 2131165664)))
                Text(
                    text = claimNumber,
                    color = getColors().textPrimary,
                    style = getTypography().subtitle,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Icon(
                painterResource(id = R.drawable.copy),
                contentDescription = claimId,
                tint = getColors().textPrimary
            )
        }
    }
}
