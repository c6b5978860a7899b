/*
 * Holds a PresetDependencies as navigator and exposes it as a NavigationCallback.
 */
package app.auth4

import app.nornelin.PresetDependencies

class NavigationHolder(val navigator: PresetDependencies) : NavigationCallback
