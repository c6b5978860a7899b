/*
 * Turns a package contents option into display text by resolving the option's label resource
 * inside a replace group; changed is not used.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import resources.StringResources as Strings

object PackageContentsOptionLabel : Function3<PackageContentsOption, Composer, Int, String> {
    override fun invoke(option: PackageContentsOption, composer: Composer, changed: Int): String {
        composer.startReplaceGroup(1763066611)
        val id = option.labelRes
        val text = Strings.resolve(composer, id)
        composer.endReplaceGroup()
        return text
    }
}
