package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * LocalViewModelStoreOwner.current and viewModel(modelClass, owner, factory, extras) in their
 * compiled form, for Kotlin callers that hold an explicit Composer: the arguments, then the
 * composer. The view model takes no key (the default, mask bit 2).
 */
public final class ViewModelCompiled {
    private ViewModelCompiled() {
    }

    public static ViewModelStoreOwner currentOwner(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    public static <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 4);
    }
}
