/*
 * Captures a generic type at runtime from an anonymous subclass's superclass declaration and
 * computes it once, lazily, on the first read of type.
 */
package app.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Represents a generic type `T`. Forces clients to create a subclass of this class which enables
 * retrieval of the type information at runtime.
 *
 * For example, to create a type literal for `List<String>`, you can create
 * an empty anonymous subclass:
 *
 * `new TypeReference<List<String>>() {};`
 */
abstract class TypeReference<T> {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads compute the type only once;
     * javaClass is the concrete subclass.
     */
    private val lazyType: Lazy<Type> = lazy { resolveType(this, javaClass) }

    val type: Type get() = lazyType.value

    private fun resolveSuperclassType(type: Class<*>): Type {
        val superclass = type.genericSuperclass
        // For object : TypeReference<List<String>>() {}, the generic superclass is
        // TypeReference<List<String>> and argument 0 is List<String>. Only the immediate
        // superclass is examined, so a subclass declared without a type argument, or a subclass of
        // a concrete subclass, sees a plain Class here and fails.
        return if (superclass is Class<*>) {
            throw RuntimeException("Missing type parameter.")
        } else {
            com.squareup.moshi.internal.Util.canonicalize((superclass as ParameterizedType).actualTypeArguments[0])
        }
    }

    companion object {
        private fun resolveType(context: TypeReference<*>, type: Class<*>): Type {
            // Forwards to the private instance method so that the lazy initializer can reach it.
            return context.resolveSuperclassType(type)
        }
    }
}
