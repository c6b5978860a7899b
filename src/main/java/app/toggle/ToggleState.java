/*
 * Describes a toggle by its enabled state, its visibility and its label.
 */
package app.toggle;

public interface ToggleState {

    boolean isEnabled();
    boolean isVisible();
    String getLabel();

}
