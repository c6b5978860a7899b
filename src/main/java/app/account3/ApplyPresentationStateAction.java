/*
 * Publishes only the data state of an IMS cookie resource to the view model's dcoState, in a new
 * StartupModelHolder that carries no startup model. ImsCookieSuccessAction, by contrast, also
 * copies the model and stores the cookie.
 */
package app.account3;

import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.util.Resource;

import app.state3.ImsCookieData;

import ims.StartupModelHolder;

import app.account.ResultState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyPresentationStateAction implements Function0 {
    public final Resource<ImsCookieData> $resource;
    public final HomeViewModel this$0;

    public ApplyPresentationStateAction(final Resource<ImsCookieData> $resource, final HomeViewModel this$0) {
        this.$resource = $resource;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke() {
        final DataStateHolder startupModelHolder = new StartupModelHolder(0);
        // A resource without data makes getDataState throw NullPointerException, so dcoState is
        // set only when data is present.
        startupModelHolder.setDataState(((ImsCookieData) this.$resource.getData()).getDataState());
        final HomeViewModel viewModel = this.this$0;
        viewModel.dcoState.setValue(new ResultState<>(startupModelHolder));
        return Unit.INSTANCE;
    }
}
