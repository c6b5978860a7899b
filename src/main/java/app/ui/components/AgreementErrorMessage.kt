package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

/** The sign-up terms screen's error under the agreement boxes: the terms were not accepted. */
@Composable
fun AgreementErrorMessage() {
    Text(
        text = stringResource(R.string.sign_agreement_consent_refused_terms),
        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_very_xtiny)),
        color = AppColors.error,
        style = MaterialTheme.typography.bodySmall,
    )
}
