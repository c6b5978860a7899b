/*
 * Adds nothing to SelectProps and exists as a separate named type.
 */
package com.ixnotec.richengine.store.nodestore.controls;

public class ListProps extends SelectProps {
}
