/*
 * Filters messages by severity: debug, info and error all go through log, which forwards to the
 * subclass's writeLog only when the message level is at or above the mutable level.
 */
package unnamed

abstract class AbstractLogger(var level: LogLevel) {
    abstract fun writeLog(logLevel: LogLevel, s: String)

    private fun isLoggable(logLevel: LogLevel): Boolean {
        return level <= logLevel
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    private fun log(logLevel: LogLevel, message: String) {
        if (isLoggable(logLevel)) {
            writeLog(logLevel, message)
        }
    }

    fun error(msg: String) {
        log(LogLevel.ERROR, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun isLevelEnabled(lvl: LogLevel): Boolean {
        return level <= lvl
    }
}
