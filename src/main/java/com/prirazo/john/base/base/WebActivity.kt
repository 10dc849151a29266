/*
 * Shows a web page, either in a Custom Tab or in this activity's own WebView with a title bar and
 * progress bar. openUrl chooses between them: it looks for a service handling the Custom Tabs
 * action and otherwise starts this activity with the title and url as extras. Inside the WebView,
 * every navigation stays in the same view, and back steps through history before closing.
 * File-chooser requests from pages go through two activity-result launchers, with the page's
 * pending callback kept in filePathCallback.
 */
package com.prirazo.john.base.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.ui.ViewBindingActivity
import app.base.ui.WebFileChooserCallback
import app.base.ui.WebFileResultCallback
import app.click.ClickBinder
import app.click.ClickBinder.onClick
import com.prirazo.john.databinding.ActivityWebBinding
import com.soleman.boylove.R

class WebActivity : ViewBindingActivity<ActivityWebBinding>() {

    /**
     * Both launchers are property initializers, so they are registered during construction, before
     * the activity starts, as the Activity Result API requires. This one serves the photo picker
     * on API 33 and above.
     */
    private val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            WebFileChooserCallback(this)
        )
    /**
     * Used below API 33 for an ACTION_GET_CONTENT image request.
     */
    private val fileChooserLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            WebFileResultCallback(this)
        )
    /**
     * Holds the WebView's pending chooser callback from onShowFileChooser; each new request
     * replaces it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onDestroy() {
        super.onDestroy()
        // After the activity's own teardown, the WebView stops any running load and is destroyed.
        binding.webview.apply {
            stopLoading()
            destroy()
        }
    }

    override fun initViews() {
        ClickBinder.setup(binding.back)
        // Back first walks the WebView history and finishes the activity only when there is none.
        // The back icon below goes through the same dispatcher, so both behave alike.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
            } else {
                finish()
            }
        }
        val title = intent.getStringExtra("title")
        binding.title.text = title
        binding.back.onClick { onBackPressedDispatcher.onBackPressed() }
        // A missing url extra loads an empty string.
        val url = intent.getStringExtra("url") ?: ""
        binding.webview.settings.apply {
            setSupportZoom(true)// 支持缩放
            javaScriptEnabled = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            // Pages are always fetched from the network rather than from the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webview.webViewClient = UrlLoadingClient()
        binding.webview.webChromeClient = ProgressChromeClient(binding.progressBar)
        binding.webview.loadUrl(url)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // The page sits between the status bar and the navigation bar.
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            insets
        }
    }

    companion object {

        fun openUrl(
            activity: Activity,
            title: String?,
            url: String,
        ) {
            // Any exception in this block, such as a failed launch, is swallowed and falls through
            // to the in-app WebView. Because runCatching is inline, the return below leaves
            // openUrl itself.
            runCatching {
                val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
                val packageManager = activity.packageManager
                // An empty result means no installed app offers the Custom Tabs service.
                val serviceResolveInfo = packageManager.queryIntentServices(serviceIntent, 0)
                val hasCustomTabsSupport = serviceResolveInfo.isNotEmpty()

                if (hasCustomTabsSupport) {
                    val builder = CustomTabsIntent.Builder().apply {
                        setToolbarColor(activity.resources.getColor(R.color.black))
                        setNavigationBarColor(activity.resources.getColor(R.color.black))
                        setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        setUrlBarHidingEnabled(true)
                    }
                    val intentCustom = builder.build()
                    intentCustom.launchUrl(activity, Uri.parse(url))
                    return
                }
            }
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "title" to title,
                    "url" to url,
                )
            )
            activity.startActivity(intent)
        }
    }

    class UrlLoadingClient : WebViewClient() {
        /**
         * Loads every link in the same WebView and returns true, so navigation never hands off to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    inner class ProgressChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            when {
                newProgress == 0 -> {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = 0// 从0开始
                }

                // Within a load the bar only moves forward: a report of 40 followed by 30 leaves
                // it at 40. Reports outside 0 to 100 change nothing.
                newProgress in 1..99 -> {
                    progressBar.visibility = View.VISIBLE// 重新布局为可见
                    if (newProgress > progressBar.progress) {
                        progressBar.progress = newProgress
                    }
                }

                newProgress == 100 -> {
                    progressBar.progress = 100
                    progressBar.visibility = View.GONE// 进度条消失
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The chooser params, such as accepted types, are never read; every path below asks
            // for images only.
            this@WebActivity.filePathCallback = filePathCallback

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pickImageLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                // From API 29 the content intent is launched without checking
                // READ_EXTERNAL_STORAGE. On older versions it is launched only if that permission
                // is granted; otherwise the permission is requested with code 1 and no chooser
                // opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(
                        this@WebActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val getContentIntent =
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "image/*"
                        }
                    fileChooserLauncher.launch(getContentIntent)
                } else {
                    ActivityCompat.requestPermissions(
                        this@WebActivity,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1
                    )
                    filePathCallback?.onReceiveValue(null)
                    this@WebActivity.filePathCallback = null
                }
            }
            // Returning true tells the WebView that this client has taken over the request instead
            // of the default handling.
            return true
        }
    }
}
