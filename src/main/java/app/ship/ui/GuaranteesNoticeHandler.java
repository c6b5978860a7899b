/*
 * Click handler for an AnnotatedString: given a tapped character offset, it navigates to the
 * guarantees and notices destination only when an annotation tagged with key covers that offset.
 */
package app.ship.ui;

import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavController;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuaranteesNoticeHandler implements Function1 {
    public final AnnotatedString repository;

    public final String key;

    public final NavController navController;

    public GuaranteesNoticeHandler(AnnotatedString repository, String key, NavController navController) {
        this.repository = repository;
        this.key = key;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        var lambdaArg = ((Integer) obj).intValue();
        // Querying the range offset..offset finds the annotations that span the tap; if one covers
        // 10 to 25, a tap at 12 navigates, while a tap at 5 finds none and does nothing.
        if (kotlin.collections.CollectionsKt.firstOrNull(repository.getStringAnnotations(key, lambdaArg, lambdaArg)) != null)
            navController.navigate(ShipDestination.GuaranteesAndNotices.INSTANCE);
        return Unit.INSTANCE;
    }
}
