/*
 * Declares asynchronous save and discard for settings as futures.
 */
package app.settings6

import com.google.common.util.concurrent.ListenableFuture

interface SettingsCommands {

    fun saveChanges(): ListenableFuture<Void?>?

    fun discardChanges(): ListenableFuture<Void?>?
}
