/*
 * Fills the role preview screen from one cached role-creation record, and runs on each emission
 * collected by InitDataCoroutine. From the record's fields it sets the status area, cover image,
 * profile fields, tag and photo lists, and up to four scene panels, all through the activity's
 * binding.
 */
package com.prirazo.john.ui.cr

import android.view.View
import app.base.ui.setItems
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
                    clRound.visibility = if (status in listOf(1, 3)) View.VISIBLE else View.GONE
                    // A blank result text falls back to a status string: the generating one for
                    // type 1 and the error one otherwise.
                    tvStatus.text = statusReply.ifBlank {
                        if (status == 1) getString(R.string.cr_generate_tatus) else getString(R.string.cr_error_status)
                    }
                    tvStatus.isSelected = status == 1
                    // Only type 1 uses the generating icon and background; every other type,
                    // including 3, gets the error artwork.
                    ivStatus.setImageResource(if (status == 1) R.drawable.cr_tool else R.drawable.cr_error)
                    ivStatusBg.setImageResource(if (status == 1) R.drawable.cr_generate_bg else R.drawable.cr_error_bg)

                    // All scene panels are hidden first, so panels from an earlier, longer scene
                    // list do not stay visible after rebinding.
                    listOf<ShapeConstraintLayout>(
                        clScenario1, clScenario2, clScenario3, clScenario4
                    ).forEach { layout ->
                        layout.visibility = View.GONE
                    }

                    val imageView = ivAvatar
                    val imageLoader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(avatar)
                        .target(imageView)
                        .build()
                    // The cover loads asynchronously through Coil's shared image loader, so the
                    // image may appear after the rest of the screen.
                    imageLoader.enqueue(request)

                    tvName.setText(nickName)
                    // Role 1 maps to male, 2 to female, and any other value to unknown.
                    tvGender.text = when(gender) {
                        1 -> getString(R.string.male)
                        2 -> getString(R.string.female)
                        else -> getString(R.string.unknown)
                    }
                    tvPublicOn.isSelected = isPublic
                    // Each toggle and its reminder text take opposite selected states, so exactly
                    // one of each pair is highlighted.
                    tvPublicOff.isSelected = !isPublic
                    tvOn.isSelected = nsfw
                    tvOff.isSelected = !nsfw
                    tvType.text = getString(if (category == 2) R.string.real else R.string.fantasy)
                    tvIntroduction.visibility = if (introduction.isNotBlank()) View.VISIBLE else View.GONE
                    tvIntroduction.text = introduction
                    tvCharacter.visibility = if (character.isNotBlank()) View.VISIBLE else View.GONE
                    tvCharacter.visibility = if (character.isNotBlank()) View.VISIBLE else View.GONE
                    tvCharacter.text = character
                    tvDesc.visibility = if (description.isNotBlank()) View.VISIBLE else View.GONE
                    tvDesc.text = description
                    rvKeyword.visibility = if(searchTags.isNotEmpty()) View.VISIBLE else View.GONE
                    tagAdapter.setItems(searchTags)
                    rvPhoto.visibility = if(cardList.isNotEmpty()) View.VISIBLE else View.GONE
                    photoAdapter.setItems(cardList)

                    // Only indices 0 to 3 have panels; with six scenes, the fifth and sixth are
                    // skipped.
                    scenarioList.forEachIndexed { index, bean ->
                        when(index) {
                            0 -> {
                                clScenario1.visibility = View.VISIBLE
                                tvScenario1.text = bean.scenario
                                tvFirstMsg1.text = bean.firstMessage
                                tvRelationship1.text = bean.relation
                            }
                            1 -> {
                                clScenario2.visibility = View.VISIBLE
                                tvScenario2.text = bean.scenario
                                tvFirstMsg2.text = bean.firstMessage
                                tvRelationship2.text = bean.relation
                            }
                            2 -> {
                                clScenario3.visibility = View.VISIBLE
                                tvScenario3.text = bean.scenario
                                tvFirstMsg3.text = bean.firstMessage
                                tvRelationship3.text = bean.relation
                            }
                            3 -> {
                                clScenario4.visibility = View.VISIBLE
                                tvScenario4.text = bean.scenario
                                tvFirstMsg4.text = bean.firstMessage
                                tvRelationship4.text = bean.relation
                            }
                        }
                    }

                    // Without scenes, still show an empty first scene
                    if (scenarioList.isEmpty()) {
                        clScenario1.visibility = View.VISIBLE
                        // The texts are cleared because these views still hold values from any
                        // previous bind.
                        tvRelationship1.text = ""
                        tvScenario1.text = ""
                        tvFirstMsg1.text = ""
                    }
                }
            }
        }
    }

}
