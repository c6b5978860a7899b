/*
 * No-op AssetManager callback, the default onFetchCountries in GlobalizationEvent.
 */
package app.globalization

import android.content.res.AssetManager

class AssetManagerCallback : (AssetManager) -> Unit {
    override fun invoke(p1: AssetManager) { }
}
