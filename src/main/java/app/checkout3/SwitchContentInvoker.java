/*
 * Composable-content lambda whose index, fixed at construction, picks one of two screens. The four
 * untyped fields are cast differently in each branch. Index 0 renders showPaymentMethodState from
 * a resource state, a callback, a content slot and a Context. Any other index renders
 * showDocumentPager from a list, a string, a pager state and a claim document view model. Both
 * branches unbox the Integer argument and pass flags built from the constant 1.
 */
package app.checkout3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.claims.documentviewer.ClaimDocumentsScreen;
import claims.document.ClaimDocumentViewModel;

public final class SwitchContentInvoker implements Function2 {
    // 0: payment method state, otherwise: claim document pager
    public final int index;
    /**
     * Holds the resource state in branch 0 and a List in any other. A mismatch with the index
     * throws ClassCastException in invoke.
     */
    public final Object viewModelRef;
    public final Object query;
    public final Object pager;
    public final Object dialog;

    /**
     * Parameter names do not match their use. The constructor arguments fill the four fields in
     * order, and the final int becomes the index.
     */
    public SwitchContentInvoker(Object onClick, Object errorImage, Object emptyCardImage, Object cardType, int i, int i2) {
        this.index = i2;
        this.viewModelRef = onClick;
        this.query = errorImage;
        this.pager = emptyCardImage;
        this.dialog = cardType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                ResourceState resourceState = (ResourceState) this.viewModelRef;
                Function0 function0 = (Function0) this.query;
                Function3 emptyCardText = (Function3) this.pager;
                Context errorText = (Context) this.dialog;
                Composer p0 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentScreensKt.showPaymentMethodState(resourceState, function0, emptyCardText, errorText, p0, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                List termsAndConditions = (List) this.viewModelRef;
                String onClick = (String) this.query;
                androidx.compose.foundation.pager.PagerState errorTitle = (androidx.compose.foundation.pager.PagerState) this.pager;
                ClaimDocumentViewModel errorImage = (ClaimDocumentViewModel) this.dialog;
                Composer p02 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClaimDocumentsScreen.showDocumentPager(termsAndConditions, onClick, errorTitle, errorImage, p02, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
