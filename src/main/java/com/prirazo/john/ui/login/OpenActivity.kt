/*
 * Runs the launch screen. It first shows a three-page banner pager that advances on its own, then
 * switches to a login form with email and password fields, agreement links and two rounded views
 * built from the window's decor view. initViews wires all of this and starts a Timer that runs
 * AutoScrollTask every 1.5 seconds. The page callback updates the dot indicators through
 * showSplashPage and wraps the pager from its fourth item back to the first. showBlurredSplash
 * cancels that timer and shows the login panel; it is called directly for a logout intent and by
 * routeByLoginState for a logged-out user.
 */
package com.prirazo.john.ui.login

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.InAppNotifyActivity
import app.login.callbacks.CheckboxToggleHandler
import app.login.callbacks.InputEnableWatcher
import app.login.callbacks.LoginClickHandler
import app.login.callbacks.LoginSuccessCoroutine
import app.login.callbacks.PasswordToggleHandler
import app.login.callbacks.PrivacyPolicySpan
import app.login.callbacks.SplashWorkCoroutine
import app.login.callbacks.SwitchClickHandler
import app.login.callbacks.SyncUserConfigJob
import app.login.callbacks.SystemConfigSyncCoroutine
import app.login.callbacks.UserAgreementSpan
import com.prirazo.john.databinding.ActivityOpenBinding
import com.prirazo.john.databinding.AdapterSplashVpBinding
import com.prirazo.john.ui.MainActivity
import com.soleman.boylove.R
import app.coroutine.launchSafety
import app.click.ViewExt
import app.helper.AppPrefs
import app.helper.RechargeEventHelper
import kotlinx.coroutines.withTimeoutOrNull
import app.image.UserUtil
import app.util.RoundOutlineProvider
import java.util.ArrayList
import java.util.Timer
import app.login.AuthenticationViewModel
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class OpenActivity : InAppNotifyActivity<ActivityOpenBinding>() {

    val viewModel: AuthenticationViewModel by viewModels()

    /**
     * Index last reported by onPageSelected. It is reset to 0 whenever the pager wraps from index
     * 3.
     */
    var currentPage = 0
    /**
     * Holds the three splash images plus a repeat of the first. The pager can slide onto that copy
     * of page 0 and then jump back to the real page 0 without animation.
     */
    private val bannerDrawables = ArrayList<Drawable>()
    /**
     * Created on first use in initViews, after bannerDrawables is filled. It shares that same
     * list, so no change notification is needed.
     */
    private val bannerAdapter by lazy { BannerAdapter(bannerDrawables) }
    /**
     * Null when no auto-scroll is running. Both showBlurredSplash and onDestroy cancel and clear
     * it, so the task stops once the splash is gone.
     */
    private var autoScrollTimer: Timer? = null

    companion object {

        // Opens the main screen or the profile setup for a logged-in user, otherwise shows the login form.
        @JvmStatic
        fun routeByLoginState(activity: OpenActivity) {
            if (UserUtil.isLoggedIn()) {
                val userInfo = AppPrefs.userInfo
                // A null userInfo skips this branch and then fails the name check below. For
                // example, null userInfo leads to UpdateUserActivity, not MainActivity.
                if (userInfo != null &&
                    userInfo.genderPopOnce == 0 &&
                    !UserUtil.isMember()
                ) {
                    activity.startActivity(Intent(activity, UpdateUserActivity::class.java).apply {
                        putExtras(bundleOf())
                    })
                    // Each route finishes this activity, so Back does not return to the launch
                    // screen.
                    activity.finish()
                } else {
                    if (userInfo?.name?.isNotEmpty() == true) {
                        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                            putExtras(bundleOf())
                        })
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity, UpdateUserActivity::class.java).apply {
                            putExtras(bundleOf())
                        })
                        activity.finish()
                    }
                }
            } else {
                activity.showBlurredSplash()
            }
        }

        /**
         * Returns Unit at once for a logged-out user. Otherwise it runs the system config sync and
         * then the user config sync, each cut off after 10000 ms. The first result is dropped, and
         * the value returned is the second step's result, or null if that step timed out.
         */
        @JvmStatic
        suspend fun waitAndCheckLogin(activity: OpenActivity): Any? {
            if (!UserUtil.isLoggedIn()) {
                return Unit
            }
            // A timeout here only ends this step; the user config sync still runs afterwards.
            withTimeoutOrNull(10000L) {
                SystemConfigSyncCoroutine().run()
            }
            return withTimeoutOrNull(10000L) {
                SyncUserConfigJob().run()
            }
        }

        /**
         * Enables submit only when both fields contain a non-whitespace character. For example,
         * "a@b" with a password of three spaces stays disabled.
         */
        @JvmStatic
        fun updateSubmitState(activity: OpenActivity) {
            val email = activity.binding.etEmail.text
            val password = activity.binding.etPassword.text
            activity.setSubmitEnabled(!email.isNullOrBlank() && !password.isNullOrBlank())
        }
    }

    /**
     * The shadow overlay is the inverse of the button: it is visible while the button is disabled
     * and gone once it is enabled.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        binding.btnLogin.isEnabled = enabled
        binding.flShadow.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    fun showBlurredSplash() {
        // The auto-scroll must stop before the splash panel is hidden, or the timer would keep
        // firing for a hidden pager.
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        binding.clSplash.visibility = View.GONE
        binding.clLogin.visibility = View.VISIBLE

        val blurView = binding.blurView
        val window = window
        val decorView = window.decorView as ViewGroup
        val radius = 10f
        // Converts 10 dp to whole pixels using the system display density, rounding half up. For
        // example, at density 2.75 this gives 27.5 + 0.5 = 28.0.
        val bvRadius = (Resources.getSystem().displayMetrics.density * radius + 0.5f).toInt().toFloat()

        if (bvRadius > 0f) {
            blurView.outlineProvider = RoundOutlineProvider(bvRadius)
            blurView.clipToOutline = true
        }

        // The object passed below is chosen by API level: one type from API 31 (S) upward and
        // another, built from the view's context, on older releases.
        val blurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(blurView.context)
        }
        blurView.setupWith(decorView, blurAlgorithm).setBlurRadius(7f)

        // The second view repeats the same setup with the same 10 dp radius and the same value 7f.
        val blurView2 = binding.blurView2
        val window2 = window
        val decorView2 = window2.decorView as ViewGroup
        val radius2 = 10f
        val bvRadius2 = (radius2 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()

        if (bvRadius2 > 0f) {
            blurView2.outlineProvider = RoundOutlineProvider(bvRadius2)
            blurView2.clipToOutline = true
        }

        val blurAlgorithm2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(blurView2.context)
        }
        blurView2.setupWith(decorView2, blurAlgorithm2).setBlurRadius(7f)
    }

    /**
     * Resets all three dots to unchecked, then checks the one for the given page. Any page outside
     * 0..2, such as 3 for the repeated item, leaves every dot unchecked.
     */
    fun showSplashPage(page: Int) {
        binding.dotCheck1.visibility = View.GONE
        binding.dotUncheck1.visibility = View.VISIBLE
        binding.dotCheck2.visibility = View.GONE
        binding.dotUncheck2.visibility = View.VISIBLE
        binding.dotCheck3.visibility = View.GONE
        binding.dotUncheck3.visibility = View.VISIBLE

        when (page) {
            0 -> {
                binding.dotCheck1.visibility = View.VISIBLE
                binding.dotUncheck1.visibility = View.GONE
            }
            1 -> {
                binding.dotCheck2.visibility = View.VISIBLE
                binding.dotUncheck2.visibility = View.GONE
            }
            2 -> {
                binding.dotCheck3.visibility = View.VISIBLE
                binding.dotUncheck3.visibility = View.GONE
            }
        }
    }

    inner class BannerAdapter(private val drawables: List<Drawable>) :
        RecyclerView.Adapter<BannerAdapter.SplashViewHolder>() {

        inner class SplashViewHolder(val binding: AdapterSplashVpBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplashViewHolder {
            val binding = AdapterSplashVpBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SplashViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SplashViewHolder, position: Int) {
            holder.binding.ivBanner.setImageDrawable(drawables[position])
            // Only positions 0 to 2 get text. Position 3, the repeat of the first image, gets an
            // empty title and description.
            holder.binding.tvTitle.text = when (position) {
                0 -> holder.itemView.context.getString(R.string.splash_1)
                1 -> holder.itemView.context.getString(R.string.splash_2)
                2 -> holder.itemView.context.getString(R.string.splash_3)
                else -> ""
            }
            holder.binding.tvDesc.text = when (position) {
                0 -> holder.itemView.context.getString(R.string.splash_desc_1)
                1 -> holder.itemView.context.getString(R.string.splash_desc_2)
                2 -> holder.itemView.context.getString(R.string.splash_desc_3)
                else -> ""
            }
        }

        /**
         * Follows the drawable list. A drawable that fails to load shortens the list and shifts
         * every later image down one position.
         */
        override fun getItemCount(): Int = drawables.size
    }

    override fun onDestroy() {
        autoScrollTimer?.cancel()
        autoScrollTimer = null
        super.onDestroy()
    }

    override fun initViews() {
        // When this activity is not the root of its task, it finishes at once and none of the
        // setup below runs.
        if (!isTaskRoot) {
            finish()
            return
        }
        RechargeEventHelper.init()

        ViewExt.setupView(binding.topLine)
        ViewExt.setupView(binding.topLine2)

        // Starts in splash mode; showBlurredSplash later swaps these two visibilities.
        binding.clSplash.visibility = View.VISIBLE
        binding.clLogin.visibility = View.GONE

        // ViewPager 数据
        getDrawable(R.drawable.splash_1)?.let { bannerDrawables.add(it) }
        getDrawable(R.drawable.splash_2)?.let { bannerDrawables.add(it) }
        getDrawable(R.drawable.splash_3)?.let { bannerDrawables.add(it) }
        getDrawable(R.drawable.splash_1)?.let { bannerDrawables.add(it) }

        // ViewPager 适配器
        binding.viewPager.adapter = bannerAdapter
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            // When the timer moves from 2 to 3, this callback jumps straight to 0 without
            // animation and shows the first dot again. Swiping is allowed only on page 2; pages 0
            // and 1 are locked against user input.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                showSplashPage(currentPage)
                if (currentPage == 3) {
                    binding.viewPager.setCurrentItem(0, false)
                    currentPage = 0
                    showSplashPage(0)
                } else if (currentPage == 2) {
                    binding.viewPager.isUserInputEnabled = true
                } else {
                    binding.viewPager.isUserInputEnabled = false
                }
            }
        })
        // Locks swiping before the first page callback has fired.
        binding.viewPager.isUserInputEnabled = false

        // 自动场景切换
        autoScrollTimer?.cancel()
        // The first run comes after 1500 ms and then every 1500 ms at a fixed rate, on the Timer's
        // own thread rather than the main thread.
        autoScrollTimer = Timer()
        autoScrollTimer?.scheduleAtFixedRate(AutoScrollTask(this), 1500, 1500)

        // 用户协议点击
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.agreement_1))
        builder.append(" ")
        // The start is taken after the space is appended, so the link span covers only the
        // agreement_2 text.
        val spStart = builder.length
        builder.append(getString(R.string.agreement_2))
        builder.setSpan(
            UserAgreementSpan(this),
            spStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val linkColor = resources.getColor(R.color.color_BFBFBF)
        builder.setSpan(
            ForegroundColorSpan(linkColor),
            spStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The spaces and the agreement_3 text between the two links lie outside both spans and
        // stay plain.
        builder.append(" ")
        builder.append(getString(R.string.agreement_3))
        builder.append(" ")
        val psStart = builder.length
        builder.append(getString(R.string.agreement_4))
        builder.setSpan(
            PrivacyPolicySpan(this),
            psStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_BFBFBF)),
            psStart,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Stores an immutable copy of the builder in the view.
        binding.tvPolicy.text = SpannedString(builder)

        //用户条款同意
        binding.ivCheck.setOnClickListener(ViewExt.CustomClickHandler(CheckboxToggleHandler(this, 0)))


        // Both the submit button and the password visibility toggle start disabled until there is
        // input.
        setSubmitEnabled(false)
        binding.ivCheckEyes.isEnabled = false

        binding.btnLogin.setOnClickListener(ViewExt.CustomClickHandler(SwitchClickHandler(this, 0)))

        binding.btnGuest.setOnClickListener(ViewExt.CustomClickHandler(LoginClickHandler(this)))

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputes the submit state on every change to the email field.
                updateSubmitState(this@OpenActivity)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etPassword.addTextChangedListener(InputEnableWatcher(this))

        binding.ivCheckEyes.setOnClickListener(ViewExt.CustomClickHandler(PasswordToggleHandler(this, 0)))

        // Launched in lifecycleScope, so this coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launchSafety {
            LoginSuccessCoroutine(this@OpenActivity).run()
        }

        // On a logout intent, the login form is shown straight away and SplashWorkCoroutine is
        // never launched. The timer started above is cancelled by showBlurredSplash.
        if (intent.getBooleanExtra("logout", false)) {
            showBlurredSplash()
            return
        }
        lifecycleScope.launchSafety {
            SplashWorkCoroutine(this@OpenActivity).run(this)
        }
    }
}
