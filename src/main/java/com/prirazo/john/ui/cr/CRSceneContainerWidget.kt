/*
 * Holds an ordered list of scenario blocks and keeps the widgets list and the container's child
 * views in the same order. Blocks are added one at a time, replaced in bulk from stored items, or
 * removed by their own delete action. After each of these changes, blockChangeObserver is told
 * that the blocks changed; clearScenarios empties both the list and the views without notifying.
 * getData reads every block in display order.
 */
package com.prirazo.john.ui.cr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.prirazo.john.base.room.cr.RoleScen
import com.prirazo.john.databinding.WidgetSceneContainerBinding
import app.createrole.BlockActionObserver
import app.createrole.BlockChangeObserver

class CRSceneContainerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy {
        WidgetSceneContainerBinding.inflate(LayoutInflater.from(context), this, false)
    }
    val widgets = arrayListOf<CRScenarioWidget>()
    var blockChangeObserver: BlockChangeObserver? = null

    init {
        addView(binding.root)
    }

    fun addScenario() {
        widgets.forEach {
            it.setSelectedState(false)
        }
        // Numbers are 1-based, so with two blocks present the new one becomes round 3.
        val number = widgets.size + 1
        createScenarioWidget(RoleScen("", "", sort = number, firstMessage = ""), number).also {
            widgets.add(it)
            binding.container.addView(it)
        }
        blockChangeObserver?.onBlocksChanged()
    }

    fun clearScenarios() {
        widgets.clear()
        binding.container.removeAllViews()
    }

    fun createScenarioWidget(scen: RoleScen, index: Int): CRScenarioWidget {
        return CRScenarioWidget(context).apply {
            bind(scen, index)
            blockActionObserver = object : BlockActionObserver {
                override fun insertText(text: String) {
                    // Text events from a block are forwarded unchanged to the container's
                    // observer.
                    blockChangeObserver?.onText(text)
                }

                override fun onDelete() {
                    // After removal the remaining blocks are renumbered 1..n, so deleting round 2
                    // of three turns round 3 into round 2 and its saved sort into 1.
                    widgets.remove(this@apply)
                    this@CRSceneContainerWidget.binding.container.removeView(this@apply)
                    widgets.forEachIndexed { index, widget ->
                        widget.setTagNumber(index + 1)
                    }
                    blockChangeObserver?.onBlocksChanged()
                }
            }
        }
    }

    fun setScenarios(items: List<RoleScen>) {
        widgets.clear()
        binding.container.removeAllViews()
        items.forEachIndexed { index, scen ->
            createScenarioWidget(scen, index + 1).also {
                widgets.add(it)
                binding.container.addView(it)
            }
        }
        blockChangeObserver?.onBlocksChanged()
    }

    fun getData(): List<RoleScen> {
        return widgets.map {
            it.getData()
        }
    }

    fun getItemSize() = widgets.size
}
