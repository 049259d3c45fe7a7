/*
 * Log levels with ordinals running from 0 for DEBUG to 3 for NONE.
 */
package unnamed

enum class LogLevel {
    DEBUG, INFO, ERROR, NONE
}
