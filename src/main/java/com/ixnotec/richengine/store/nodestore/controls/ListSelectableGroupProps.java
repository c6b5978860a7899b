package com.ixnotec.richengine.store.nodestore.controls;

/**
 * Adds nothing to ListGroupProps.
 */
public class ListSelectableGroupProps extends ListGroupProps {
    //Empty on purpose.
    //List Selectables doesn't have any extra
}
