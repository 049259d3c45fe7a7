/*
 * Creates a new, empty Koin ParametersHolder each time create is called.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder

object DefaultConfigFactory {

    /**
     * 建立一個新的 ParametersHolder 實例，內容為空。
     */
    fun create(): ParametersHolder {
        return ParametersHolder()
    }
}
