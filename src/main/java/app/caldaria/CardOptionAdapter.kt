/*
 * Lists keyword cards, one row per CardOption, and each row gets its own nested KeywordAdapter of
 * chips. Every bind builds a fresh chip adapter and fills it from the expanded or collapsed list.
 * It then preselects the suggested keywords and the values stored in options. Finally it wires the
 * add button, chip taps and removals to handlers that share that adapter's selected list. All
 * additions pass through addKeyword, which enforces the card's limit, refreshes the chips, input
 * state and title, and reports the selection through onChanged.
 */
package app.caldaria

import app.base.ui.setItems
import android.text.TextWatcher
import android.view.View
import java.util.WeakHashMap
import app.base.ui.BaseListAdapter
import app.context.AppContext
import app.image.ToastUtil
import app.click.ClickHelper.ClickListenerWrapper
import com.prirazo.john.bean.CardOption
import com.prirazo.john.bean.OptionName
import com.prirazo.john.databinding.ItemCiKeywordBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.soleman.boylove.R
import kotlin.math.max
import kotlin.math.min

class CardOptionAdapter(owner: Any?) :
    BaseListAdapter<CardOption, ItemCiKeywordBinding>(owner) {

    /**
     * Must be assigned before the first bind, because bindItem reads each card's stored selection
     * from it by code.
     */
    lateinit var options: List<CardOption>
    /**
     * Receives the option code and the chip adapter's live selected list itself after every
     * change.
     */
    var onChanged: ((String, MutableList<OptionName>) -> Unit)? = null
    /**
     * When true, each card binds nsfwOnList instead of nsfwOffList.
     */
    var expanded: Boolean = false
    /**
     * Maps an option code to suggested keyword strings; when set, each bind clears that card's
     * selection and reselects the suggestions.
     */
    var suggestions: Map<String, List<String>>? = null

    private val editWatchers = WeakHashMap<View, TextWatcher>()

    override fun bindItem(
        holder: BindingViewHolder,
        item: CardOption?,
        binding: ItemCiKeywordBinding,
        position: Int,
    ) {
        val option = item ?: return
        val code = option.code
        val keywordAdapter = KeywordAdapter()
        // Multi-select options allow up to maxSelected keywords and all others allow exactly one,
        // so isMul 0 gives a limit of 1 whatever maxSelected says.
        val maxCount = if (option.isMul == 1) option.maxSelected else 1
        // The new chip adapter has nothing selected, so the title starts at 0/maxCount until
        // addKeyword refreshes it.
        binding.title.text =
            "${option.nameEn} (${keywordAdapter.selected.size}/$maxCount)"
        binding.mustIcon.visibility = if (option.isRequire == 1) View.VISIBLE else View.GONE

        binding.recyclerView.layoutManager = FlexboxLayoutManager(binding.root.context)
        binding.recyclerView.adapter = keywordAdapter
        keywordAdapter.setItems(if (expanded) option.nsfwOnList else option.nsfwOffList)
        keywordAdapter.countUpdater =
            SelectionCountUpdater(binding, keywordAdapter, maxCount, this, option)

        suggestions?.let { map ->
            val selected = keywordAdapter.selected
            selected.clear()
            keywordAdapter.notifyDataSetChanged()
            val codes = map[code]
            if (codes != null) {
                val baseItems = keywordAdapter.items.filterNotNull().toMutableList()
                // Only this code is matched fuzzily; every other code needs a case-insensitive
                // exact match.
                val applyLevenshtein = code == "type_sexual_positions"
                val suggested = codes.map { suggestion ->
                    baseItems.firstOrNull { item ->
                        if (applyLevenshtein) {
                            // Fuzzy match: accept when the Levenshtein similarity is at least 0.75
                            val a = suggestion
                            val b = item.prompt
                            val maxLen = max(a.length, b.length)
                            if (maxLen != 0) {
                                val diff = Math.abs(a.length - b.length).toDouble()
                                // Edit distance is at least the length difference. When that
                                // difference exceeds a quarter of the longer length, the
                                // similarity must fall below 0.75, so the DP is skipped.
                                if (diff <= maxLen.toDouble() * 0.25) {
                                    val (minStr, maxStr) = if (a.length < b.length) a to b else b to a
                                    // Two rolling rows sized by the shorter string keep memory
                                    // linear, and the swap after each outer step leaves the
                                    // finished row in dp.
                                    var dp = IntArray(minStr.length + 1) { it }
                                    var curr = IntArray(minStr.length + 1)
                                    for (i in 1..maxStr.length) {
                                        curr[0] = i
                                        for (j in 1..minStr.length) {
                                            val cost = if (maxStr[i - 1] == minStr[j - 1]) 0 else 1
                                            curr[j] = min(
                                                dp[j] + 1,
                                                min(curr[j - 1] + 1, dp[j - 1] + cost)
                                            )
                                        }
                                        val temp = dp
                                        dp = curr
                                        curr = temp
                                    }
                                    // For example, colour against color gives distance 1 and
                                    // length 6, so similarity is 1 - 1/6 ≈ 0.83 and it matches.
                                    // Kitten against sitting gives 1 - 3/7 ≈ 0.57 and does not.
                                    val similarity = 1.0 - dp[minStr.length].toDouble() / maxLen.toDouble()
                                    similarity >= 0.75
                                } else {
                                    false
                                }
                            } else {
                                // Two empty strings count as a match.
                                true
                            }
                        } else {
                            suggestion.equals(item.prompt, ignoreCase = true)
                        }
                    } ?: OptionName(suggestion, suggestion).apply { this.selected = true }
                }
                // A suggestion with no matching chip becomes a new user-added entry, and
                // addKeyword refuses any suggestions beyond maxCount with a toast.
                suggested.forEach { entry ->
                    addKeyword(keywordAdapter, maxCount, option, binding, this, entry)
                }
            }
        }

        editWatchers.remove(binding.editText)?.let { binding.editText.removeTextChangedListener(it) }
        val addButtonWatcher = AddButtonWatcher(binding)
        editWatchers[binding.editText] = addButtonWatcher
        binding.editText.addTextChangedListener(addButtonWatcher)
        // Stored values are added after the suggestions, so they only get whatever room the
        // suggestions left under maxCount.
        options.firstOrNull { it.code == code }?.value?.forEach { entry ->
            addKeyword(keywordAdapter, maxCount, option, binding, this, entry)
        }
        binding.addButton.setOnClickListener(
            ClickListenerWrapper(
                AddKeywordClick(binding, keywordAdapter, maxCount, option, binding, this)
            )
        )
        keywordAdapter.itemAction = KeywordToggleHandler(keywordAdapter, binding, maxCount, this, option)
    }

    companion object {
        /**
         * Every addition passes through here, whether from binding, suggestions, typing or chip
         * taps. Once the selection holds maxCount entries it refuses with a toast. Otherwise it
         * appends the entry to selected and refreshes the chips, input state, title and onChanged.
         */
        fun addKeyword(
            keywordAdapter: KeywordAdapter,
            maxCount: Int,
            option: CardOption,
            binding: ItemCiKeywordBinding,
            owner: CardOptionAdapter,
            entry: OptionName,
        ) {
            val selected = keywordAdapter.selected
            if (selected.size >= maxCount) {
                ToastUtil.showText(
                    AppContext.getAppContext().getString(R.string.max_add_keywords, option.nameEn, maxCount)
                )
                return
            }
            selected.add(entry)
            // An entry whose name matches no existing chip (ignoring case) is marked user-added.
            // Only user-added entries are inserted, at position 0, while existing chips are just
            // highlighted in place.
            val isNew = keywordAdapter.items.filterNotNull()
                .find { it.nameEn.equals(entry.nameEn, ignoreCase = true) } == null
            if (isNew) {
                entry.selected = true
            }
            if (entry.selected) {
                keywordAdapter.insertItem(0, entry)
            }
            keywordAdapter.notifyDataSetChanged()
            // With maxCount 2, the second addition disables both the field and the button.
            binding.editText.isEnabled = selected.size < maxCount
            binding.addButton.isEnabled = selected.size < maxCount && binding.editText.text.toString().isNotBlank()
            owner.onChanged?.invoke(option.code, selected)
            binding.title.text = "${option.nameEn} (${selected.size}/$maxCount)"
        }
    }
}
