/*
 * Produces one of three values on demand, picked by kind. Kind 1 gives a Wire map adapter, kind 2
 * gives the result of ServiceLoaderHelper.loadAll over one ServiceImplA provider, and 0 or any
 * other value gives Unit.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import sequenceutil.SequenceHelper;
import serviceimpl.ServiceImplA;
import services.ServiceLoaderHelper;
import services.ServiceProviderA;
import unnamed.ComposableFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt__SequencesKt;

public final class AdapterFactorySupplier implements Function0 {
    public final int kind;

    public AdapterFactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Builds a new map adapter on every call, with UINT32 keys and
                // ComposableFunctions.valueAdapter for values.
                return ProtoAdapter.Companion.newMapAdapter(ProtoAdapter.UINT32, ComposableFunctions.valueAdapter);
            case 2:
                // Fixed list of service providers; failures surface as ServiceConfigurationError.
                Iterator iterator;
                try {
                    // Only building the provider list is inside the try; an exception thrown later
                    // by loadAll is not wrapped.
                    iterator = Arrays.asList(new ServiceProviderA[]{new ServiceImplA()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // The iterator is wrapped as a sequence and collected into a list before loadAll
                // receives it.
                return ServiceLoaderHelper.loadAll(SequenceHelper.toList(SequencesKt__SequencesKt.asSequence(iterator)));
            default:
                return Unit.INSTANCE;
        }
    }
}
