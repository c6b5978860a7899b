/*
 * Click handler with two behaviours, picked by which constructor built it. One closes a home
 * bottom sheet and the other launches an upgrade-result coroutine for a resource and a TaldaRel
 * view model. Both share coroutineScope and reuse the untyped source and target fields, whose real
 * types depend on the mode.
 */
package app.home;

import com.galberio.mobile.android.util.Resource;

import androidx.compose.material3.SheetState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.quarodex.TaldaRelViewModel;
import taldarel.UpgradeResultLambda;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadResourceAction implements Function0 {

    // selected by the constructor that was used
    public final int mode;

    public final Object source;

    public final CoroutineScope coroutineScope;

    public final Object target;

    public LoadResourceAction(SheetState sheetState, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.mode = 0;
        this.source = homeViewModel;
        this.coroutineScope = coroutineScope;
        this.target = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.source;
                SheetState sheetState = (SheetState) this.target;
                // The dialog flag is cleared synchronously, before the coroutine carrying the
                // sheet state is launched.
                homeViewModel.isShowingDialog.setValue(Boolean.FALSE);
                CoroutineLauncher.launch(this.coroutineScope, null, null, new HomeScreen3$HideSheet(sheetState, null), 3);
                return Unit.INSTANCE;
            // Reached only from the second constructor, which sets mode 1; source then holds the
            // Resource and target holds the view model.
            default:
                Resource resource = (Resource) this.source;
                TaldaRelViewModel taldaRelViewModel = (TaldaRelViewModel) this.target;
                CoroutineLauncher.launch(this.coroutineScope, null, null, new UpgradeResultLambda(resource, taldaRelViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the first constructor: the scope comes first here.
     */
    public LoadResourceAction(CoroutineScope coroutineScope, Resource resource, TaldaRelViewModel taldaRelViewModel) {
        this.mode = 1;
        this.coroutineScope = coroutineScope;
        this.source = resource;
        this.target = taldaRelViewModel;
    }
}
