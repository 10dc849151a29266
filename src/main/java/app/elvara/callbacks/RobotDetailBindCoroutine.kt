/*
 * Fills RobotDetailActivity's views from a cached robot profile. Loading is hidden first. Only a
 * non-null profile then writes the name, avatar, intimacy, gender icon, user name, tags and the
 * follower and card counts into the binding. Tag items are routed to SearchResultClickHandler.
 */
package app.elvara.callbacks

import app.base.ui.setItems
import android.icu.text.DecimalFormat
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.loadImage
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.ui.elvara.RobotDetailActivity
import com.soleman.boylove.R

suspend fun RobotDetailActivity.RobotDetailBindCoroutine(data: CacheProfile?) {
    val cacheProfile = data
    val tagAdapter = tagAdapterLazy
    // This runs before the null check, so a null profile still hides loading and leaves every view
    // as it was.
    hideLoading()

    if (cacheProfile != null) {
        with(binding) {
            val imageUrl = cacheProfile.avatar
            val followers = cacheProfile.collectNum
            l.loadImage(imageUrl)
            D.text = cacheProfile.name

            val intimacyText = getString(R.string.affinity_more, cacheProfile.intimacyValue.toString())
            y.text = intimacyText

            r.loadImage(cacheProfile.avatar)
            F.text = cacheProfile.intimacyValue.toString()
            B.text = cacheProfile.name
            // Selected only when isCollect is exactly 1.
            m.isSelected = cacheProfile.isCollect == 1

            n.visibility = if (cacheProfile.isCp) View.VISIBLE else View.GONE

            val gender = cacheProfile.gender
            // Gender 1 picks the male icon, 2 the female icon, and any other value the unselected
            // icon.
            val genderIconRes = if (gender == 1) {
                R.drawable.sex_male_select
            } else if (gender == 2) {
                R.drawable.sex_female_select
            } else {
                R.drawable.sex_un_select
            }

            val editTextHelper = B.helper
            val drawable = ResourcesCompat.getDrawable(resources, genderIconRes, null)

            // Tint the gender icon when the helper has a tint color set
            val tintColor = editTextHelper.tintColor
            val tintedDrawable = if (tintColor != 0 && drawable != null) {
                DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, tintColor) }
            } else {
                drawable
            }
            editTextHelper.iconDrawable = tintedDrawable

            if (!B.isSelected) {
                editTextHelper.applyIcon(tintedDrawable)
            }
            editTextHelper.refresh()


            // Both views hide for an empty userName, yet z still receives the text "@".
            z.visibility = if (cacheProfile.userName.isNotEmpty()) View.VISIBLE else View.GONE
            u.visibility = if (cacheProfile.userName.isNotEmpty()) View.VISIBLE else View.GONE
            z.text = "@${cacheProfile.userName}"
            // True only for a positive userId.
            val isFollow = cacheProfile.userId > 0
            z.helper.setSelected(isFollow)

            v.visibility = if (cacheProfile.roleTag.isNotEmpty()) View.VISIBLE else View.GONE

            // An empty tagList hides v and skips the adapter setup entirely.
            if (cacheProfile.roleTag.isNotEmpty()) {
                v.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
                v.adapter = tagAdapter.value
                tagAdapter.value.itemAction = { tag, index -> SearchResultClickHandler(this@RobotDetailBindCoroutine)(tag as String, index) }
                // Splitting "a,b" yields two tags, and a value without commas yields one.
                val tagList = cacheProfile.roleTag.split(",")
                tagAdapter.value.setItems(tagList)

            }


            // For example, 999 stays "999", 1500 becomes "1.5K" and 2500000 becomes "2.5M". The
            // pattern keeps at most two decimals and drops trailing zeros.
            val text = if (followers < 1000) {
                "$followers"
            } else if (followers < 1000000) {
                val decimalFormat = DecimalFormat("0.##")
                "${decimalFormat.format(followers.toFloat() / 1000)}K"
            } else {
                val decimalFormat = DecimalFormat("0.##")
                "${decimalFormat.format(followers.toFloat() / 1000000)}M"
            }

            E.text = "${cacheProfile.cardNum}"
            C.text = text

            // Removes any line limit so the whole personality text shows.
            i.maxLines = Int.MAX_VALUE
            i.text = cacheProfile.personality

        }
    }
}
