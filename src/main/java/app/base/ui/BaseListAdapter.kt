/*
 * RecyclerView adapter base that keeps its own mutable item list and inflates each row's binding
 * by reflection on the subclass's second type argument. On every bind it installs fresh click and
 * long-click listeners that capture the item and its position. Subclasses fill rows in bindItem.
 * The insert, remove and the addItem/addItems/setItems helpers change the items and send the
 * matching notify calls. The optional constructor argument (the owner some subclasses pass) is not
 * kept.
 */
package app.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 适配器基类，通过第二个泛型参数反射创建 ViewBinding。
 */
abstract class BaseListAdapter<DataItem, VB : ViewBinding>(@Suppress("UNUSED_PARAMETER") owner: Any? = null) :
    RecyclerView.Adapter<BaseListAdapter<DataItem, VB>.BindingViewHolder>() {

    inner class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: VB = binding as VB
    }

    /**
     * item 点击回调。
     */
    var itemAction: (((data: Any, position: Int) -> Unit))? = null

    val items: MutableList<DataItem> = ArrayList()

    fun insertItem(index: Int, item: DataItem) {
        // Out-of-range indexes are clamped: with 4 items, -3 becomes 0 and 10 becomes 4, which
        // appends.
        val pos = index.coerceIn(0, items.size)
        items.add(pos, item)
        notifyItemInserted(pos)
    }

    fun insertItems(index: Int, items: List<DataItem>) {
        if (items.isEmpty()) return
        val pos = index.coerceIn(0, this.items.size)
        this.items.addAll(pos, items)
        notifyItemRangeInserted(pos, items.size)
    }

    fun removeItem(item: DataItem) {
        val index = items.indexOf(item)
        if (index >= 0 && index in 0 until items.size) {
            items.removeAt(index)
            notifyItemRemoved(index)
            // Rows after the removed one are rebound because their listeners hold the position
            // from their last bind. Removing index 1 of 5 leaves 4 items and rebinds positions 1
            // to 3.
            notifyItemRangeChanged(index, items.size - index)
        }
    }

    override fun getItemCount(): Int = items.size

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // A position outside the list yields null data, which the click listener then ignores.
        val item = if (position in 0 until items.size) items[position] else null
        binding.root.setOnClickListener(ItemClickListener(item, this, position))
        binding.root.setOnLongClickListener(ItemLongClickListener(item, this, position))
        bindItem(holder, item, binding, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // 通过泛型反射取 VB Class
        val type = javaClass.genericSuperclass as ParameterizedType
        val bindingType = type.actualTypeArguments[1]
        val inflateMethod = (bindingType as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the holder's view to the parent
        // itself.
        val binding = inflateMethod.invoke(null, inflater, parent, false) as ViewBinding
        return BindingViewHolder(binding)
    }

    abstract fun bindItem(holder: BindingViewHolder, item: DataItem?, binding: VB, position: Int)
}

/**
 * 在列表末尾追加数据，或整体替换数据。
 */
fun <T, VB : ViewBinding> BaseListAdapter<T, VB>.addItem(item: T){
    insertItem(items.size, item)
}

fun <T, VB : ViewBinding> BaseListAdapter<T, VB>.addItems(newItem: List<T>){
    insertItems(items.size, newItem)
}

fun <T, VB : ViewBinding> BaseListAdapter<T, VB>.setItems(newDataList: List<T>) {
    // Replaces the whole list and redraws every row, since no per-item change is reported.
    items.clear()
    items.addAll(newDataList)
    notifyDataSetChanged()
}
