/*
 * Fills the role preview screen from one cached role-creation record, and runs on each emission
 * collected by InitDataCoroutine. From the record's fields it sets the status area, cover image,
 * profile fields, tag and photo lists, and up to four scene panels, all through the activity's
 * binding.
 */
package com.prirazo.john.ui.cr

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.bravonor.shape.widget.ShapeConstraintLayout
import com.soleman.boylove.R

class RoleCacheBinder(
    private val activity: CRPreviewActivity,
    private val roleCache: CreateRoleCache?
) {

    fun bind() {
        activity.run {
            // Loading is dismissed even when the cache is null, and in that case no other view is
            // changed.
            hideLoading()
            roleCache?.run {
                binding.run {
                    // Types 1 and 3 show the loading layout; type 2, for example, hides it.
                    loadingLayout.visibility = if (type in listOf(1, 3)) View.VISIBLE else View.GONE
                    // A blank result text falls back to a status string: the generating one for
                    // type 1 and the error one otherwise.
                    resTv.text = res.ifBlank {
                        if (type == 1) getString(R.string.cr_generate_tatus) else getString(R.string.cr_error_status)
                    }
                    resTv.isSelected = type == 1
                    // Only type 1 uses the generating icon and background; every other type,
                    // including 3, gets the error artwork.
                    loadingIv.setImageResource(if (type == 1) R.drawable.cr_tool else R.drawable.cr_error)
                    remindLayout.setImageResource(if (type == 1) R.drawable.cr_generate_bg else R.drawable.cr_error_bg)

                    // All scene panels are hidden first, so panels from an earlier, longer scene
                    // list do not stay visible after rebinding.
                    listOf<ShapeConstraintLayout>(
                        sence1Layout, sence2Layout, sence3Layout, sence4Layout
                    ).forEach { layout ->
                        layout.visibility = View.GONE
                    }

                    val imageView = coverIcon
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(coverUrl)
                        .target(imageView)
                        .build()
                    // The cover loads asynchronously through Coil's shared image loader, so the
                    // image may appear after the rest of the screen.
                    imageLoader.enqueue(request)

                    nameEt.setText(roleName)
                    // Role 1 maps to male, 2 to female, and any other value to unknown.
                    sexTv.text = when(role) {
                        1 -> getString(R.string.male)
                        2 -> getString(R.string.female)
                        else -> getString(R.string.unknown)
                    }
                    publicTv.isSelected = open
                    // Each toggle and its reminder text take opposite selected states, so exactly
                    // one of each pair is highlighted.
                    publicRemindTv.isSelected = !open
                    bshTv.isSelected = userOnly
                    bshRemindTv.isSelected = !userOnly
                    realTv.text = getString(if (type1 == 2) R.string.real else R.string.fantasy)
                    desTv.visibility = if (roleIntroduction.isNotBlank()) View.VISIBLE else View.GONE
                    desTv.text = roleIntroduction
                    characterTitleTv.visibility = if (scenesAbstract.isNotBlank()) View.VISIBLE else View.GONE
                    characterTitleTv.visibility = if (scenesAbstract.isNotBlank()) View.VISIBLE else View.GONE
                    characterTitleTv.text = scenesAbstract
                    promptTv.visibility = if (prompt.isNotBlank()) View.VISIBLE else View.GONE
                    promptTv.text = prompt
                    tagRv.visibility = if(tags.isNotEmpty()) View.VISIBLE else View.GONE
                    tagAdapter.value.setItems(tags)
                    photoRv.visibility = if(photos.isNotEmpty()) View.VISIBLE else View.GONE
                    photoAdapter.value.setItems(photos)

                    // Only indices 0 to 3 have panels; with six scenes, the fifth and sixth are
                    // skipped.
                    scenes.forEachIndexed { index, bean ->
                        when(index) {
                            0 -> {
                                sence1Layout.visibility = View.VISIBLE
                                sence1Tv.text = bean.theme
                                dialogueTv.text = bean.dialogue
                                actionTv.text = bean.style
                            }
                            1 -> {
                                sence2Layout.visibility = View.VISIBLE
                                sence2Tv.text = bean.theme
                                dialogueTv1.text = bean.dialogue
                                actionTv1.text = bean.style
                            }
                            2 -> {
                                sence3Layout.visibility = View.VISIBLE
                                sence3Tv.text = bean.theme
                                dialogueTv2.text = bean.dialogue
                                actionTv2.text = bean.style
                            }
                            3 -> {
                                sence4Layout.visibility = View.VISIBLE
                                sence4Tv.text = bean.theme
                                dialogueTv3.text = bean.dialogue
                                actionTv3.text = bean.style
                            }
                        }
                    }

                    // Without scenes, still show an empty first scene
                    if (scenes.isEmpty()) {
                        sence1Layout.visibility = View.VISIBLE
                        // The texts are cleared because these views still hold values from any
                        // previous bind.
                        actionTv.text = ""
                        sence1Tv.text = ""
                        dialogueTv.text = ""
                    }
                }
            }
        }
    }

}
