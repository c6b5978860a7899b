/*
 * Returns Unit for index 0; for any other index it returns the serial descriptor taken from the
 * JsonNullSerializer singleton of kotlinx.serialization.
 */
package app.membership3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonNullSerializer;

public final class DefaultActionLambda implements Function0 {
    public final int switching_field;

    public DefaultActionLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                return JsonNullSerializer.INSTANCE.getDescriptor();
            }
        }
    }
}
