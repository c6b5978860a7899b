/*
 * Composable body shown inside an animated visibility block. It emits one column layout node and
 * draws each notification in it, numbering the items from one and placing a divider after every
 * item except the last. It does not check the changed flags, so it runs in full on each call. The
 * divider colour follows the dark-theme check, and its thickness comes from a dimension resource.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.tracking.details

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications
import theme.DarkThemeChecker

/**
 * Animated content that lists [notifications] in a column, with a divider
 * between consecutive items.
 */
internal class NotificationListContent(
    private val notifications: ArrayList<Notifications>,
    private val onItemClick: (Int) -> Unit,
    private val onItemDismiss: (Int) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Inlined Column layout node.
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0
        )
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materialize(Modifier)
        val factory = h1.e_2.a_2.b_4
        if (composer.applier == null) {
            F0.g_2.b()
        }
        composer.startReusableNode()
        // A new column node is created on first insertion; later compositions reuse the existing
        // node.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, measurePolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // The key hash is set on insert, or again when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, modifier, h1.e_2.a_2.d_4)
        // The outer replace group wraps the whole loop, so a change in the item count is handled
        // within this group.
        composer.startReplaceGroup(-459111528)
        val items = this.notifications
        items.forEachIndexed { index, notification ->
            NotificationCardKt.NotificationItem(notification, index + 1, onItemClick, onItemDismiss, composer, 0)
            composer.startReplaceGroup(-459100448)
            // With three items, dividers follow items 1 and 2 only; a single item gets none.
            if (index != items.lastIndex) {
                val dividerColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.dividerDark else AppColors.dividerLight
                androidx.compose.material3.m3_2.a(null, resources.DimensionResources.dimension(composer, 2131165397), dividerColor, composer, 0, 1)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()
        // Ends the column node opened above, after all items and dividers have been emitted.
        composer.endNode()
    }

}
