package alerts

import android.content.Context
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress

/**
 * The alternate location home's default address formatter (SelriRelHomeEvent's no-argument
 * form), like its other default callbacks a no-op: it formats nothing and gives an empty text.
 * [kind] is the branch number that the callers pass.
 */
class AlertRepository(@JvmField val kind: Int) : (SelriRelAddress, Context) -> String {
    override fun invoke(address: SelriRelAddress, context: Context): String = ""
}
