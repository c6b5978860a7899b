/*
 * Declares a LayoutShadowNode subclass that adds no members of its own.
 */
package insets

import com.facebook.react.uimanager.LayoutShadowNode as x_2

class InsetsViewManager : x_2()
