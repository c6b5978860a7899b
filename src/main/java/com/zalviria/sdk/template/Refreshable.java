/*
 * Hook that lets content views recompute themselves when the template re-applies its layout.
 */
package com.zalviria.sdk.template;

public interface Refreshable {

    void refresh();

}
