/*
 * Produces one of three values on demand, picked by kind: Unit for 0, a Wire map adapter for 1,
 * and for any other value the result of ServiceLoaderHelper.loadAll over a single ServiceImplB
 * provider.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import altserviceimpl.ServiceImplB;
import sequenceutil.SequenceHelper;
import services.ServiceLoaderHelper;
import services.ServiceProviderB;
import unnamed.ComposableFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt__SequencesKt;

public final class ServiceLoaderSupplier implements Function0 {
    public final int kind;

    public ServiceLoaderSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // A new adapter is made on each call, keyed by UINT32 with
                // ComposableFunctions.valueAdapter for values.
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.UINT32, ComposableFunctions.valueAdapter);
            default:
                // Fixed list of service providers; failures surface as ServiceConfigurationError.
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceProviderB[]{new ServiceImplB()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // Failures inside loadAll fall outside the try and reach the caller unwrapped; the
                // iterator is collected into a list first.
                return ServiceLoaderHelper.loadAll(SequenceHelper.toList(SequencesKt__SequencesKt.asSequence(iterator)));
        }
    }
}
