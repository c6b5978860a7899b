/*
 * Lays out the inside of the upgrade card as a column: two rows, then a full-width outlined button
 * with a transparent fill. The button runs an UpgradeClickAction built from the three texts, the
 * preference and the scope. It is a ColumnScope extension, so it can only be called from inside a
 * Column.
 */
package app.preferences.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import app.support.withTestTag as screenTag
import theme.isDarkTheme

@Composable
fun ColumnScope.UpgradeCardContent(
    navController: NavHostController,
    titleText: String?,
    bodyText: String?,
    buttonText: String?,
    preference: UserDataPreference?,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier
            .padding(start = dimensionResource(2131165318), top = dimensionResource(2131165318))
    ) {
        // Order matters here: the two rows sit above the button in the column.
        ManageProfileRow()
        UpgradeOptionsRow()
        // The corner radius and the minimum button height read the same dimension resource, so
        // changing it affects both.
        val cornerRadius = dimensionResource(2131165959)
        val minButtonHeight = dimensionResource(2131165959)
        // The action is rebuilt only when one of its six inputs changes.
        val onUpgradeClick = remember(navController, titleText, bodyText, buttonText, preference, scope) {
            UpgradeClickAction(navController, titleText, bodyText, buttonText, preference, scope)
        }
        // heightIn is applied before padding, so the minimum height also counts the bottom
        // padding. The end and bottom padding here, together with the column's start and top
        // padding, inset the button on all four sides. The border color follows the theme, and the
        // fill stays transparent.
        Button(
            onClick = onUpgradeClick,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minButtonHeight)
                .padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165318))
                .screenTag(2131826242, stringResource(2131826608)),
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            border = BorderStroke(
                dimensionResource(2131166000),
                if (!isDarkTheme()) AppColors.PrimaryText else AppColors.DarkModeForeground
            ),
            content = upgradeButtonContent
        )
    }
}
