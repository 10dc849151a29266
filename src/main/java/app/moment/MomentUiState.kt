package app.moment

import com.prirazo.john.bean.MomentImage

sealed class MomentUiState {
    object IdleState:MomentUiState()
    /**
     * Holds the running task id and the messages for that task.
     */
    data class Generating(val messages:ArrayList<*>,val taskId:Int,val jump:Boolean=true):MomentUiState()
    /**
     * Holds the finished images once generation succeeds.
     */
    data class Success(val moments:List<MomentImage>):MomentUiState()
    data class Error(val message:String):MomentUiState()
}
