package app.address8;

import F0.U0_2;

import W2.c0_2;

import addressbook.AddressBookViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressBookScreenContent that captures its arguments so the call can
 * be replayed with the same values.
 */
public final class ContextFlagLambda implements Function2 {

    public final boolean flag;

    public final c0_2 navController;

    public final Context context;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * The trailing int is dropped, so every replay passes U0_2.a(1) regardless of what the caller
     * supplied.
     */
    public ContextFlagLambda(boolean z7, c0_2 navController, Context context, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.flag = z7;
        this.navController = navController;
        this.context = context;
        this.viewModel = addressBookViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = U0_2.a(1);
        AddressBookContentsKt.AddressBookScreenContent(this.flag, this.navController, this.context, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
