package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the view binding a screen declares as its type argument, as in
 * `class JobFeatures : BaseActivity<JobFeaturesBinding>()`, through the binding's generated
 * static inflate(LayoutInflater).
 */
object BindingInflater {
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewBinding> inflate(owner: Any, inflater: LayoutInflater): V {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val bindingClass = superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, inflater) as V
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${owner.javaClass.name} names no ViewBinding type")
    }
}
