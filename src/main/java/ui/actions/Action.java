/*
 * Single-method callback interface whose run() takes no arguments and returns nothing.
 */
package ui.actions;

public interface Action {
    void run();
}
