/*
 * Shows one scene card: a title, the scene text clipped to two lines, a lock or status badge, and
 * a background image chosen by a layout attribute and the expanded state. bind fills the card from
 * a Scenario and a status value, then after layout measures the text to decide whether the expand
 * arrow appears. Tapping the arrow toggles between two lines and no line limit, swaps the
 * background image and reports the new state to the registered listener; collapse resets the card
 * without reporting.
 */
package com.prirazo.john.ui.chat.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.prirazo.john.R.styleable
import com.prirazo.john.bean.Scenario
import com.prirazo.john.databinding.LayoutItemSceneBinding
import app.chat2.getSceneStatus
import com.soleman.boylove.R

class SceneItemLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  private val binding = LayoutItemSceneBinding.inflate(LayoutInflater.from(context), this,
      true)
  /**
   * Read once from the first styled attribute, default 0; values 1 to 3 pick the scene2 to scene4
   * images and any other value picks scene1.
   */
  private val backgroundType: Int
  /**
   * Decides whether getBackgroundImage returns the large or the small drawable.
   */
  private var expand: Boolean = false
  private lateinit var item: Scenario

  /** The scenario this card was bound to, or null before bind. */
  val scenario: Scenario? get() = if (::item.isInitialized) item else null
  var onExpandChangeListener: ((Boolean) -> Unit)? = null


  @JvmName("updateOnExpandChangeListener")
  fun setOnExpandChangeListener(listener: (Boolean) -> Unit) {
    onExpandChangeListener = listener
  }

  init {
    val a = context.obtainStyledAttributes(attrs, styleable.SceneItemLayout, 0, 0)
    backgroundType = a.getInt(0, 0)
    a.recycle()
    binding.backgroundImage.setImageResource(getBackgroundImage())
    binding.arrow.setOnClickListener {
      val sceneText = binding.scene
      // Two lines marks the collapsed state, because both collapse paths set maxLines back to 2.
      if (sceneText.maxLines == 2) {
        sceneText.maxLines = Int.MAX_VALUE
        binding.backgroundImage.isSelected = true
        binding.arrow.animate().rotationX(180f).start()
        setExpand(true)
        onExpandChangeListener?.invoke(true)
      } else {
        // Collapsing also resets the scroll view to wrap its content.
        sceneText.maxLines = 2
        val lp = binding.scroll.layoutParams as ConstraintLayout.LayoutParams
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        binding.scroll.layoutParams = lp
        binding.backgroundImage.isSelected = false
        binding.arrow.animate().rotationX(0f).start()
        onExpandChangeListener?.invoke(false)
        setExpand(false)
      }
    }
  }

  /**
   * For example, backgroundType 2 while expanded gives scene3_large, and 0 while collapsed gives
   * scene1_small.
   */
  private fun getBackgroundImage(): Int {
    return when (backgroundType) {
      1 -> if (expand) R.drawable.scene2_large else R.drawable.scene2_small
      2 -> if (expand) R.drawable.scene3_large else R.drawable.scene3_small
      3 -> if (expand) R.drawable.scene4_large else R.drawable.scene4_small
      else -> if (expand) R.drawable.scene1_large else R.drawable.scene1_small
    }
  }

  /**
   * The image depends on expand, so it is reloaded each time the flag changes.
   */
  private fun setExpand(expand: Boolean) {
    this.expand = expand
    binding.backgroundImage.setImageResource(getBackgroundImage())
  }

  fun setShadowVisible(visible: Boolean) {
    binding.shadow.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Matches the collapse branch of the arrow click but never calls the expand listener.
   */
  fun collapse() {
    setExpand(false)
    binding.scene.maxLines = 2
    binding.backgroundImage.isSelected = false
    val lp = binding.scroll.layoutParams as ConstraintLayout.LayoutParams
    lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
    binding.scroll.layoutParams = lp
    binding.arrow.animate()
      .rotationX(0F)
      .start()
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  fun bind(status: Int, item: Scenario) {
    this.item = item
    binding.backgroundImage.setImageResource(getBackgroundImage())
    // An empty scenario falls back to the first message, and surrounding whitespace is trimmed.
    binding.scene.text = (if (item.scenario.isEmpty()) item.firstMessage else item.scenario).trim()
    // The line count needs the measured width, so it waits for the first pre-draw; the listener
    // then removes itself.
    OneShotPreDrawListener.add(binding.scene) {
      updateArrowVisibility(binding.scene)
    }
    // The card counts as selected when the id taken from status equals this scenario's id.
    val isSelected = getSceneStatus(status) == item.id
    // show the shadow on the selected scene
    binding.shadow.visibility = if (isSelected) View.VISIBLE else View.GONE
    binding.title.text = item.relation
    // Selected and unlocked gives the default icon, unlocked but not selected gives the unlock
    // icon, and any locked scene gives the lock icon.
    binding.stateIcon.setImageResource(
      when {
        isSelected && item.isUnlock -> R.drawable.scene_default
        !isSelected && item.isUnlock -> R.drawable.scene_unlock
        else -> R.drawable.scene_lock
      }
    )
    // scene unlock status
    if (!item.isUnlock) {
      // Locked status wins over selection: only a locked card marks stateLayout selected and uses
      // dark text.
      binding.stateLayout.isSelected = true
      binding.stateText.setTextColor(Color.parseColor("#FF363C53"))
      binding.stateText.text = context.getString(R.string.locked)
    } else {
      if (isSelected) {
        binding.stateLayout.isSelected = false
        binding.stateText.setTextColor(Color.WHITE)
        binding.stateText.text = context.getString(R.string.scene_default)
      } else {
        binding.stateLayout.isSelected = false
        binding.stateText.setTextColor(Color.WHITE)
        binding.stateText.text = context.getString(R.string.unlock)
      }
    }
  }

  /**
   * Clicks go to the root layout and the scene text instead of this frame, so the arrow keeps its
   * own toggle listener.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    binding.root.setOnClickListener(listener)
    binding.scene.setOnClickListener(listener)
  }

  private fun updateArrowVisibility(textView: TextView) {
    // Lays out the full text at the view's inner width with its paint and spacing, independent of
    // maxLines.
    val staticL = StaticLayout.Builder.obtain(
      textView.text,
      0,
      textView.text.length,
      textView.paint,
      textView.measuredWidth - textView.paddingLeft - textView.paddingRight
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
      .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
      .build()
    // For example, text that wraps to three lines gives lineCount 3 and shows the arrow; one or
    // two lines hide it.
    binding.arrow.visibility = if (staticL.lineCount > 2) View.VISIBLE else View.GONE
  }
}
