/*
 * Creates a ViewBinding by reflection from the class passed in. All instances share the companion
 * caches, so each class and binding type is resolved once across all of them. A failed lookup
 * throws before anything is stored, so it is tried again on the next call.
 */
package app.base.ui

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * 反射实现的 ViewBindingFactory。
 *
 * 工作原理：
 * 1. 通过 [bindingClass].genericSuperclass 取 ParameterizedType，
 *    从第一个泛型参数拿到 VB Class；
 * 2. 缓存目标 VB 类的 static `inflate(LayoutInflater)` 方法；
 * 3. `method.invoke(null, inflater)` 得到 VB 实例。
 *
 * 缓存：同一 bindingClass 仅解析一次泛型，同一 VB 类的 inflate 方法仅查找一次。
 */
class ReflectionViewBindingProvider<VB : ViewBinding>(
    private val bindingClass: Class<*>
) : ViewBindingFactory<VB> {

    @Suppress("UNCHECKED_CAST")
    override fun inflate2(inflater: LayoutInflater): VB {
        // 1. 泛型反射：缓存从类到 VB 类的映射，避免重复解析
        val vbClass = classCache.getOrPut(bindingClass) {
            val genericSuperClass = bindingClass.genericSuperclass
                ?: throw IllegalStateException("类 ${bindingClass.simpleName} 没有父类")

            if (genericSuperClass !is ParameterizedType) {
                throw IllegalStateException(
                    "类 ${bindingClass.simpleName} 的父类不是参数化类型"
                )
            }

            val actualTypeArguments = genericSuperClass.actualTypeArguments
            if (actualTypeArguments.isEmpty()) {
                throw IllegalStateException(
                    "类 ${bindingClass.simpleName} 的父类没有泛型参数"
                )
            }

            // Only the first type argument counts, so the binding type must be listed first. A
            // type variable or a nested generic such as List<X> is not a Class and is rejected.
            val type = actualTypeArguments[0]
            if (type !is Class<*>) {
                throw IllegalStateException(
                    "类 ${bindingClass.simpleName} 的第一个泛型参数不是 Class 类型"
                )
            }

            if (!ViewBinding::class.java.isAssignableFrom(type)) {
                throw IllegalStateException("类 ${type.simpleName} 不是 ViewBinding 的子类")
            }

            type
        }

        // 2. 缓存 static inflate 方法
        val method = methodCache.getOrPut(vbClass) {
            try {
                vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            } catch (e: NoSuchMethodException) {
                throw IllegalStateException(
                    "ViewBinding 类 ${vbClass.simpleName} 没有 inflate(LayoutInflater) 方法",
                    e
                )
            }
        }

        // 3. 调用
        return try {
            // The receiver is null because inflate is static. Errors thrown inside inflate arrive
            // wrapped in InvocationTargetException and are wrapped once more with the requesting
            // class's name.
            method.invoke(null, inflater) as VB
        } catch (e: Exception) {
            throw IllegalStateException(
                "为类 ${bindingClass.simpleName} 创建 ViewBinding 失败", e
            )
        }
    }

    companion object {
        // 泛型解析缓存（ConcurrentHashMap 保证线程安全）
        internal val classCache = ConcurrentHashMap<Class<*>, Class<*>>()
        // inflate 方法缓存
        internal val methodCache = ConcurrentHashMap<Class<*>, Method>()
    }
}
