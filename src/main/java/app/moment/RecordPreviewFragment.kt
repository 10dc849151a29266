/*
 * Shows a read-only list of chat records taken from the fragment arguments under "records", one
 * row per entry. Each record's qaType picks the row layout: 1, a sent message as MomentGenerator
 * sends it, gives a question row, and any other value gives a reply row. Both kinds of row hide
 * the check icon. Their text goes through TextFormatter with a style read from AppPrefs at bind time.
 */
package app.moment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helper.AppPrefs
import app.text.span.TextFormatter
import com.prirazo.john.bean.ChatRec
import com.prirazo.john.databinding.FragmentMomentRecordPreviewBinding
import com.prirazo.john.databinding.LayoutMomentQuestionBinding
import com.prirazo.john.databinding.LayoutMomentReplyBinding

class RecordPreviewFragment : AnimatedFragment<FragmentMomentRecordPreviewBinding>() {

    /**
     * Read once, on first use. If there is no "records" argument, the list is empty and no rows
     * are shown.
     */
    private val records: List<ChatRec?> by lazy {
        arguments?.getParcelableArrayList<ChatRec>("records") ?: emptyList()
    }

    private val adapter = RecordAdapter()

    override fun setupViews() {
        binding.recordList.adapter = adapter
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // A null entry falls back to type 1, which onCreateViewHolder routes to the question
            // layout.
            return records[position]?.qaType ?: 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> QuestionViewHolder(parent)
                else -> ReplyViewHolder(parent)
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Null entries still count in getItemCount and get a row, but no content is set on it.
            val record = records[position] ?: return
            when (holder) {
                is QuestionViewHolder -> {
                    // Preview rows never show the check icon, whatever their type.
                    holder.binding.checkIcon.visibility = View.GONE
                    holder.binding.contentText.text = TextFormatter.format(
                        record.content,
                        AppPrefs.questionStyle,
                        false
                    )
                }
                is ReplyViewHolder -> {
                    holder.binding.checkIcon.visibility = View.GONE
                    holder.binding.contentText.text = TextFormatter.format(
                        record.content,
                        AppPrefs.replyStyle,
                        false
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }
    }

    class QuestionViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutMomentQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
        /**
         * bind wraps the inflated root that the superclass already holds as itemView, which gives
         * typed access to its child views.
         */
        val binding = LayoutMomentQuestionBinding.bind(itemView)
    }

    class ReplyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutMomentReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    ) {
        val binding = LayoutMomentReplyBinding.bind(itemView)
    }
}
