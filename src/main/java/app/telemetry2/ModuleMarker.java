/*
 * Empty final class with no members or behavior.
 */
package app.telemetry2;

public final class ModuleMarker {
}
