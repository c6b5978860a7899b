package logger

/** The logger base that takes no info type; it is [BaseLogger2] under its plain name. */
typealias BaseLogger = BaseLogger2<Any?>
