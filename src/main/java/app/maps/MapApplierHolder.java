/*
 * Holds a single MapApplier reference in a final field set once by the constructor.
 */
package app.maps;

import com.google.maps.android.compose.MapApplier;

public final class MapApplierHolder {
    public final MapApplier mapApplier;

    public MapApplierHolder(MapApplier mapApplier) {
        this.mapApplier = mapApplier;
    }
}
