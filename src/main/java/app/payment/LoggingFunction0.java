/*
 * caseId 0 navigates to the add/edit card screen through a NavController held in a static
 * reference; any other value returns a new mutable state holding a pair of zeros.
 */
package app.payment;

import app.payment.ui.ChangeDeliveryScreens;

import androidx.compose.runtime.SnapshotStateKt;

import java.lang.ref.Reference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class LoggingFunction0 implements Function0 {
  public final int caseId;

  public LoggingFunction0(int i) {
    this.caseId = i;
  }

  @Override
  public final Object invoke() {
    switch (caseId) {
      case 0: {
        Reference activityRef = ActivityRefHolder.activityRef;
        NavController navController = null;
        // Both a missing reference and a cleared referent leave navController null, so navigation
        // is skipped silently.
        if (activityRef != null) {
          navController = (NavController) activityRef.get();
        }
        if (navController != null) {
          ChangeDeliveryScreens.NavigateToAddEditCard(6, navController, "", true);
        }
        return Unit.INSTANCE;
      }
      default: {
        Double d = Double.valueOf(0.0d);
        // Both halves share one boxed 0.0, so the initial pair is (0.0, 0.0).
        return SnapshotStateKt.mutableStateOf(new Pair(d, d), SnapshotStateKt.structuralEqualityPolicy());
      }
    }
  }
}
