/*
 * Zero-argument action with two branches fixed by $switch_field: 0 turns a data resource into a
 * successful Resource wrapping a JaldeLinViewModel, and any other value shows a message by calling
 * a three-argument callback.
 */
package app.jaldelin;

import app.address.correction.JaldeLinViewModel;
import app.address.model.JaldeLinResponse;
import app.screen.compose.DataState;

import androidx.compose.material3.SnackbarDuration;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ResourceMapper implements Function0 {
    public final int $switch_field;
    public final Object $it;
    public final Object $resource;

    public ResourceMapper(int i, Object obj, Object obj2) {
        this.$switch_field = i;
        this.$it = obj;
        this.$resource = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                Resource resource = (Resource) this.$it;
                Resource resource2 = (Resource) this.$resource;
                // The view model is built from the first resource's data, then given that same
                // data again as its state and marked SUCCESS.
                JaldeLinViewModel jaldeLinViewModel = new JaldeLinViewModel((JaldeLinResponse) resource.getData());
                JaldeLinResponse jaldeLinResponse2 = (JaldeLinResponse) resource.getData();
                jaldeLinViewModel.setDataState(DataState.SUCCESS);
                jaldeLinViewModel.setState(jaldeLinResponse2);
                // Only the response code comes from the second resource.
                return new Resource.Success(resource2.getResponseCode(), jaldeLinViewModel, null);
            default:
                ((Function3) this.$it).invoke((String) this.$resource, SnackbarDuration.Long, "Message");
                return Unit.INSTANCE;
        }
    }
}
