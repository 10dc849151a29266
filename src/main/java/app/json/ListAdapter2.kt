/*
 * Wraps another adapter so that reading a list never fails: a JSON null, or any exception during
 * reading, yields an empty list. ListAdapterFactory supplies this wrapper for un-annotated List
 * types and obtains the delegate from the entries that follow it in moshi.a.
 */
package app.json

import l7.a0_2
import l7.d0_2
import l7.m_2
import l7.r_2
import l7.w_2
import java.lang.reflect.Type

class ListAdapter2(private val elementAdapter: m_2<List<*>>) : m_2<List<*>>() {
    override fun b(reader: r_2): List<*>? {
        if (reader.T() == r_2.b_2.NULL) {
            // X() is used here, whereas the scalar adapters call F() on NULL.
            reader.X()
            return emptyList<Any?>()
        }

        return runCatching {
            elementAdapter.b(reader)
        }.getOrDefault(emptyList<Any?>())
    }

    override fun e(writer: w_2, value: List<*>?) {
        // Writing a null list throws IllegalStateException instead of writing anything.
        val list = value ?: throw IllegalStateException("Wrap JsonAdapter with .nullSafe().")
        elementAdapter.e(writer, list)
    }

    class ListAdapterFactory : m_2.a_2 {
        override fun a(type: Type, annotations: Set<Annotation?>, moshi: a0_2): m_2<*>? {
            // MutableList::class.java is java.util.List, so read-only Kotlin List types match too;
            // returning null leaves annotated or other types to later factories.
            if (annotations.isNotEmpty() || d0_2.c(type) != MutableList::class.java) {
                return null
            }

            val elementType = m7.b_2.a(type)
            val resolvedElementType =
                m7.b_2.f(elementType)

            val moshiModules = moshi.a
            // indexOf relies on equals, which ListAdapterFactory does not override, so only this
            // very instance is found; a factory absent from the list throws.
            val index = moshiModules.indexOf(this)
            if (index == -1) {
                throw IllegalArgumentException("Unable to skip past unknown factory $this")
            }

            // Only later entries are asked, so this factory and any placed before it are never
            // consulted, and the first non-null answer wins.
            for (i in index + 1 until moshiModules.size) {
                val adapter: m_2<*>? =
                    moshiModules[i].a(resolvedElementType, annotations, moshi)
                if (adapter != null) {
                    return ListAdapter2(adapter as m_2<List<*>>)
                }
            }

            // Reached when no later entry produces an adapter.
            throw IllegalArgumentException("No next JsonAdapter for " + m7.b_2.i(resolvedElementType, annotations))
        }
    }

    companion object {
        /**
         * Single shared instance that MoshiFactory inserts, so the identity lookup in the factory
         * succeeds.
         */
        val FACTORY: m_2.a_2 = ListAdapterFactory()
    }
}
