/*
 * Empty InstanceHolder.Marker implementation; InstanceHolder.ensureInstance lazily creates and
 * stores one.
 */
package singleton

public class InstanceHolderImpl : InstanceHolder.Marker
