/*
 * Routes events by their runtime class: collect lazily creates one shared flow per class and
 * suspends while collecting it, and post emits on the main thread into whichever flow already
 * exists, so the map is only touched on Main. The typed flowOf forms (by Class, KClass or type
 * argument, also on FlowBus and as with/on) cast each event to the class asked for.
 */
package app.bus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : Any> flowOf(clazz: Class<T>): Flow<T> = channelFlow {
    // Every event the bus delivers is forwarded into this flow's channel until collection is
    // cancelled.
    FlowBus.collect(clazz as Class<Any>) { send(it as T) }
}

fun <T : Any> flowOf(clazz: KClass<T>): Flow<T> = flowOf(clazz.java)

inline fun <reified T : Any> flowOf(): Flow<T> = flowOf(T::class.java)

fun <T : Any> observeEvent(clazz: Class<T>): Flow<T> = flowOf(clazz)

object FlowBus {

    val flows = LinkedHashMap<Class<*>, MutableSharedFlow<Any>>()

    val instance: FlowBus get() = this

    fun post(event: Any) = app.bus.post(event)

    fun <T : Any> flowOf(clazz: Class<T>): Flow<T> = app.bus.flowOf(clazz)

    fun <T : Any> flowOf(clazz: KClass<T>): Flow<T> = app.bus.flowOf(clazz.java)

    inline fun <reified T : Any> flowOf(): Flow<T> = app.bus.flowOf(T::class.java)

    inline fun <reified T : Any> with(): Flow<T> = app.bus.flowOf(T::class.java)

    inline fun <reified T : Any> on(): Flow<T> = app.bus.flowOf(T::class.java)

    suspend fun collect(clazz: Class<Any>, action: suspend (Any) -> Unit): Nothing = withContext(Dispatchers.Main) {
        val flow = flows.getOrPut(clazz) {
            MutableSharedFlow()
        }
        try {
            flow.collect(action)
        } finally {
            // drop the flow once nobody collects it anymore
            if (flow.subscriptionCount.value == 0)
                flows.remove(clazz)
        }
    }
}

/** Posts the receiver itself: `RefreshEvent.post()`. */
@JvmName("postSelf")
fun Any.post() = post(this)

fun post(event: Any) {
    val clazz = event::class.java
    GlobalScope.launch(Dispatchers.Main) {
        // If no collector has registered a flow for this class, the event is dropped.
        FlowBus.flows[clazz]?.emit(event)
    }
}
