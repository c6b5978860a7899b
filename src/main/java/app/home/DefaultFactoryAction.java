/*
 * A zero-argument factory whose result depends on $r8$classId: a new mutable state starting at
 * false, Unit, or a serializer for the CommunicationPrefWebView destination object.
 */
package app.home;

import app.runtime.SnapshotStateKt;
import app.serialization.ObjectSerializer;
import com.galberio.mobile.android.navigation.destination.LorleLioDestination;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryAction implements Function0 {
    public final int $r8$classId;

    public DefaultFactoryAction(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        if (i == 0) {
            return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE);
        } else if (i != 1) {
            return new ObjectSerializer<>("com.galberio.mobile.android.navigation.destination.LorleLioDestination.CommunicationPrefWebView", LorleLioDestination.CommunicationPrefWebView.INSTANCE, new Annotation[0]);
        } else {
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
