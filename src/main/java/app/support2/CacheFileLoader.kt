/*
 * Either loads a packed tensor file into named weights and prepares a rule file for each registry
 * entry, or submits a still-capture request. The constructor decides the role. With the list
 * constructor, onCacheFile casts source to a list of ModelRegistry.Entry. With the submitter
 * constructor, attach casts source to StillCapture.Submitter, and calling the other method throws
 * ClassCastException. onCacheFile parses the file, renames keys through ModelWeights.keyAliases,
 * wraps them in ModelWeights, and passes the result to a RuleFileHandler for each entry.
 */
package app.support2

import app.core.StillCapture
import app.download.DownloadTask
import app.futures.FutureAdapter
import app.model.ModelFiles
import app.model.ModelRegistry
import app.model.ModelWeights
import app.model.RuleFileHandler
import app.model.Tensor
import app.safety.CrashGuard
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

class CacheFileLoader private constructor(val source: Any) : FutureAdapter.Attacher, DownloadTask.Callback {

    constructor(host: CaptureHost.Settings, submitter: StillCapture.Submitter) : this(submitter as Any)

    constructor(list: ArrayList<*>) : this(list as Any)

    override fun onCacheFile(file: File) {
        val arrayList = source as ArrayList<ModelRegistry.Entry>
        // Layout: 4-byte little-endian header length, a JSON header mapping names to shapes, then the float data
        val hashMap: HashMap<String, Tensor>? = run parse@{
            // When CrashGuard has disabled ModelFiles, the parse is skipped and its result is
            // null, so nothing below runs.
            if (!CrashGuard.isDisabled(ModelFiles::class.java)) {
                try {
                    val stream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    try {
                        dataStream.readFully(bytes)
                    } finally {
                        dataStream.close()
                    }
                    // Fewer than four bytes, or a header length that reaches past the bytes read,
                    // gives null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val array: JSONArray = json.names()
                            val length = array.length()
                            val names = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                names[i] = array.getString(i)
                            }
                            // Tensor data follows the header in sorted-name order, not JSON order:
                            // for header names b then a, a's floats come first.
                            if (length > 1) {
                                Arrays.sort(names)
                            }
                            val weights = HashMap<String, Tensor>()
                            for (name in names) {
                                if (name == null) {
                                    continue
                                }
                                val shapeArray: JSONArray = json.getJSONArray(name)
                                val rank = shapeArray.length()
                                val shape = IntArray(rank)
                                // The element count is the product of the dimensions, so shape [2,
                                // 3] gives 6 floats; an empty shape counts one float.
                                var count = 1
                                for (i in 0 until rank) {
                                    shape[i] = shapeArray.getInt(i)
                                    count *= shape[i]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A tensor running past the bytes read discards the whole map
                                // instead of returning a partial one.
                                if (end > available) {
                                    return@parse null
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // Example: with a 20-byte header the first tensor starts at byte
                                // 24, so a [2, 3] tensor fills bytes 24 to 47 and the next starts
                                // at 48.
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                weights[name] = tensor
                                offset = end
                            }
                            return@parse weights
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // Exceptions are dropped silently and only other Throwables reach
                    // CrashGuard.report; either way the parse yields null.
                    CrashGuard.report(e, ModelFiles::class.java)
                }
            }
            null
        }
        val renamedWeights = if (hashMap == null) {
            null
        } else {
            val hashMap2 = HashMap<String, Tensor>()
            // If the alias table is disabled or throws, every key is kept as it is.
            val aliases = if (!CrashGuard.isDisabled(ModelWeights::class.java)) {
                try {
                    ModelWeights.keyAliases
                } catch (th: Throwable) {
                    CrashGuard.report(th, ModelWeights::class.java)
                    null
                }
            } else {
                null
            }
            var z2 = true
            val iterator = hashMap.entries.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val entry = iterator.next()
                var str: String? = entry.key
                // A key found in the alias map is renamed, and a key mapped to null aborts
                // renaming and drops all the weights. Two keys with the same alias keep whichever
                // one HashMap iteration reaches last.
                if (aliases != null && aliases.containsKey(entry.key)) {
                    str = aliases[entry.key]
                    if (str == null) {
                        z2 = false
                        break
                    }
                }
                hashMap2[str] = entry.value
            }
            if (z2) hashMap2 else null
        }
        // If the ModelWeights constructor throws, there are no weights, and the method returns
        // before touching any entry.
        val weights = if (renamedWeights == null) null else try {
            ModelWeights(renamedWeights)
        } catch (unused: Exception) {
            null
        }
        if (weights == null) return
        // Rule files live in the model directory as name_version_rule, so entry detector at
        // version 2 gives detector_2_rule.
        arrayList.forEach { task ->
            val filename = "${task.name}_${task.version}_rule"
            val bdsKey = task.ruleUri
            val handler = RuleFileHandler(task, weights)
            val inf = File(ModelFiles.modelDirectory(), filename)
            // When the file is missing and a rule URI exists, a DownloadTask gets the handler;
            // otherwise the handler is called directly, even if the file is absent.
            if(bdsKey != null && !inf.exists()) {
                DownloadTask(bdsKey, inf, handler).execute(*emptyArray<String>())
                return@forEach
            }
            handler.onCacheFile(inf)
        }
    }

    /**
     * Wraps the completer in ComposeScreens, submits it, and returns a fixed label string.
     */
    override fun attach(completer: FutureAdapter.Completion): Any {
        (source as StillCapture.Submitter).submit(ComposeScreens(completer))
        return "submitStillCapture"
    }
}
