package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.runtime.Recomposer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ControlledComposition;

final class RecomposerPatcher {

    private final CardPaymentScreen host;
    private boolean migrated = false;

    public RecomposerPatcher(CardPaymentScreen host) {
        this.host = host;
    }

    /**
     * Hooks the Recomposer's compositions collection so that newly added compositions
     * get their appliers patched.
     */
    @SuppressWarnings("unchecked")
    public void patchView(View view) throws IllegalAccessException, NoSuchFieldException {
        Recomposer recomposer = CardPaymentScreen.getRecomposer(view);
        if (recomposer == null) return;

        Field compsField;
        try {
            // The field name is tried in both known spellings. Failure of the second lookup
            // propagates to the caller as NoSuchFieldException.
            compsField = Recomposer.class.getDeclaredField("knownCompositions");
        } catch (Throwable t) {
            compsField = Recomposer.class.getDeclaredField("_knownCompositions");
        }
        compsField.setAccessible(true);

        ArrayList<?> compositions = (ArrayList<?>) compsField.get(recomposer);
        // An AddressType2 list means this Recomposer was already hooked, and replacing it again
        // would lose the installed listener.
        if (compositions instanceof AddressType2) return; // already patched

        // The swap happens under the Recomposer's own stateLock when that field exists, so
        // compositions cannot be added between the copy and the set.
        Object stateLock = ReflectionUtils.readFieldPathQuiet(recomposer, "stateLock");
        if (stateLock != null) {
            synchronized (stateLock) {
                replaceCollection(recomposer, compsField, compositions);
            }
        } else {
            replaceCollection(recomposer, compsField, compositions);
        }
    }

    private void replaceCollection(Recomposer recomposer, Field field, ArrayList<?> existing) throws IllegalAccessException, NoSuchFieldException {
        AddressType2<Object> observable = new AddressType2<>(new PatchListener());
        // Existing entries are copied before the field is swapped, so none are lost. The listener
        // fires only for entries added afterwards, so the existing ones are patched explicitly
        // below.
        observable.addAll(existing);
        field.set(recomposer, observable);
        patchAllCompositions(existing);
    }

    public static void patchComposition(RecomposerPatcher resolver, ControlledComposition composition) throws IllegalAccessException, NoSuchFieldException {
        Object composer = CardPaymentScreen.getComposer(composition);
        // composition is dereferenced by getComposer before the null check here. Compositions
        // without a composer are skipped.
        if (composition == null || composer == null) return;
        replaceApplier(composition);
    }

    private static void replaceApplier(Object composition) throws IllegalAccessException, NoSuchFieldException {
        Field applierField = composition.getClass().getDeclaredField("applier");
        applierField.setAccessible(true);
        Object applier = applierField.get(composition);
        if (applier == null) return;
        // A wrapper is never wrapped twice, so repeated patching is idempotent per composition.
        if (applier instanceof ApplierWrapper) return; // already patched
        ApplierWrapper wrapper = ApplierWrapper.wrap((Applier) applier);
        // If wrap returns null, the original applier is left in place.
        if (wrapper != null) {
            applierField.set(composition, wrapper);
        }
    }

    private void patchAllCompositions(ArrayList<?> existing) throws IllegalAccessException, NoSuchFieldException {
        for (ControlledComposition composition : (ArrayList<ControlledComposition>) (ArrayList) existing) {
            Object composer = CardPaymentScreen.getComposer(composition);
            if (composition == null || composer == null) continue;
            replaceApplier(composition);
        }
        // This is set only after every existing composition was processed. An exception on any one
        // of them leaves it false.
        migrated = true;
    }

    public boolean isMigrated() {
        return migrated;
    }

    /**
     * Watches for newly-added compositions so we can patch their appliers.
     */
    public final class PatchListener implements AddressType2.ListChangeListener<Object> {

        @Override
        public void onAdded(Object composition) {
            try {
                if (composition instanceof ControlledComposition) {
                    patchComposition(RecomposerPatcher.this, (ControlledComposition) composition);
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onCleared() {
        }
    }

}
