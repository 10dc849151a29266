/*
 * Wraps another adapter so that reading a list never fails: a JSON null, or any exception during
 * reading, yields an empty list. ListAdapterFactory supplies this wrapper for un-annotated List
 * types and obtains the delegate from the factories that follow it in the Moshi instance.
 */
package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

class ListAdapter2(private val elementAdapter: JsonAdapter<List<*>>) : JsonAdapter<List<*>>() {
    override fun fromJson(reader: JsonReader): List<*>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // X() is used here, whereas the scalar adapters call F() on NULL.
            reader.skipValue()
            return emptyList<Any?>()
        }

        return runCatching {
            elementAdapter.fromJson(reader)
        }.getOrDefault(emptyList<Any?>())
    }

    override fun toJson(writer: JsonWriter, value: List<*>?) {
        // Writing a null list throws IllegalStateException instead of writing anything.
        val list = value ?: throw IllegalStateException("Wrap JsonAdapter with .nullSafe().")
        elementAdapter.toJson(writer, list)
    }

    class ListAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
            // MutableList::class.java is java.util.List, so read-only Kotlin List types match too;
            // returning null leaves annotated or other types to later factories.
            if (annotations.isNotEmpty() || Types.getRawType(type) != MutableList::class.java) {
                return null
            }

            // nextAdapter asks only the entries after this very instance (identity lookup; a
            // factory absent from the list throws), the first non-null answer wins, and it throws
            // when no later entry produces an adapter.
            val adapter: JsonAdapter<List<*>> = moshi.nextAdapter(this, type, annotations)
            return ListAdapter2(adapter)
        }
    }

    companion object {
        /**
         * Single shared instance that MoshiFactory inserts, so the identity lookup in the factory
         * succeeds.
         */
        val FACTORY: JsonAdapter.Factory = ListAdapterFactory()
    }
}
