/*
 * Single-line text input settings that add nothing to the inherited input properties.
 */
package com.ixnotec.richengine.store.nodestore.controls;

public class ShortInputProps extends InputProps {
    public ShortInputProps() {

    }
}
