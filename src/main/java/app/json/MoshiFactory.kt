package app.json

import com.squareup.moshi.Moshi

/**
 * Builds a fresh Moshi on every call, with lenient String and primitive adapters followed by the
 * list factory.
 */
object MoshiFactory {
    fun createMoshi(): Moshi {
        val builder = Moshi.Builder()

        // Int::class.java and the other Kotlin primitives below are the JVM primitive classes such
        // as int and long, so those registrations key on primitive types, while String keys on
        // java.lang.String.
        builder.add(String::class.java, StringAdapter())
        builder.add(Int::class.java, IntegerAdapter())
        builder.add(Long::class.java, LongAdapter())
        builder.add(Float::class.java, FloatAdapter())
        builder.add(Double::class.java, DoubleAdapter())
        builder.add(Boolean::class.java, BooleanAdapter())
        // insert the list factory right after the adapters registered above
        builder.add(ListAdapter2.FACTORY)

        // The list factory must be present here as the shared FACTORY instance, because
        // ListAdapterFactory looks itself up by identity and consults only the entries after it.
        return builder.build()
    }
}
