/*
 * Calls onRelease on every Releasable stored in each view's ReleaseTag, walking the base view and
 * all its descendants.
 */
package viewrelease

import android.view.View
import androidx.core.view.allViews

object ViewReleaseUtils {
    fun releaseViews(base: View) {
        val tree = base.allViews

        tree.forEach { child ->
            val view = getReleaseTag(child)
            // Iterates the releasables in reverse list order.
            for (i in view.releasables.indices.reversed()) {
                view.releasables[i].onRelease()
            }
        }
    }

    /**
     * Attaches a new empty tag to any view that lacks one, so each visited view ends up tagged.
     */
    internal fun getReleaseTag(view: View): ReleaseTag {
        val tag = view.getTag(R.id.releasables) as ReleaseTag?
        if (tag != null) return tag
        return ReleaseTag().also { view.setTag(R.id.releasables, it) }
    }
}
