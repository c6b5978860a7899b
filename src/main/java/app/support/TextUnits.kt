package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Text sizes kept as dp dimensions: the sp value that draws at the given dp size whatever the
 * user's font scale.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

@Composable
@JvmName("dpToSpOf")
fun Dp.dpToSp(): TextUnit = dpToSp(this)

@Composable
fun dimenToSp(dimension: Dp): TextUnit = dpToSp(dimension)

object TextUnits {
    @Composable
    fun dpToSp(dp: Dp): TextUnit = app.support.dpToSp(dp)

    @Composable
    fun toSp(dp: Dp): TextUnit = app.support.dpToSp(dp)

    @Composable
    fun fromDp(dp: Dp): TextUnit = app.support.dpToSp(dp)

    @Composable
    fun fromDimension(dimension: Dp): TextUnit = app.support.dpToSp(dimension)

    /** [dpToSp] in the compiled form: the dp value as a Float, then the caller's composer. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun dpToSp(dp: Float, composer: androidx.compose.runtime.Composer): TextUnit =
        with(composer.consume(LocalDensity)) { androidx.compose.ui.unit.Dp(dp).toSp() }

    @JvmStatic
    fun toSp(dp: Float, composer: androidx.compose.runtime.Composer): TextUnit = dpToSp(dp, composer)
}
