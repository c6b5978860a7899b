/*
 * Resolves a PackingMaterial to its display text from the string resource the material carries, so
 * it must run inside composition.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial

object PackingMaterialLabel {
    @Composable
    operator fun invoke(material: PackingMaterial): String {
        val label = stringResource(material.labelRes)
        return label
    }
}
