/*
 * Holds three composable lambdas built once with the object: a RowScope one and a plain one that
 * both draw nothing, and one that draws an icon from a drawable resource, described by a string
 * resource and tinted with AppColors.iconTint.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors

object ComposableHolder {
    val contentLambda = composableLambdaInstance(1642858397, false, { p0: RowScope, p1: Composer, p2: Int ->
    })

    val emptyContentLambda = composableLambdaInstance(-1926815467, false, { p0: Composer, p1: Int ->
    })

    val iconLambda = composableLambdaInstance(-1216581216, false, { p0: Composer, p1: Int ->
        Icon(
            painterResource(id = 2131231354),
            contentDescription = stringResource(id = 2131821844),
            tint = AppColors.iconTint
        )
    })
}
