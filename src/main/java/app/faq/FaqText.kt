/*
 * Reduces text to lowercase letters (with áéíóúñü), digits and single spaces, then splits out
 * tokens of two or more characters.
 */
package app.faq

fun normalizeText(
    text: String
): String {
    return text
        .lowercase()
        .replace("[^a-z0-9áéíóúñü ]".toRegex(), " ")
        .replace("\\s+".toRegex(), " ")
        .trim()
}

fun tokenize(
    text: String
): List<String> {
    return text
        .split(" ")
        .filter { it.length >= 2 }
}
