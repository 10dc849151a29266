/*
 * Holds up to four picked screenshot URIs for a RecyclerView. While fewer than four are held, it
 * puts an add tile at position 0. Item count, view type and binding all check canAddScreenshot, so
 * image positions shift by one only while the add tile exists. Clicks on the add tile and on each
 * delete button go to listener objects that are given this adapter.
 */
package app.mine

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.databinding.ItemScreenshotAddBinding
import com.prirazo.john.databinding.ItemScreenshotBinding
import com.prirazo.john.ui.mine.ScreenshotChangeListener
import com.prirazo.john.ui.mine.ScreenshotPickerCallback
import com.soleman.boylove.R

class ScreenshotAdapter(
    val pickerCallback: ScreenshotPickerCallback,
    val changeListener: ScreenshotChangeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val screenshots = ArrayList<Uri>()
    val maxCount = 4

    fun canAddScreenshot() = screenshots.size < maxCount

    fun onScreenshotsChanged() = changeListener.onScreenshotsChanged()

    /**
     * For example, two screenshots give three items; four screenshots give exactly four items and
     * no add tile.
     */
    override fun getItemCount(): Int
     =
        if (canAddScreenshot()) screenshots.size + 1
        else screenshots.size

    /**
     * Layout resource ids serve as view-type keys, and onCreateViewHolder compares against them.
     */
    override fun getItemViewType(position: Int) : Int {
        return if (canAddScreenshot() && position == 0)
            R.layout.item_screenshot_add
         else R.layout.item_screenshot
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == R.layout.item_screenshot_add) {
            holder.itemView.setOnClickListener(
                AddScreenshotClickListener(this)
            )
            return
        }

        // 第一项为添加按钮时，下标减一
        val imageIndex =
            if (canAddScreenshot()) position - 1 else position

        val vh = holder as ScreenshotViewHolder
        val uri = screenshots[imageIndex]
        val imageView = vh.binding.ivScreenshot
        // Coil loads the URI asynchronously into the ImageView through its shared image loader.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        // The delete listener is given the holder and this adapter rather than a fixed index.
        vh.binding.ivDelete.setOnClickListener(
            CardRemoveClickListener(vh, this)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        if (viewType == R.layout.item_screenshot_add) {
            val view = ItemScreenshotAddBinding
                .inflate(inflater, parent, false).root
            return AddScreenshotViewHolder(view)
        }

        val binding = ItemScreenshotBinding
            .inflate(inflater, parent, false)

        return ScreenshotViewHolder(binding)
    }

    // ---------------- ViewHolder ----------------

    inner class ScreenshotViewHolder(
        val binding: ItemScreenshotBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    class AddScreenshotViewHolder(view: View)
        : RecyclerView.ViewHolder(view)
}
