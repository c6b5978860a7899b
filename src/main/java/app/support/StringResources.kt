/*
 * Reads strings through the application: get looks one up by id, and format fills one fixed string
 * with the arguments.
 */
package app.support

import app.di.InjectingApplication

class StringResources(
    private val resources: InjectingApplication
) : ResourceStrings {

    override fun format(vararg arguments: Any): String = resources.getString(2131821708, *arguments)

    override fun get(id: Int): String = resources.getString(id)
}
