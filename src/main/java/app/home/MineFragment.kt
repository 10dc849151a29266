/*
 * Builds the profile screen: setupViews fills the header from the stored user in AppPrefs, shows
 * or hides views by role group, feature flag and payment state, and wires each tappable view to an
 * activity or dialog. A key-change listener on AppPrefs calls refreshUserInfo on the main thread
 * whenever the "loginer" key changes, so the header follows the current user. onResume launches
 * SignInDayJob through launchSafety for as long as the shared dataLoaded flag stays false.
 */
package app.home

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBindingFragment
import app.click.installScaleClick
import app.click.singleClick
import app.context.AppContext
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.helper.TaskCenterHelper
import app.image.KeyChangeListener
import app.image.ToastUtil
import app.image.UserUtil
import app.mine.dialog.DailyDialog
import app.mine.dialog.EditInfoDialog
import app.mine.dialog.RateStarDialog
import app.mine.dialog.ReferralCodeDialog
import app.util.copyToClipboard
import coil.load
import com.prirazo.john.base.base.WebActivity
import com.prirazo.john.databinding.FragmentMineBinding
import com.prirazo.john.ui.chat.DownActivity
import com.prirazo.john.ui.ci.CiTaskActivity
import com.prirazo.john.ui.cr.CrListActivity
import com.prirazo.john.ui.mine.CardActivity
import com.prirazo.john.ui.mine.GemHisActivity
import com.prirazo.john.ui.mine.IssueActivity
import com.prirazo.john.ui.mine.MsgCenterActivity
import com.prirazo.john.ui.mine.MyWalletActivity
import com.prirazo.john.ui.mine.SettingActivity
import com.prirazo.john.ui.mine.SubActivity
import com.prirazo.john.ui.mine.TaskRewardActivity
import com.prirazo.john.ui.mine.period.FirstPeriodActivity
import com.prirazo.john.ui.mine.period.PeriodActivity
import com.prirazo.john.ui.note.RecordListActivity
import com.prirazo.john.ui.remind.NoticeActivity
import com.dornetra.chat_base.data.UserInfoData
import com.soleman.boylove.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MineFragment : BaseBindingFragment<FragmentMineBinding>() {

    companion object {
        @JvmField
        var dataLoaded = false
    }

    override fun setupViews() {
        val binding = getBinding()
        binding.y.installScaleClick()

        // When no user is stored, the whole header block is skipped and the views keep their
        // layout defaults until the listener below delivers a user.
        AppPrefs.userInfo?.let {
            binding.r.text = it.name
            binding.F.text = "User ID:" + it.id
            binding.c.load(it.headImg) {
                placeholder(R.drawable.default_avatar)
                error(R.drawable.default_avatar)
            }
            binding.d.text = it.point.toString()
            binding.B.isVisible = UserUtil.isAnyRoleGroup()
            // Role group B shows "/week"; every other case, including no role group at all, shows
            // "/month".
            binding.E.text = if (UserUtil.isRoleGroupB()) "/week" else "/month"
            binding.u.isVisible = !UserUtil.isAnyRoleGroup()
            binding.k.isVisible = UserUtil.isRoleGroupB()
            binding.j.isVisible = UserUtil.isRoleGroupA()
            // Shown only when all three hold: the feature flag is off, the user has isPay equal to
            // 1 and the config has a non-empty customer service URL. For example, isPay 0 hides it
            // even when the URL is set.
            binding.h.isVisible = UserUtil.isFeatureEnabled().not() &&
                    it.isPay == 1 &&
                    !AppPrefs.appConfig?.customerServiceUrl.isNullOrEmpty()
        }

        // Refresh the header on the main thread whenever the logged-in user changes
        AppPrefs.bindLifecycle(lifecycle, object : KeyChangeListener {
            override fun onKeyChanged(key: String) {
                // Other keys are ignored. The user is read again at callback time, and a null user
                // returns early, leaving the previous header in place.
                if (key == "loginer") {
                    val user = AppPrefs.userInfo ?: return
                    lifecycle.coroutineScope.launchSafety {
                        withContext(Dispatchers.Main) { refreshUserInfo(user) }
                    }
                }
            }
        })

        binding.f.singleClick {
            val code = AppPrefs.userInfo?.id?.toString()
            // A missing user or id copies nothing.
            if (code != null) code.copyToClipboard()
        }

        // These three views appear only while the feature flag is off. D, C and e also get click
        // handlers below, which can fire only while they are visible.
        binding.D.isVisible = UserUtil.isFeatureEnabled().not()
        binding.C.isVisible = UserUtil.isFeatureEnabled().not()
        binding.e.isVisible = UserUtil.isFeatureEnabled().not()

        binding.y.singleClick {
            val intent = Intent(context, SettingActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.n.singleClick {
            val intent = Intent(context, SubActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.C.singleClick {
            val intent = Intent(context, TaskRewardActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.i.singleClick {
            val intent = Intent(context, MyWalletActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.g.singleClick {
            val intent = Intent(context, DownActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.h.singleClick {
            // Builds the address by appending query parameters to the configured URL. For example,
            // user level 2 adds "&user_nickname=demo_app-android_2", and "&user_email=…" is added
            // only when the stored email is non-empty.
            val url = StringBuilder(AppPrefs.appConfig?.customerServiceUrl.toString())
            url.append("&user_nickname=demo_app-android_${UserUtil.getUserLevel()}")
            if (!AppPrefs.userInfo?.email.isNullOrEmpty()) {
                url.append("&user_email=${Uri.encode(AppPrefs.userInfo?.email)}")
            }
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundleOf("url" to url.toString()))
            startActivity(intent)
        }

        binding.A.singleClick {
            DailyDialog().show(parentFragmentManager)
        }

        binding.x.singleClick {
            val intent = Intent(context, IssueActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.o.singleClick {
            val intent = Intent(context, MsgCenterActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.p.singleClick {
            val intent = Intent(context, CardActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.D.singleClick {
            val intent = Intent(context, GemHisActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.m.singleClick {
            // Falls back to an empty string when no share code is loaded, so the dialog always
            // receives a "code" argument.
            val code = TaskCenterHelper.shareCode?.inviteUserCode ?: ""
            ReferralCodeDialog().apply {
                arguments = bundleOf("code" to code)
            }.show(parentFragmentManager)
        }

        binding.v.singleClick {
            // The listener is registered on the same FragmentManager that shows the dialog, with
            // this fragment as its lifecycle owner. It is registered before the dialog opens so
            // the "rate" result is not missed, and each tap replaces the listener already set for
            // that key.
            parentFragmentManager.setFragmentResultListener(
                "rate",
                this,
                RateResultListener(this)
            )
            RateStarDialog().show(parentFragmentManager)
        }

        binding.s.singleClick {
            val intent = Intent(context, RecordListActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.t.singleClick {
            // The key defaults to true, so a user who has no stored value yet is sent to
            // FirstPeriodActivity.
            if (AppPrefs.getKvStore().getMmkv().decodeBool("firstInPeriod", true)) {
                val intent = Intent(context, FirstPeriodActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            } else {
                val intent = Intent(context, PeriodActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
        }

        binding.b.singleClick {
            val intent = Intent(context, CiTaskActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.l.singleClick {
            EditInfoDialog().show(parentFragmentManager)
        }

        binding.e.singleClick {
            // When the config has no contact URL, the tap does nothing.
            AppPrefs.appConfig?.contactUsUrl?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                // The activity is started from the application context, which is not an activity,
                // so FLAG_ACTIVITY_NEW_TASK is required for the start to work.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    AppContext.getAppContext().startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.showText(AppContext.getAppContext().getString(R.string.no_available_browsers))
                }
            }
        }

        binding.q.singleClick {
            val intent = Intent(context, CrListActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }

        binding.w.singleClick {
            val intent = Intent(context, NoticeActivity::class.java)
            intent.putExtras(bundleOf())
            startActivity(intent)
        }
    }

    /**
     * Repeats the header logic of setupViews for the given user. A change to one copy must be made
     * in the other too, or the header would look different after a login change.
     */
    private fun refreshUserInfo(user: UserInfoData) {
        val binding = getBinding()
        binding.r.text = user.name
        binding.F.text = "User ID:" + user.id
        binding.c.load(user.headImg) {
            placeholder(R.drawable.default_avatar)
            error(R.drawable.default_avatar)
        }
        binding.d.text = user.point.toString()
        binding.B.isVisible = UserUtil.isAnyRoleGroup()
        binding.E.text = if (UserUtil.isRoleGroupB()) "/week" else "/month"
        binding.u.isVisible = !UserUtil.isAnyRoleGroup()
        binding.k.isVisible = UserUtil.isRoleGroupB()
        binding.j.isVisible = UserUtil.isRoleGroupA()
        binding.h.isVisible = UserUtil.isFeatureEnabled().not() &&
                user.isPay == 1 &&
                !AppPrefs.appConfig?.customerServiceUrl.isNullOrEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while the shared flag is false. Nothing in this class sets the
        // flag, so the job is launched again on each resume until other code changes it.
        if (!dataLoaded) {
            lifecycleScope.launchSafety { SignInDayJob(this@MineFragment).run() }
        }
    }
}
