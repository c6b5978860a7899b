/*
 * Holds one ActionButtonContent reference, fixed at construction in a final field.
 */
package app.maps;

public final class PresenterHolder {
    public final ActionButtonContent presenter;

    public PresenterHolder(ActionButtonContent presenter) {
        this.presenter = presenter;
    }
}
