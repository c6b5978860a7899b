/*
 * Gathers the selected filters from the view model, encodes them as one comma-separated string,
 * stores that string on the previous navigation entry and then navigates back. Data flows from the
 * FilterGroups in the hours state, through a per-group selection step, to a flattening step that
 * keeps each selected FilterType's getTypes() value.
 */
package app.filters;

import androidx.lifecycle.SavedStateHandle;

import app.filter.FilterGroups;
import app.filter.FilterType;
import app.location.LocationViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ApplySelectedFilters implements Function0 {
    public final LocationViewModel state;
    public final NavController navigator;
    public final String suffix;

    public ApplySelectedFilters(LocationViewModel state, NavController navController, String str) {
        this.state = state;
        this.navigator = navController;
        this.suffix = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For each group, only FilterTypes whose isSelected is true are kept, in order; a group
        // with none selected yields an empty list.
        Iterable iterable = (Iterable) this.state.getHoursState().getValue();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Iterable<FilterType> iterable2 = (Iterable) ((FilterGroups) it.next()).getFilterTypes();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : iterable2) {
                if (((FilterType) obj).isSelected()) {
                    arrayList2.add(obj);
                }
            }
            arrayList.add(arrayList2);
        }
        // Each selected FilterType adds its getTypes() value as one element, so group order and
        // in-group order are preserved.
        ArrayList arrayList3 = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Iterable iterable3 = (Iterable) it2.next();
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            Iterator it3 = iterable3.iterator();
            while (it3.hasNext()) {
                arrayList4.add(((FilterType) it3.next()).getTypes());
            }
            CollectionsKt.addAll(arrayList3, arrayList4);
        }
        // If there is no previous entry, or it has no SavedStateHandle, nothing is stored, but the
        // pop below still happens.
        NavBackStackEntry currentBackStackEntry = this.navigator.getPreviousBackStackEntry();
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // Joined with commas and no prefix, postfix or limit, then a comma and suffix are
                // appended: values reading a and b with suffix x give a,b,x, and nothing selected
                // gives ,x.
                savedStateHandle.set("selectedFilters", kotlin.collections.CollectionsKt.joinToString(arrayList3, ",", "", "", -1, "...", null) + "," + this.suffix);
            }
        }
        // Popping only after the write matters, because a pop changes which entry
        // getPreviousBackStackEntry returns.
        this.navigator.popBackStack();
        return Unit.INSTANCE;
    }
}
