/*
 * Stateless helpers for text, clipboard, view geometry and dates; each reads only the app context,
 * the view it is called on or the current clock.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Point
import android.view.View
import app.context.AppContext
import app.image.ToastUtil
import com.soleman.boylove.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val emailPattern = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

/**
 * Converts 24-hour text such as 14:05 to 2:05PM; unparsable input returns an empty string.
 */
fun String.formatTime(): String = runCatching {
    val s = SimpleDateFormat("HH:mm", Locale.US).parse(this)
    SimpleDateFormat("h:mma", Locale.US).format(s)
}.getOrDefault("")

fun String.copyToClipboard() {
    if (isEmpty()) {
        ToastUtil.showToast(R.string.copy_empty)
        return
    }
    val clipboard = AppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", this))
    ToastUtil.showToast(R.string.copy_success)
}
/**
 * The on-screen location plus half the size gives the center, so left 100 with width 50 gives x
 * 125.
 */
fun View.getCenterOnScreen() = IntArray(2)
    .also(::getLocationOnScreen)
    .let { (x, y) -> Point(x + width / 2, y + height / 2) }

fun View.getCenterX(): Int {
    return getCenterOnScreen().x  // 返回中心点的横坐标
}

fun View.getCenterY(): Int {
    return getCenterOnScreen().y  // 返回中心点的纵坐标
}

/**
 * True only when time falls on today's calendar date in the default time zone; zero is treated as
 * unset.
 */
fun isSameDay(time: Long): Boolean {
    if (time == 0L) return false
    val cal1 = Calendar.getInstance()
    cal1.timeInMillis = time
    val cal2 = Calendar.getInstance()

    return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
            cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
            cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
}
