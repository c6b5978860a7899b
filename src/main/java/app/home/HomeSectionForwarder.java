package app.home;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeSectionForwarder implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final List extraItems;
    public final List footerItems;
    public final List items;
    public final MutableState leftState;
    public final int mode;
    public final NavHostController navController;
    public final List otherItems;
    public final MutableState rightState;
    public final String title;
    public final HomeViewModel viewModel;
    public final String label;

    /**
     * mode comes first here and first in the pager call, even though the constructor assigns it
     * near the end. The other arguments keep the same order in both places.
     */
    public HomeSectionForwarder(int mode, List items, List otherItems, String label, NavHostController navController, boolean enabled, HomeViewModel homeViewModel, MutableState leftState, MutableState rightState, String title, List extraItems, List footerItems, int changedFlags) {
        this.items = items;
        this.otherItems = otherItems;
        this.label = label;
        this.navController = navController;
        this.enabled = enabled;
        this.viewModel = homeViewModel;
        this.leftState = leftState;
        this.rightState = rightState;
        this.title = title;
        this.extraItems = extraItems;
        this.footerItems = footerItems;
        this.mode = mode;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The trailing 0 is a separate int argument after the processed flags and is not read from
        // any stored field.
        HomeTutorialKt.TutorialPager(this.mode, this.items, this.otherItems, this.label, this.navController, this.enabled, this.viewModel, this.leftState, this.rightState, this.title, this.extraItems, this.footerItems, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
