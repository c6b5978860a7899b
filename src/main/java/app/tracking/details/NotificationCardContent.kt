/*
 * Composable column body for the notification card. It emits one column layout node and sets its
 * measure policy, composition locals, key hash and modifier. It then draws either the whole list
 * or the first item alone, depending on list size. The list branch receives the click, dismiss,
 * divider and compact settings; the single-item branch uses only click and dismiss. The body is
 * skipped only when the changed flags and the composer both allow it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.tracking.details

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications

/**
 * Card content that renders the column of notification items: the full list
 * when there is more than one notification, otherwise the single first item.
 */
internal class NotificationCardContent(
    private val notifications: ArrayList<Notifications>,
    private val showDivider: Boolean,
    private val compact: Boolean,
    private val onItemClick: (Int) -> Unit,
    private val onItemDismiss: (Int) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(dcoCol: ColumnScope, comp: Composer, i: Int) {
        // The work is skipped only when the masked flags equal 16 exactly and the composer reports
        // that it is skipping; any other flag value runs the body.
        if ((i and 17) != 16 || !comp.skipping)
        {
            // Inlined Column layout node.
            val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0
            )
            val compositeKeyHash = comp.compositeKeyHashCode.hashCode()
            val localMap = comp.currentCompositionLocalMap
            val modifier = comp.materialize(Modifier)
            val factory = h1.e_2.a_2.b_4
            // Without an applier the node cannot be emitted, so the helper is called before the
            // node is started.
            if (comp.applier == null)
            {
                F0.g_2.b()
            }
            comp.startReusableNode()
            // On first insertion a new column node is created with the factory; on recomposition
            // the existing node is reused.
            if (comp.inserting)
            {
                comp.createNode(factory)
            } else
            {
                comp.useNode()
            }
            F0.P1_2.a(comp, measurePolicy, h1.e_2.a_2.f)
            F0.P1_2.a(comp, localMap, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The key hash is written on insert, and again whenever it differs from the remembered
            // value.
            if (comp.inserting || comp.rememberedValue() != compositeKeyHash)
            {
                androidx.compose.animation.T_2.a(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
            }
            F0.P1_2.a(comp, modifier, h1.e_2.a_2.d_4)
            val items = this.notifications
            var dcoSize = items.size
            // Two or more notifications draw the full list; exactly one draws that item. An empty
            // list reaches first() and throws NoSuchElementException.
            if (dcoSize > 1)
            {
                // Each branch has its own replace-group key, so switching between list and single
                // item replaces the group instead of reusing the wrong slots.
                comp.startReplaceGroup(-2096597806)
                NotificationCardKt.NotificationList(0, comp, items, this.onItemClick, this.onItemDismiss, this.showDivider, this.compact)
                comp.endReplaceGroup()
            } else
            {
                comp.startReplaceGroup(-2096246390)
                NotificationCardKt.NotificationItem(items.first(), 0, this.onItemClick, this.onItemDismiss, comp, 48)
                comp.endReplaceGroup()
            }
            // Closes the column node started above; every path through the body must reach this
            // point.
            comp.endNode()
        } else
        {
            comp.skipToGroupEnd()
        }
    }

}
