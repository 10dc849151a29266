/*
 * Filters a flow of integer pairs, passing on only pairs whose first value equals the generator's
 * roleId and whose second equals the slot.
 */
package app.moment

import app.util.IntPair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredImageFlow(
    private val source: Flow<IntPair>,
    private val expectedKey: MomentGenerator,
    private val expectedSlot: Int,
) : Flow<IntPair> {
    override suspend fun collect(collector: FlowCollector<IntPair>) {
        source.collect(object : FlowCollector<IntPair> {
            override suspend fun emit(value: IntPair) {
                // Non-matching pairs are dropped without ending collection.
                if (value.first != expectedKey.roleId) return
                if (value.second != expectedSlot) return
                collector.emit(value)
            }
        })
    }
}
