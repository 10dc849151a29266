/*
 * Publishes UI events on two shared flows, one for text messages and one for loading options. Each
 * replays its latest item to new collectors and buffers ten more, dropping the oldest. Because of
 * that, tryEmit never fails for lack of space. toastFlow and loadingFlow are aliases of the same
 * flows.
 */
package app.image

import androidx.annotation.StringRes
import app.context.appContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

object ToastUtil {
    val eventFlow = MutableSharedFlow<SectionItem>(
        replay = 1, // 核心：重放最新的 1 条指令
        extraBufferCapacity = 10, // 缓冲容量
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val toastFlow = eventFlow
    fun emitNone(){
        // Passes false for both options, whereas emit passes true and the showLoading flag.
        val options = LoadOptions(false, false)
        messageFlow.tryEmit(options)
    }
    fun emit(showLoading: Boolean = true){
        val options = LoadOptions(true,showLoading)
        messageFlow.tryEmit(options)
    }

    val messageFlow= MutableSharedFlow<LoadOptions>(
        replay = 1, // 核心：重放最新的 1 条指令
        extraBufferCapacity = 10, // 缓冲容量
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val loadingFlow = messageFlow

    fun showToast(@StringRes resId: Int) {
        try {
            showText(appContext.getString(resId))
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    fun showText(text:String) {
        // Blank text is dropped and never emitted.
        if(text.isNotBlank()) { eventFlow.tryEmit(SectionItem(text)) }
    }

}
