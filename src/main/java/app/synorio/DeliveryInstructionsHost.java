/*
 * Holds every argument of SysaTorScreenKt2.SysaTorRoute, from the nav controller and view model to
 * the tracking number, date, time, submit callback, back stack entry and the two booleans. It
 * replays that call with a fresh Composer on each invocation. Unlike the flag-free wrappers in
 * this package, it keeps the int given at construction and merges it into the changed flags it
 * forwards.
 */
package app.synorio;

import sysator.SysaTorViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for SysaTorRoute that keeps every captured route argument and flag.
 */
public final class DeliveryInstructionsHost implements Function2 {

  public final NavController navController;

  public final SysaTorViewModel viewModel;

  public final ShipmentDeliveryInstructions instructions;

  public final String trackingNumber;

  public final String date;

  public final String time;

  public final Function3 onSubmit;

  public final boolean isEnabled;

  public final NavBackStackEntry backStackEntry;

  public final boolean isFromMoreOptions;

  /**
   * Changed flags supplied by the creator; they are read only in invoke, where the low bit is
   * forced on.
   */
  public final int flags;

  public DeliveryInstructionsHost(NavController navController, SysaTorViewModel viewModel, ShipmentDeliveryInstructions instructions,
                                  String trackingNumber, String date, String time, Function3 onSubmit,
                                  boolean isEnabled, NavBackStackEntry backStackEntry, boolean isFromMoreOptions,
                                  int i) {
    this.navController = navController;
    this.viewModel = viewModel;
    this.instructions = instructions;
    this.trackingNumber = trackingNumber;
    this.date = date;
    this.time = time;
    this.onSubmit = onSubmit;
    this.isEnabled = isEnabled;
    this.backStackEntry = backStackEntry;
    this.isFromMoreOptions = isFromMoreOptions;
    this.flags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // ORing in 1 keeps the caller's other bits: flags 4 becomes 5 and flags 5 stays 5, and the
    // result then goes through updateChangedFlags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    // The stored controller is typed NavController but SysaTorRoute takes a NavHostController, so
    // any other runtime type here throws ClassCastException.
    SysaTorScreenKt2.SysaTorRoute((androidx.navigation.NavHostController) navController, viewModel, instructions, trackingNumber,
        date, time, onSubmit, isEnabled, backStackEntry, isFromMoreOptions, composer, changed);
    return Unit.INSTANCE;
  }
}
