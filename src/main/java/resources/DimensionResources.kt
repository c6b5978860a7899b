package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.support.dpToSp

/**
 * Dimension resources in dp. The Composer forms serve code written in the compiled shape, which
 * passes its composer by hand and takes a Dp as its Float value.
 */
object DimensionResources {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun resolve(composer: Composer, id: Int): Float =
        composer.consume(LocalContext).resources.getDimension(id) / composer.consume(LocalDensity).density

    @JvmStatic
    fun dimension(composer: Composer, id: Int): Float = resolve(composer, id)

    @JvmStatic
    fun dimensionResource(composer: Composer, id: Int): Float = resolve(composer, id)

    @JvmStatic
    fun get(composer: Composer, id: Int): Float = resolve(composer, id)

    @JvmStatic
    fun getDimension(composer: Composer, id: Int): Float = resolve(composer, id)

    @JvmStatic
    fun resolveDimension(composer: Composer, id: Int): Float = resolve(composer, id)

    @Composable
    fun dimension(id: Int): Dp = androidx.compose.ui.res.dimensionResource(id)

    @Composable
    fun dimensionResource(id: Int): Dp = androidx.compose.ui.res.dimensionResource(id)

    @Composable
    fun size(id: Int): Dp = androidx.compose.ui.res.dimensionResource(id)

    @Composable
    fun dimen(id: Int): Dp = androidx.compose.ui.res.dimensionResource(id)

    @Composable
    fun dpToSp(dp: Dp): TextUnit = app.support.dpToSp(dp)

    @Composable
    fun toSp(dp: Dp): TextUnit = app.support.dpToSp(dp)
}
