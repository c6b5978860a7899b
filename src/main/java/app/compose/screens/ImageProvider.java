/*
 * Returns Unit.INSTANCE when kind is 0. For any other kind it reads Coil's
 * LocalAsyncImageModelEqualityDelegate composition local and returns
 * AsyncImageModelEqualityDelegate.Default.
 */
package app.compose.screens;

import androidx.compose.runtime.ProvidableCompositionLocal;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageProvider implements Function0 {

    public final int kind;

    public ImageProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default: {
               // The local fetched here does not shape the result; this branch returns the Default
               // delegate.
               ProvidableCompositionLocal key = LocalAsyncImageModelEqualityDelegateKt.getLocalAsyncImageModelEqualityDelegate();
               return AsyncImageModelEqualityDelegate.Default;
            }
        }
    }
}
