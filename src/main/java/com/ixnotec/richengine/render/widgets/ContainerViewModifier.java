/*
 * Declares hooks a container view implements to change its size, alignment, spacing and
 * separators.
 */
package com.ixnotec.richengine.render.widgets;

public interface ContainerViewModifier {
    void modifyContainerSize();
    void modifyContainerAlignment();
    void addContainerSeparator();
    void addContainerSeparatorSpace();
    void modifyContainerSpace();

}
