/*
 * Turns a package sealing method into display text by resolving its label resource inside a
 * replace group; changed is not used.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import resources.StringResources as Strings

object PackageSealingMethodLabel : Function3<PackageSealingMethod, Composer, Int, String> {
    override fun invoke(method: PackageSealingMethod, composer: Composer, changed: Int): String {
        composer.startReplaceGroup(520796314)
        val id = method.labelRes
        val text = Strings.resolve(composer, id)
        composer.endReplaceGroup()
        return text
    }
}
