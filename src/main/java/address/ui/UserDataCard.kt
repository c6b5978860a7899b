/*
 * Holds a user preference, an untyped payload, a label and a three-argument reset callback, and
 * renders them as one vertical column when the instance is invoked. The same four values go
 * unchanged to both child layouts, so they share one callback.
 */
package address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import theme.DarkThemeChecker

// Card content: action buttons, a divider, then the new-address layout.
internal data class UserDataCard(
    val userPreference: UserDataPreference,
    val payload: Any,
    val label: String,
    val onForceReset: (String, SnackbarDuration, String) -> Unit
) {
    /**
     * As an operator invoke, an instance is called like a function, as UserDataCard(...)(), and
     * only from inside a composable context.
     */
    @Composable
    operator fun invoke(){
        // Start and end padding read the same dimension resource, so the horizontal inset is
        // symmetric.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(2131165318),
                    end = dimensionResource(2131165318)
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ActionButtonContent(userPreference,payload,label,onForceReset)
            // The color is chosen again by DarkThemeChecker on every recomposition.
            HorizontalDivider(
                color = if (DarkThemeChecker()) AppColors.quaternaryColor else AppColors.tertiaryColor,
                thickness = dimensionResource(2131166000)
            )
            // Being last in a Top-arranged column, this layout always sits below the divider.
            CreateNewAddressCardLayout(userPreference,payload,label,onForceReset)
        }
    }
}
