/*
 * Asks holder to fetch countries from assets. A null holder makes it do nothing.
 */
package app.addressbook2

import android.content.res.AssetManager
import app.globalization.GlobalizationEvent

class AssetLoadAction
    (val holder: GlobalizationEvent?, val assets: AssetManager?) {

    suspend operator fun invoke() {
        holder?.let { it.onFetchCountries(assets!!) }
    }
}
