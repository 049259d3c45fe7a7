/*
 * Three states of a load: running, succeeded or failed.
 */
package unnamed

enum class LoadStatus {
    RUNNING,
    SUCCESS,
    FAILED
}
