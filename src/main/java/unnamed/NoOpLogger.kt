package unnamed

/**
 * No logger, do nothing
 */
class NoOpLogger : AbstractLogger(LogLevel.NONE) {
    /**
     * Drops every message at every level, so nothing is ever written.
     */
    override fun writeLog(level: LogLevel, msg: String) {

    }

}
