/*
 * Renders the EULA screen body as a three-argument callback that takes padding values, the
 * composer and a change mask. Unless it can skip, it emits a background-filled box node and,
 * inside it, a vertically scrolling column node. It then fills the column with the header, then
 * either the group-A sections or the general terms, depending on the country, and finally the
 * action row. Each startReusableNode must be closed by an endNode, and the inner node must close
 * before the outer one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.lambdas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.modifiers.ResourceModifiers
import com.galberio.mobile.android.globalization.model.Country
import kotlinx.coroutines.CoroutineScope

class CountryEulaContent(
    private val country: Country,
    private val title: String,
    private val showEula: Boolean,
    private val navController: androidx.navigation.NavController,
    private val context: Context,
    private val scope: CoroutineScope
) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The composer checks paddingValues itself only when bits 1 and 2 of changed are both
        // clear. For example, changed 0 gives dirty 4 if the padding changed and 2 if not, while
        // changed 6 passes through unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed
        // Skip when the inputs are unchanged
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion: Modifier.Companion = Modifier
            val modifier = coil3.compose.k_2.c(androidx.compose.foundation.layout.D0_2.e(companion, paddingValues))
                .then(androidx.compose.foundation.layout.V0_2.c)
            // The color scheme lookup sits in its own replace group. Its background color then
            // fills the box with a rectangle shape.
            composer.startReplaceGroup(2086353160)
            val colorScheme = composer.consume(androidx.compose.material3.Z0_2.a_5) as androidx.compose.material3.ColorScheme
            composer.endReplaceGroup()
            val backgroundModifier = modifier.background(colorScheme.background, androidx.compose.ui.graphics.RectangleShape)

            // Outer box node
            val boxPolicy = BoxKt.d(androidx.compose.ui.Alignment.TopStart, false)
            // The key hash, composition locals and materialized modifier are all captured before
            // startReusableNode, and the column repeats this pattern.
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(backgroundModifier)
            // The same node factory serves both the box and the column.
            val nodeFactory = h1.e_2.a_2.b_4
            // A null applier calls F0.g_2.b and then throws NullPointerException before any node
            // is started.
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is created from the factory; on recomposition the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = h1.e_2.a_2.f
            F0.P1_2.a(composer, boxPolicy, setMeasurePolicy)
            val setLocals = h1.e_2.a_2.e_4
            F0.P1_2.a(composer, boxLocals, setLocals)
            val setKeyHash = h1.e_2.a_2.g
            // The key hash call runs only on insertion or when the composer's remembered value
            // differs, so an unchanged position skips it.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                androidx.compose.animation.T_2.a(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = h1.e_2.a_2.d_4
            F0.P1_2.a(composer, boxModifier, setModifier)

            // Scrolling column node inside the box
            val columnModifier = ResourceModifiers.withResource(2131826262, composer, resources.StringResources.stringResource(composer, 2131826868), companion)
                .verticalScroll(androidx.compose.foundation.Z0_2.a(composer))
            val policy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                54
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materialize(columnModifier)
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The column repeats the box's node setup with its own policy, locals, key hash and
            // modifier, reusing the box's setters.
            F0.P1_2.a(composer, policy, setMeasurePolicy)
            F0.P1_2.a(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.compose.animation.T_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            F0.P1_2.a(composer, columnNodeModifier, setModifier)

            // Everything emitted from here until the first endNode becomes a child of the column,
            // in this order.
            EulaScreen.Header(composer, 0)
            // Each branch has its own replace-group key, so when the country's group-A flag
            // changes, the composer replaces the old sections rather than matching them to the new
            // ones. Only the non-group-A branch receives showEula.
            if (country.isEULAGroupACountry) {
                composer.startReplaceGroup(-1766363950)
                EulaScreen.GroupAIntro(composer, 0)
                EulaScreen.GroupANotice(composer, 0)
                EulaScreen.GroupATerms(country, title, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1766134860)
                EulaScreen.Terms(showEula, country, title, composer, 0)
                composer.endReplaceGroup()
            }
            // The action row is emitted for both branches and receives the navigation controller,
            // context, coroutine scope, showEula and the country.
            EulaScreen.Actions(navController, context, scope, showEula, country, composer, 0)
            // The first endNode closes the column and the second closes the box; dropping or
            // reordering either would unbalance the node tree.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
