/*
 * Climbs from the owner's class through its superclasses, and at the first generic superclass with
 * a ViewBinding class argument calls that class's static inflate with the inflater.
 */
package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding a screen class names as its type argument (Base...<FooBinding>),
 * through the binding's static inflate(LayoutInflater).
 */
object ViewBindingUtil {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // Only Class arguments are checked, so a binding given as a type variable of an
                // intermediate class is passed over and the search goes on upward.
                val bindingClass = superType.actualTypeArguments.filterIsInstance<Class<*>>()
                    .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${owner.javaClass.name} names no ViewBinding type")
    }
}
