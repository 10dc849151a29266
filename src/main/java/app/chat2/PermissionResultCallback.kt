/*
 * Wraps NotificationPermissionRequester.handlePermissionResult as an
 * ActivityResultCallback<Boolean>, and uses FunctionAdapter so that callbacks bound to the same
 * target compare equal.
 */
package app.chat2

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 处理权限请求结果的回调接口
 */
class PermissionResultCallback(
    private val target: NotificationPermissionRequester
) : ActivityResultCallback<Boolean>, FunctionAdapter {

    override fun onActivityResult(isGranted: Boolean) {
        // 当权限请求结果返回时，调用目标对象的处理函数
        target.handlePermissionResult(isGranted)
    }

    /**
     * A new function reference is built on each access, so equals and hashCode rely on value
     * equality of references, not on identity.
     */
    override fun getFunctionDelegate(): Function<*> = FunctionReferenceImpl(1, target, NotificationPermissionRequester::class.java, "handlePermissionResult", "handlePermissionResult(Z)V", 0)

    /**
     * Any object that is both an ActivityResultCallback and a FunctionAdapter with the same
     * delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            // 比较两个对象的功能委托是否相同
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        // 返回功能委托的哈希码
        return functionDelegate.hashCode()
    }
}
