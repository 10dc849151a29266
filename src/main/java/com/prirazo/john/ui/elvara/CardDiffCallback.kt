/*
 * Supplies the DiffUtil.ItemCallback for MyCard items that RoleCardBinder is constructed with.
 */
package com.prirazo.john.ui.elvara

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.MyCard

class CardDiffCallback : DiffUtil.ItemCallback<MyCard>() {
  override fun areItemsTheSame(oldItem: MyCard, newItem: MyCard): Boolean =
      false

  override fun areContentsTheSame(oldItem: MyCard, newItem: MyCard): Boolean =
      false
}
