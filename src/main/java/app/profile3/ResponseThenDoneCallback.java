/*
 * Callback that first passes the stored enrollments response to onResult and then runs onDone. The
 * response it sends is the one fixed at construction.
 */
package app.profile3;

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResponseThenDoneCallback implements Function0 {
    public final Function1 onResult;

    public final GetEnrollmentsResponse response;

    public final Function0 onDone;

    public ResponseThenDoneCallback(
            Function1 onResult,
            GetEnrollmentsResponse response,
            Function0 onDone
    ) {
        this.onResult = onResult;
        this.response = response;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The result is delivered before onDone runs, and if onResult throws, onDone is skipped.
        this.onResult.invoke(this.response);
        this.onDone.invoke();

        return Unit.INSTANCE;
    }
}
