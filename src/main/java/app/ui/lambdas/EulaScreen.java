package app.ui.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import com.galberio.mobile.android.globalization.model.Country;

import kotlinx.coroutines.CoroutineScope;

/**
 * The parts of the user agreement screen (TermsScreens.kt) in the compiled form that its content
 * lambda (CountryEulaContent) calls: the arguments, then the composer and the change flags.
 */
public final class EulaScreen {
    private EulaScreen() {
    }

    public static void Header(Composer composer, int changed) {
        TermsScreensKt.TermsHeader(composer, changed);
    }

    public static void GroupAIntro(Composer composer, int changed) {
        TermsScreensKt.TermsNotice(composer, changed);
    }

    public static void GroupANotice(Composer composer, int changed) {
        TermsScreensKt.TermsNoticeDetails(composer, changed);
    }

    public static void GroupATerms(Country country, String languageCode, Composer composer, int changed) {
        TermsScreensKt.CountryRow(country, languageCode, composer, changed);
    }

    public static void Terms(boolean showEula, Country country, String languageCode, Composer composer, int changed) {
        TermsScreensKt.TermsWebView(showEula, country, languageCode, composer, changed);
    }

    public static void Actions(NavController navController, Context context, CoroutineScope scope, boolean showEula,
                               Country country, Composer composer, int changed) {
        TermsScreensKt.TermsScreen(navController, context, scope, showEula, country, composer, changed);
    }
}
