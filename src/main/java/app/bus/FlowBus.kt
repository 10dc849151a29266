/*
 * Routes events by their runtime class: collect lazily creates one shared flow per class and
 * suspends while collecting it, and post emits on the main thread into whichever flow already
 * exists, so the map is only touched on Main.
 */
package app.bus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow

fun flowOf(clazz: Class<Any>): Flow<Any> = channelFlow {
    // Every event the bus delivers is forwarded into this flow's channel until collection is
    // cancelled.
    FlowBus.collect(clazz, ::send)
}

object FlowBus {

    val flows = LinkedHashMap<Class<*>, MutableSharedFlow<Any>>()

    suspend fun collect(clazz: Class<Any>, action: suspend (Any) -> Unit) = withContext(Dispatchers.Main) {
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

fun post(event: Any) {
    val clazz = event::class.java
    GlobalScope.launch(Dispatchers.Main) {
        // If no collector has registered a flow for this class, the event is dropped.
        FlowBus.flows[clazz]?.emit(event)
    }
}
