/*
 * Generic unit of work with a single run method that returns nothing.
 */
package app.core.event;

public interface Task<T> {
    void run();
}
