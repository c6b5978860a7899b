/*
 * One class serves two unrelated Function2 roles, chosen by kind in the constructor. Kind 0 keeps
 * a NavController and a CoroutineScope and re-calls SmsPinScreenKt.bottomActions with a Composer.
 * Kind 1 keeps a grid-cells object and a horizontal arrangement; given a Density and a constraints
 * value, it builds a sizes array and a matching positions array and returns them wrapped in H_2.
 * The source and arrangement fields are untyped slots whose real types depend on kind, so invoke's
 * casts only hold for the constructor that set that kind.
 */
package app.compose.screens;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GridContentLambda implements Function2 {

    /**
     * 0 from the navigation constructor and 1 from the grid one; invoke treats any value other
     * than 0 as the grid case.
     */
    public final int kind;
    public final Object source;
    public final Object arrangement;

    public GridContentLambda(NavController navController, CoroutineScope coroutineScope, int i) {
        this.kind = 0;
        this.source = navController;
        this.arrangement = coroutineScope;
    }

    public GridContentLambda(androidx.compose.foundation.lazy.grid.b_2.a_2 gridCells, androidx.compose.foundation.layout.i_2.e_2 horizontalArrangement) {
        this.kind = 1;
        this.source = gridCells;
        this.arrangement = horizontalArrangement;
    }

    @Override
    public final Object invoke(Object obj, Object inputWrapper2) {
        NavController navController;
        switch (this.kind) {
            case 0:
                navController = (NavController) this.source;
                CoroutineScope coroutineScope = (CoroutineScope) this.arrangement;
                Composer composer = (Composer) obj;
                ((Integer) inputWrapper2).getClass();
                SmsPinScreenKt.bottomActions(navController, coroutineScope, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.grid.b_2.a_2 gridCells = (androidx.compose.foundation.lazy.grid.b_2.a_2) this.source;
                androidx.compose.foundation.layout.i_2.e_2 horizontalArrangement = (androidx.compose.foundation.layout.i_2.e_2) this.arrangement;
                androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) obj;
                C1.b_2 constraints = (C1.b_2) inputWrapper2;
                // When C1.b_2.h of the constraints equals Integer.MAX_VALUE, n0.d_2.a is called
                // with the message that the grid's width must be bound by its parent.
                if (C1.b_2.h(constraints.a) == Integer.MAX_VALUE) {
                    n0.d_2.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxWidth = C1.b_2.h(constraints.a);
                // gridCells.a receives the same h value and density.m0 of
                // horizontalArrangement.a(); the collection it returns becomes the sizes array,
                // whose length sets the length of positions.
                int[] sizes = kotlin.collections.CollectionsKt.toIntArray(gridCells.a(maxWidth, density.m0(horizontalArrangement.a())));
                // A zeroed array of the same length is handed to c with the density, width, sizes
                // and left-to-right direction, and both arrays are then returned together.
                int[] positions = new int[sizes.length];
                horizontalArrangement.c(density, maxWidth, sizes, C1.s_2.Ltr, positions);
                return new androidx.compose.foundation.lazy.grid.H_2(sizes, positions);
        }
    }
}
