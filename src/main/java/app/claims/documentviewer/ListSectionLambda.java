/*
 * Re-runs ClaimDocumentsScreen.showClaimDocuments with the Composer that invoke receives. It
 * passes the items, label, index, view model and action captured at construction. The captured
 * fields are final, so each re-run renders from the same arguments.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import claims.document.ClaimDocumentViewModel;

public final class ListSectionLambda implements Function2 {
   public final List items;
   public final String label;
   public final int index;
   public final ClaimDocumentViewModel viewModel;
   public final Function0 onAction;

   public ListSectionLambda(List items, String label, int index, ClaimDocumentViewModel viewModel, Function0 onAction, int flags) {
      this.items = items;
      this.label = label;
      this.index = index;
      this.viewModel = viewModel;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are built from the constant 1, whose low bit tells the composable to run again
      // rather than skip on unchanged inputs.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ClaimDocumentsScreen.showClaimDocuments(this.items, this.label, this.index, this.viewModel, this.onAction, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
