/*
 * Replays one of two sections, chosen by kind, using four untyped captured values whose meaning
 * changes with kind. Kind 0 reads them as a DeliveryInstructionsViewModel, a close callback, a
 * coroutine scope and user preferences, and passes them to EnrollmentScreenKt.EnrollmentSection.
 * Any other kind reads them as a LeaveAtState, an Android Context, a Function3 action and a
 * HashSet selection, and passes them to SysaTorScreens.LeaveAtSection.
 */
package app.synorio;

import android.content.Context;

import app.brineren.SysaTorScreens;
import app.caltarix.LeaveAtState;
import app.sysator.DeliveryInstructionsViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.HashSet;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchDialogComposable implements Function2 {

  public final int kind;

  public final Object target;

  public final Object context;

  public final Object onAction;

  public final Object selection;

  /**
   * Caller changed flags shared by both kinds; each branch ORs in 1 before updateChangedFlags, so
   * 6 becomes 7.
   */
  public final int flags;

  /**
   * The constructor takes kind last; a caller that passes values typed for the other kind fails
   * with ClassCastException only when invoke runs.
   */
  public SwitchDialogComposable(Object target, Object context, Object onAction, Object selection, int flags, int kind) {
    this.kind = kind;
    this.target = target;
    this.context = context;
    this.onAction = onAction;
    this.selection = selection;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (kind) {
      case 0:
        DeliveryInstructionsViewModel viewModel = (DeliveryInstructionsViewModel) target;
        Function0 onClose = (Function0) context;
        CoroutineScope scope = (CoroutineScope) onAction;
        UserDataPreference preferences = (UserDataPreference) selection;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        EnrollmentScreenKt.EnrollmentSection(viewModel, onClose, scope, preferences, composer, changed);
        return Unit.INSTANCE;
      default:
        LeaveAtState leaveAtState = (LeaveAtState) target;
        Context context = (Context) this.context;
        Function3 onAction = (Function3) this.onAction;
        HashSet selection = (HashSet) this.selection;
        Composer composer1 = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SysaTorScreens.LeaveAtSection(leaveAtState, context, onAction, selection, composer1, changed1);
        return Unit.INSTANCE;
    }
  }
}
