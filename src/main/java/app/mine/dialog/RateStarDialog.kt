/*
 * Shows a five-star rating dialog. On submit it posts the score as a fragment result under the key
 * rate and closes. Scores above three first send the user to this package's store listing.
 * setRating keeps the rating field and the selected state of the star views in step.
 */
package app.mine.dialog

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.ui.BaseBindingDialog
import app.context.AppContext
import app.click.ClickBinder.ClickListenerWrapper
import com.prirazo.john.databinding.DialogRateStarBinding

class RateStarDialog : BaseBindingDialog<DialogRateStarBinding>() {
    override fun initViews() {
        binding.ivClose.setOnClickListener(ClickListenerWrapper {
            dismissAllowingStateLoss()
        })
        // Starts at five, so submitting without tapping a star reports 5 and opens the store.
        setRating(5)
        binding.btnSubmit.setOnClickListener(ClickListenerWrapper {
            setFragmentResult("rate", bundleOf("rate" to rating))
            // Only a rating of 4 or 5 opens the store; 1 to 3 only report the result and close.
            if (rating > 3) {
                val packageName = AppContext.getAppContext().packageName
                val googlePlayUri = Uri.parse("market://details?id=$packageName")
                val httpsGooglePlayUrl =
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                // Open the Play Store app first, fall back to the web page
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, googlePlayUri)
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage("com.android.vending")
                    AppContext.getAppContext().startActivity(intent)
                }.onFailure {
                    // If the web fallback also throws, the error is dropped and the dialog still
                    // closes below.
                    runCatching {
                        val intent2 = Intent(Intent.ACTION_VIEW, httpsGooglePlayUrl)
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.getAppContext().startActivity(intent2)
                    }
                }
            }
            dismissAllowingStateLoss()
        })
        listOf(
            binding.ivStar1 to 1,
            binding.ivStar2 to 2,
            binding.ivStar3 to 3,
            binding.ivStar4 to 4,
            binding.ivStar5 to 5
        ).forEach { (imageView, starCount) ->
            imageView.setOnClickListener(ClickListenerWrapper {
                setRating(starCount)
            })
        }
    }

    var rating: Int = 0
    /**
     * Selects every star whose zero-based index is below i. For example, setRating(3) selects
     * stars 1 to 3 and clears 4 and 5.
     */
    @JvmName("updateRating")
    fun setRating(i: Int) {
        rating = i
        listOf(binding.ivStar1, binding.ivStar2, binding.ivStar3, binding.ivStar4, binding.ivStar5)
            .forEachIndexed { index, imageView ->
                imageView.isSelected = (index < i)
            }
    }
}
