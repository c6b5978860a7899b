package androidx.hilt.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * createHiltViewModelFactory(owner) in its compiled form, for Kotlin callers that hold an explicit
 * Composer (Kotlin cannot reach the library's published-internal composable): the owner, then the
 * composer.
 */
public final class HiltViewModelCompiled {
    private HiltViewModelCompiled() {
    }

    public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
