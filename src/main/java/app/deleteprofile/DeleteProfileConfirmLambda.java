/*
 * Acts on the delete-profile confirmation. A tracking coroutine for the view model always starts
 * first, in the caller's scope. The confirmed flag, fixed at construction, then picks the branch.
 * A confirmed call logs an event, launches deletion and sets isEnabled to false. An unconfirmed
 * call sets both isSubmitting and isEnabled to true.
 */
package app.deleteprofile;

import androidx.lifecycle.ViewModelKt;

import app.nav.Logger2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.coroutines2.DeleteProfileLambda;
import app.coroutines2.DeleteProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteProfileConfirmLambda implements Function0 {
   public final CoroutineScope scope;
   public final boolean confirmed;
   public final DeleteProfileViewModel viewModel;

   public DeleteProfileConfirmLambda(CoroutineScope scope, boolean confirmed, DeleteProfileViewModel viewModel) {
      this.scope = scope;
      this.confirmed = confirmed;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      DeleteProfileViewModel viewModel = this.viewModel;
      TrackDeleteProfileViewModelCoroutine trackingCoroutine = new TrackDeleteProfileViewModelCoroutine(viewModel, null);
      // Tracking starts before the branch, so it runs whether or not the user confirmed.
      CoroutineLauncher.launch(this.scope, null, null, trackingCoroutine, 3);
      if (this.confirmed) {
         // Confirmed: log the tap and start the deletion in the view model's scope.
         Logger2.forEvent("Delete My Profile - Delete My Profile Button CTA tapped").send();
         viewModel.getClass();
         CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteProfileLambda(viewModel, null), 3);
         viewModel.isEnabled.setValue(Boolean.FALSE);
      } else if (!this.confirmed) {
         // Both flags turn true here, while the confirmed path leaves isSubmitting unchanged.
         viewModel.isSubmitting.setValue(Boolean.TRUE);
         viewModel.isEnabled.setValue(Boolean.TRUE);
      }

      return Unit.INSTANCE;
   }
}
