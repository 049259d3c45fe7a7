/*
 * Wraps a DependencyContainer and drives its root scope. create() prepares and then creates the
 * root scope through initialize(), and start() then calls closeRootScope on the container, timing
 * the call only when debug logging is on.
 */
package unnamed

import org.koin.core.time.measureDuration

/// 定義 AppBootstrap 初始化邏輯
class AppBootstrap  {
    val core = DependencyContainer();
    fun start(): AppBootstrap {
        if (core.logger.isLevelEnabled(LogLevel.DEBUG)) {
            // measureDuration returns the elapsed milliseconds as a Double, which is then written
            // to the debug log.
            val duration: Double = measureDuration {
                core.closeRootScope()
            }
            core.logger.debug("instances started in $duration ms")
        } else
        core.closeRootScope()
        return this
    }
    fun initialize() {
        core.scopeRegistry.prepareRootScope()
        core.scopeRegistry.createRootScope()
    }
    companion object Factory {
            fun create(): AppBootstrap = AppBootstrap().apply {
                this.initialize()
            }
    }
}
