/*
 * Lets DiffUtil pair MomentCard items by cardId and rebind a pair only when the two cards differ
 * by equals.
 */
package com.prirazo.john.ui.elvara

import androidx.recyclerview.widget.DiffUtil
import com.prirazo.john.bean.MomentCard

class  MomentCardDiffCallback: DiffUtil.ItemCallback<MomentCard>() {
         /**
          * 判断两个item是否表示同一个cardId
          */
         override fun areItemsTheSame(oldItem: MomentCard, newItem: MomentCard): Boolean {
             // A card that keeps its cardId but changes other fields counts as a change, not a
             // removal plus an insertion.
             return oldItem.cardId == newItem.cardId
         }
         /**
          * 判断两个item的内容是否完全相同
          */
         override fun areContentsTheSame(oldItem: MomentCard, newItem: MomentCard): Boolean {
             return oldItem == newItem
         }
     }
