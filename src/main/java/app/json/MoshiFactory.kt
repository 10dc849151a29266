package app.json

import l7.a0_2

/**
 * Builds a fresh a0_2 on every call, with lenient String and primitive adapters followed by the
 * list factory.
 */
object MoshiFactory {
    fun createMoshi(): a0_2 {
        val builder = a0_2.a_2()

        // Int::class.java and the other Kotlin primitives below are the JVM primitive classes such
        // as int and long, so those registrations key on primitive types, while String keys on
        // java.lang.String.
        builder.a(String::class.java, StringAdapter())
        builder.a(Int::class.java, IntegerAdapter())
        builder.a(Long::class.java, LongAdapter())
        builder.a(Float::class.java, FloatAdapter())
        builder.a(Double::class.java, DoubleAdapter())
        builder.a(Boolean::class.java, BooleanAdapter())
        // insert the list factory right after the adapters registered above
        builder.a.add(builder.b++, ListAdapter2.FACTORY)

        // The list factory must be present here as the shared FACTORY instance, because
        // ListAdapterFactory looks itself up by identity and consults only the entries after it.
        return a0_2(builder)
    }
}
