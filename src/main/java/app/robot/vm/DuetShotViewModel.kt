/*
 * Runs a duet shot request: submit uploads the request's image, posts it with the role, pose,
 * scene and ratio to the task API, and publishes the returned image list, or the failure, on
 * results. A second job from ListenPushCoroutine runs beside each submit and is cancelled when the
 * submit succeeds, fails or completes. The submitting flag and the stored submit job together keep
 * only one submit in flight.
 */
package app.robot.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.api.TaskApiClient
import app.base.ui.BaseViewModel
import app.coroutine.LaunchCoroutine
import app.coroutine.launchSafety
import app.helper.AppPrefs
import app.image.UserUtil
import app.util.CoroutineLauncher
import app.util.upload
import com.prirazo.john.bean.DuetShotContent
import com.prirazo.john.bean.DuetShotTask
import com.prirazo.john.bean.ShotSubmitReq
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class DuetShotViewModel(val roleId: Int) : BaseViewModel() {

    /** Replays the scenes and poses to a collector that subscribes later, such as DuetSceneDialog. */
    val eventChannel = MutableSharedFlow<DuetShotContent>(
        replay = 1,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = eventChannel.asSharedFlow()

    val submitting = MutableStateFlow(false)

    var submitJob: LaunchCoroutine<*>? = null
    /**
     * Replay of one lets a collector that subscribes after a submit has ended still receive its
     * outcome.
     */
    val resultChannel = MutableSharedFlow<Result<List<DuetShotTask>>>(
        replay = 1,
        extraBufferCapacity = 5,
    )

    val results = resultChannel.asSharedFlow()


    private var imageJob: LaunchCoroutine<*>? = null

    var imageUri: Uri? = null

    init {
        CoroutineLauncher.launch(viewModelScope) { fetchScenesAndPoses() }
    }


    fun submit(req: ShotSubmitReq) {
        val uri = req.uri ?: return

        if (submitting.value) return
        // submitting is only set once the launched block runs, so this check also blocks a second
        // call made before then.
        if (submitJob?.isActive == true) return

        imageJob?.cancel()
        imageJob = viewModelScope.launchSafety { listenPush() }

        val job = launchSafety(viewModelScope) {
            submitting.value = true

            val userUrl = uri.upload("image")

            // The URL is saved before the post, so it stays saved even if the post fails.
            if (req.setDefault) {
                AppPrefs.defaultCoShotImage = userUrl
            }

            val resp = TaskApiClient.api.postDuetShot(
                mapOf(
                    Pair("role_id", roleId),
                    Pair("user_url", userUrl),
                    Pair("pos_id", req.poseId),
                    Pair("scene_id", req.sceneId),
                    Pair("ratio", req.ratio),
                )
            )

            UserUtil.syncUserAsync()
            imageJob?.cancel()


            resultChannel.emit(Result.success(resp.imgs))
        }
        job.onError { err ->
            imageJob?.cancel()
            resultChannel.tryEmit(Result.failure(err))
        }
        job.onComplete {
            imageJob?.cancel()
            submitting.value = false
        }
        submitJob = job
    }


}
