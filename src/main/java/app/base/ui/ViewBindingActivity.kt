/*
 * Base activity that inflates a ViewBinding through a reflection-backed factory, makes it the
 * content view, lays a full-window NotifyView over the decor view and sets up a transparent,
 * edge-to-edge status bar. onCreate fixes the order: configureRootView first, since it forces the
 * lazy binding and creates notifyView, then configureWindowInsets on the binding root, then
 * initViews, so subclasses can rely on both being ready there. NotifyView visibility and content
 * follow ResponseHolder events.
 */
package app.base.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.bus.flowOf
import app.coroutine.launchSafety
import app.util.ResponseHolder
import com.prirazo.john.base.widget.NotifyView
import kotlinx.coroutines.flow.collectLatest

/**
 * 使用 ViewBinding 的基础 Activity
 *
 * 特性:
 * - 自动处理 ViewBinding 生命周期
 * - 优化的反射缓存机制
 * - 统一的错误处理
 *
 * @param VB ViewBinding 类型
 */
abstract class ViewBindingActivity<VB : ViewBinding> : ConfigurationAwareActivity() {

    companion object {
        private const val TAG = "ViewBindingBaseActivity"

        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0
    }

    // 通知视图
    var notifyView: NotifyView? = null

    // ViewBinding 实例
    private val viewBinding: VB by lazy {
        // Inflation happens on first access, which is the setContentView call in
        // configureRootView; an IllegalStateException is rethrown unchanged so it is not wrapped
        // twice, and any other failure becomes an IllegalStateException with the cause attached.
        try {
            bindingFactory.inflate2(layoutInflater)
        } catch (e: IllegalStateException) {
            throw e
        } catch (e: Exception) {
            throw IllegalStateException("无法创建 ViewBinding 实例", e)
        }
    }

    /**
     * ViewBinding 创建工厂
     */
    private val bindingFactory: ViewBindingFactory<VB> by lazy { ReflectionViewBindingProvider(javaClass) }

    /**
     * 获取 binding 实例
     */
    fun getBinding(): VB = viewBinding

    @get:JvmName("binding")
    val binding: VB
        get() = viewBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            javaClass.kotlin.simpleName
        }

        super.onCreate(savedInstanceState)

        try {
            // 配置根视图
            configureRootView()

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                javaClass.kotlin.simpleName
            }

            // 设置窗口属性
            try {
                // A failure while styling the window is swallowed so the activity still shows with
                // default system bars; errors from configureRootView or initViews reach the outer
                // catch and are rethrown.
                configureWindowInsets(getBinding().root)
            } catch (e: Exception) {
                // 忽略错误，使用默认样式
            }

            // 调用者实现此接口初始化视图
            initViews()

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                javaClass.kotlin.simpleName
            }
        } catch (e: Exception) {
            javaClass.kotlin.simpleName
            throw e
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理反射缓存
        if (bindingFactory is ReflectionViewBindingProvider<*>) {
            // The caches are reached through the class, not the instance, so they are shared:
            // destroying any binding-backed activity empties them for every activity, and the next
            // inflation fills them again.
            ReflectionViewBindingProvider.methodCache.clear()
            ReflectionViewBindingProvider.classCache.clear()
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            javaClass.kotlin.simpleName
        }
    }

    /**
     * 初始化视图，默认转给 initializeViews
     */
    open fun initViews() {
        initializeViews()
    }

    open fun initializeViews() {}


    /**
     * 配置沉浸式状态栏与窗口 insets
     */
    fun configureWindowInsets(view: View) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // LAYOUT_FULLSCREEN (0x400) or LAYOUT_STABLE (0x100) gives 0x500, and the assignment
        // replaces every other visibility flag, so content draws behind the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // False selects light status-bar icons; below R the block further down clears the
        // light-status-bar bit again after enableEdgeToEdge has run.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        try {
            enableEdgeToEdge()
        } catch (e: Exception) {
            // 忽略错误
        }

        val currentWindow: Window? = window
        if (currentWindow != null) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.Q) {
                currentWindow.isStatusBarContrastEnforced = false
            }
            if (sdkInt >= Build.VERSION_CODES.R) {
                val insetsController = currentWindow.insetsController
                if (insetsController != null) {
                    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            } else {
                // 清除浅色状态栏标记
                val decorView = currentWindow.decorView
                // Masking with the inverse clears only the light-status-bar bit: 0x2500 and not
                // 0x2000 gives 0x500, keeping the layout flags set above.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        try {
            // The listener goes on the binding root passed in, not the decor view, so it receives
            // the insets dispatched to the subclass layout; a failure to attach is ignored like
            // the other window steps.
            ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener())
        } catch (e: Exception) {
            // 忽略错误
        }
    }

    /**
     * 配置根视图
     */
    fun configureRootView() {
        // 设置 ContentView
        setContentView(getBinding().root)

        if (Log.isLoggable("LUMEN", Log.VERBOSE)) {
            javaClass.kotlin.simpleName
        }

        // 创建 NotifyView
        notifyView = NotifyView(this, null)
        // The overlay fills the decor view and starts hidden, so it stays out of sight until a
        // response event says otherwise.
        notifyView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        notifyView?.hideAll()
        val view = notifyView!!

        // 将 NotifyView 添加到窗口 DecorView
        val decorView = window.decorView
        // It is attached only when the decor view is a ViewGroup; otherwise notifyView is still
        // created and updated but never shown.
        if (decorView is ViewGroup) {
            decorView.addView(view)
        }

        // 监听响应事件
        lifecycleScope.launchSafety { 
            flowOf(ResponseHolder::class.java).collectLatest { response ->
                response.toString()
                // Code 1000 hides the overlay and any other code shows it, but updateState
                // receives every code and its data, so the view's content always follows the
                // latest event.
                if (response.code == 1000) {
                    notifyView?.visibility = View.GONE
                } else {
                    notifyView?.visibility = View.VISIBLE
                }
                notifyView?.updateState(response.code, response.data)
            }
        }

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            javaClass.kotlin.simpleName
        }
    }

}
