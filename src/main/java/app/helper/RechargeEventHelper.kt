/*
 * Fetches the current recharge activity after login, caches it, and downloads the event's icon and
 * picture into the app's files directory before announcing the bean on a shared flow. init runs
 * one fetch at a time: it stores the result in cachedBean, waits for both downloads, then emits
 * only if hasAssets passes. iconFile and imageFile find local copies by the url's last path
 * segment and start a download when a copy is missing. Downloads run on a two-thread IO dispatcher
 * and are deduplicated per tag. loadRcAnimation turns a downloaded json or zip file into a Lottie
 * composition, and loadAnimation puts a downloaded file into a Lottie or image view.
 */
package app.helper

import app.api.UserApiClient
import app.context.AppContext
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.image.UserUtil
import app.util.launchIOAbort
import android.view.View
import android.widget.ImageView
import app.image.loadImage
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.prirazo.john.bean.RechargeBean
import com.prirazo.john.bean.RechargeEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.LinkedHashMap
import java.util.zip.ZipInputStream

object RechargeEventHelper {
    private val scope = AppScope.scope

    // Emits the loaded bean once all of its assets are on disk
    val events = MutableSharedFlow<RechargeBean>()

    /**
     * Written from the fetch coroutine on IO threads and read by any caller.
     */
    @Volatile
    var cachedBean: RechargeBean? = null

    /**
     * At most two of the fetch and download bodies run at once.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(2)

    /** Held by safeDownload, so one file is downloaded at a time. */
    internal val downloadMutex = Mutex()

    /**
     * Makes a second init call a no-op while a fetch is still running.
     */
    private var downloadJob: Job? = null

    /**
     * Only the first activity counts; null when nothing is cached or the list is empty.
     */
    fun currentEvent(): RechargeEvent? {
        return cachedBean?.actList?.firstOrNull()
    }

    fun iconFile(): File? {
        val event = currentEvent()
        val p = NonBlankTruePredicate
        // Any icon url is accepted, while imageFile only accepts .json or .zip urls.
        val file = resolveFile(event?.iconUrl, p)

        // A missing file triggers a download, so polling this retries until the file exists.
        if (file == null && currentEvent()?.iconUrl != null) {
            startDownloadTask("icon", currentEvent()?.iconUrl)
        }
        return file
    }

    fun imageFile(): File? {
        val event = currentEvent()
        val file = resolveFile(event?.picUrl, ArchiveFileFilter)

        if (file == null && currentEvent()?.picUrl != null) {
            startDownloadTask("image", currentEvent()?.picUrl)
        }
        return file
    }

    // Local file named after the last path segment of the url, if it already holds data
    private fun resolveFile(url: String?, urlFilter: (String) -> Boolean): File? {
        // For "a/b/anim.zip" the name is "anim.zip"; a url without '/' is used whole, and a
        // trailing '/' gives a blank name and null.
        if (url.isNullOrBlank() || !urlFilter(url)) return null
        val fileName = url.substringAfterLast('/', url).takeIf { it.isNotBlank() } ?: return null
        val file = File(AppContext.getAppContext().filesDir, fileName)
        // An empty file counts as missing.
        return if (file.exists() && file.length() > 0) file else null
    }

    fun init() {
        if (!UserUtil.isLoggedIn()) return
        if (downloadJob?.isActive == true) return

        downloadJob = scope.launchSafety(dispatcher) {
            // A null result ends the job and leaves the previous cachedBean in place.
            val bean =  launchIOAbort<RechargeBean?>(times=10){
                UserApiClient.api.getActList(mapOf())
            } ?: return@launchSafety
            cachedBean = bean
            bean.actList?.size
            currentEvent()?.productList?.firstOrNull()
            // Completed placeholder jobs return at once, so this waits only for real downloads.
            joinAll(
                startDownloadTask("icon", currentEvent()?.iconUrl),
                startDownloadTask("image",  currentEvent()?.picUrl)
            )
            // Emits only when the first product has an appleId and both files exist; otherwise
            // nothing is emitted.
            if (hasAssets()){
                cachedBean?.let {
                    events.emit(it)
                }
            }

        }
    }

    fun hasAssets():Boolean{
            val appleId = currentEvent()?.productList?.firstOrNull()?.appleId
            val isProduct = !appleId.isNullOrEmpty()
            val iconFile = iconFile()
            val imageFile = imageFile()
            val isReady =isProduct && iconFile != null && imageFile != null
            if (!isReady){
                iconFile?.name
                imageFile?.name
            }
            return isReady
    }

    /**
     * Holds one job per tag; a finished job stays until a new download for that tag replaces it.
     */
    private val pendingDownloads = LinkedHashMap<String, Job>()

    // Returns an already completed job when there is nothing to download
    @Synchronized
    fun startDownloadTask(tag: String, url: String?): Job {
        // Already-completed job, so callers can join it without waiting.
        if (url.isNullOrBlank()) return CompletableDeferred(Unit)
        // An active job for the same tag is reused even if the url has changed.
        pendingDownloads[tag]?.let { if (it.isActive) return it }
        val fileName = url.substringAfterLast('/', url).takeIf { it.isNotBlank() } ?: return CompletableDeferred(Unit)
        val file = File(AppContext.getAppContext().filesDir, fileName)
        if (!file.exists() || file.length() == 0L) {
            val job = scope.launchSafety(dispatcher) {
                withContext(dispatcher) {
                    safeDownload(file, url)
                }
            }
            pendingDownloads[tag] = job
            return  job
        }else{
         return CompletableDeferred(Unit)
        }

    }

    /**
     * Case-sensitive, so "anim.ZIP" is rejected here although loadRcAnimation lowercases names.
     */
    private object ArchiveFileFilter:(String)->Boolean{
        override fun invoke(it: String): Boolean {
           return it.endsWith(".json") || it.endsWith(".zip")

        }
    }

    /**
     * Shows an event file in view: a LottieAnimationView plays it through loadRcAnimation, any
     * other ImageView gets it as a picture; a null file changes nothing.
     */
    fun loadAnimation(view: View, file: File?) {
        if (file == null) return
        when (view) {
            is LottieAnimationView -> view.loadRcAnimation(file)
            is ImageView -> view.loadImage(file)
        }
    }

    fun LottieAnimationView.loadRcAnimation(
        lottieFile: File?,
    ) {
        // The view's tag holds the last file name, so repeated calls with the same file do not
        // reload it.
        if (lottieFile == null || this.tag == lottieFile.name) return
        this.tag = lottieFile.name
        // Includes lastModified so a re-downloaded file with the same name gets a new composition
        // cache key.
        val imageLock = lottieFile.name + "#" + lottieFile.lastModified()
        when {
            lottieFile.name.lowercase().endsWith(".json") -> {
                // A read failure gives null and no composition is started.
                val jsonContent = runCatching {
                    FileInputStream(lottieFile).reader(Charsets.UTF_8).use { it.readText() }
                }.getOrNull()
                if (!jsonContent.isNullOrBlank()) {
                    LottieCompositionFactory.fromJsonString(jsonContent, imageLock).apply {
                        this.addListener { setComposition(it); playAnimation() }
                        this.addFailureListener { it.printStackTrace() }
                    }
                }
            }
            lottieFile.name.lowercase().endsWith(".zip") -> {
                // The open stream is handed to both listeners along with the composition task.
                val inputStream = ZipInputStream(FileInputStream(lottieFile))
                LottieCompositionFactory.fromZipStream(context, inputStream, imageLock).apply {
                    this.addListener { inputStream.close(); setComposition(it); playAnimation() }
                    this.addFailureListener { inputStream.close(); it.printStackTrace() }
                }
            }
        }

    }





}
