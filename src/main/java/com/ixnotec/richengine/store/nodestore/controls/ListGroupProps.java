package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Adds nothing to ListProps.
 */
public class ListGroupProps extends ListProps {
    //Empty on purpose.
    //Lists don't have any extra.
}
