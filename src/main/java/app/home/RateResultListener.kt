/*
 * Launches ClaimRateRewardJob on MineFragment's lifecycle scope when a rating result arrives.
 */
package app.home

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.helper.AppPrefs
import app.util.CoroutineLauncher

class RateResultListener(
    private val mineFragment: MineFragment,
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        val rating = bundle.getInt("rate", -1)
        // A missing "rate" key defaults to -1 and, like zero, ends here.
        if (rating <= 0) return
        val alreadyRated = AppPrefs.getKvStore().getMmkv().decodeBool("hasRateUs", false)
        // ClaimRateRewardJob sets this flag after a successful claim.
        if (alreadyRated) return
        CoroutineLauncher.launch(mineFragment.lifecycleScope) {
            ClaimRateRewardJob(rating, mineFragment).run()
        }
    }
}
