/*
 * A collapsible form block for one scenario with three text fields (scenario, first message,
 * relation), a round label and a delete action. The containing code calls bind to fill it from a
 * RoleScen, reads it back through getData, checks it with isInputValid, and learns of deletion
 * through blockActionObserver. The text watchers receive both the binding and the widget itself.
 * setSelectedState keeps the expanded flag, the round button's selection and the content's
 * visibility in step, and index drives both the label and the saved sort order.
 */
package com.prirazo.john.ui.cr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.click.ClickBinder
import com.prirazo.john.base.room.cr.RoleScen
import com.prirazo.john.databinding.WidgetCreateScenarioBinding
import com.soleman.boylove.R
import app.createrole.BlockActionObserver
import app.createrole.ContentLimitWatcher
import app.createrole.ScenarioLimitWatcher
import app.createrole.TitleLimitWatcher
import kotlin.math.max

class CRScenarioWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated lazily but first touched in init, so it is created during construction and attached
     * to this frame.
     */
    private val binding by lazy { WidgetCreateScenarioBinding.inflate(LayoutInflater.from(context), this, false) }
    var blockActionObserver: BlockActionObserver? = null
    var scenario: RoleScen? = null
    var index = 0
    var expanded = true

    init {
        addView(binding.root)
        binding.apply {
            // Runs before bind, so the label first shows round 0 until setTagNumber or bind
            // replaces it.
            tvRound.text = resources.getString(R.string.tag_roud, index.toString())
            etScenario.addTextChangedListener(ScenarioLimitWatcher(binding, this@CRScenarioWidget))
            etFirstMessage.addTextChangedListener(ContentLimitWatcher(binding, this@CRScenarioWidget))
            etRelation.addTextChangedListener(TitleLimitWatcher(binding, this@CRScenarioWidget))
            btnRoundUp.setOnClickListener(ClickBinder.LambdaClickListener { setSelectedState(!expanded) })
            tvDelete.setOnClickListener(ClickBinder.LambdaClickListener { blockActionObserver?.onDelete() })
        }
    }

    fun insertText(text: String) {
        // Only the focused field gets the text, inserted at its cursor; selectionEnd is -1 when
        // there is no selection, and max clamps that to position 0.
        if (binding.etScenario.isFocused) binding.etScenario.text?.insert(max(binding.etScenario.selectionEnd, 0), text)
        if (binding.etFirstMessage.isFocused) binding.etFirstMessage.text?.insert(max(binding.etFirstMessage.selectionEnd, 0), text)
        if (binding.etRelation.isFocused) binding.etRelation.text?.insert(max(binding.etRelation.selectionEnd, 0), text)
    }

    fun isInputValid(): Boolean {
        // Lengths count untrimmed text, so spaces count toward the 50-character scenario minimum;
        // relation may be empty or at least 2 characters long, so a 1-character relation fails.
        return (binding.etScenario.text?.length ?: 0) >= 50
                && (binding.etFirstMessage.text?.length ?: 0) > 0
                && ((binding.etRelation.text?.length ?: 0) >= 2 || (binding.etRelation.text?.length ?: 0) == 0)
    }

    fun setSelectedState(selected: Boolean) {
        this.expanded = selected
        // The button is selected when the block is collapsed, which is the inverse of expanded.
        binding.btnRoundUp.isSelected = !selected
        binding.clContent.visibility = if (selected) View.VISIBLE else View.GONE
    }

    fun setTagNumber(number: Int) {
        index = number
        binding.tvRound.text = resources.getString(R.string.tag_roud, number.toString())
    }

    fun bind(scen: RoleScen, index: Int) {
        this.scenario = scen
        this.index = index
        binding.etScenario.setText(scen.scenario ?: "")
        binding.etFirstMessage.setText(scen.firstMessage ?: "")
        binding.etRelation.setText(scen.relation ?: "")
        setSelectedState(true)
        setTagNumber(index)
    }

    fun getData(): RoleScen {
        val scen = scenario
        val scenario = binding.etScenario.text?.trim()?.toString() ?: ""
        val firstMessage = binding.etFirstMessage.text?.trim()?.toString() ?: ""
        val relation = binding.etRelation.text?.trim()?.toString() ?: ""
        // scenarioId is left at its current (or default) value
        return scen?.copy(relation = relation, scenario = scenario, sort = index - 1, firstMessage = firstMessage)
            ?: RoleScen(relation, scenario, sort = index - 1, firstMessage = firstMessage)
    }
}
