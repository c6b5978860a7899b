package address

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.AppConfig
import com.galberio.mobile.android.globalization.model.Country
import eula.util.EulaUrls

/** Where the end-user agreement of a country and language is read. */
object TermsUrlResolver {
    /** The agreement page on the web services' address, which the terms screen shows. */
    fun agreementUrlFor(country: Country?, languageCode: String?): String =
        EulaUrls.getEulaUrlWithBase(country ?: Country(), languageCode ?: AppConfig.localeFor(AppConfig.appLocale).language)

    /** Opens the agreement page in the browser. */
    fun openAgreement(context: Context, country: Country?, languageCode: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(agreementUrlFor(country, languageCode)))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
