/*
 * Toggles one image's selection when its row is tapped. It flips the selector icon, shows the
 * stroke only while the image is selected, and adds or removes the file name in the activity's
 * selectedNames.
 */
package com.prirazo.john.ui.ci

import android.view.View
import com.prirazo.john.databinding.ItemCiDownloadBinding

class ImageSelectClick(
    private val binding: ItemCiDownloadBinding,
    private val activity: CiDownloadActivity,
    private val fileName: String
) : (View) -> Unit {
    override fun invoke(it: View) {
        val selectors = activity.selectedNames
        binding.selectorIcon.isSelected = !binding.selectorIcon.isSelected
        binding.stroke.visibility =
            if (binding.selectorIcon.isSelected) View.VISIBLE
            else View.GONE
        if (binding.selectorIcon.isSelected) {
            selectors.add(fileName)
        } else {
            selectors.remove(fileName)
        }
    }
}
