/*
 * Forwards every configuration change to the empty onConfigChanged hook after super runs;
 * onConfigurationChanged itself is final.
 */
package app.base.ui

import android.content.res.Configuration

/**
 * 配置变化时手动刷新
 */
abstract class ConfigurationAwareActivity : BaseActivity() {

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigChanged()
    }

    open fun onConfigChanged() {

    }
}
