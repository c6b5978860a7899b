/*
 * Forwards the directory and result callback, with the fixed fileList, to viewModel.recoverLabels;
 * the second string argument is ignored.
 */
package app.account3

class FileDirectoryCallbackAlt(
    val viewModel: HomeViewModel,
    val fileList: ArrayList<String>
) : Function3<String, String, Function2<String, String, Unit>, Unit> {
    override fun invoke(fileDirectory: String, ignored: String, callback: Function2<String, String, Unit>) {
        viewModel.recoverLabels(fileDirectory, fileList, callback)
    }
}
