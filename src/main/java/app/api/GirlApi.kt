/*
 * Declares suspending calls for notes, reminders, the cp setting and gifts. Each call is bound
 * through POST to a path under girl/ and takes either one Body map or no argument.
 * GirlApiClient.api is the only instance shown here, and every function must be called from a
 * coroutine.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.prirazo.john.bean.DocumentCollectionResponse
import com.prirazo.john.bean.DocumentContent
import com.prirazo.john.bean.GiftData
import com.prirazo.john.bean.GiftGalleryData
import com.prirazo.john.bean.NotificationConfig
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.bean.SendGiftData

@JvmSuppressWildcards
interface GirlApi {
    
    /**
     * addNote and editNote both take mixed-type maps and return an Int. getNoteDetail accepts only
     * String values, and getNoteList accepts only Int values.
     */
    @POST("girl/note/add")
    suspend fun addNote(@Body params: Map<String, Any>): Int
    
    @POST("girl/note/detail")
    suspend fun getNoteDetail(@Body params: Map<String, String>): DocumentContent
    
    @POST("girl/note/list")
    suspend fun getNoteList(@Body params: Map<String, Int>): DocumentCollectionResponse
    
    @POST("girl/note/del")
    suspend fun deleteNote(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/note/edit")
    suspend fun editNote(@Body params: Map<String, Any>): Int
    
    /**
     * The result is typed as Any, so callers get no typed fields and must check the runtime type
     * before using it.
     */
    @POST("girl/note/batch_top")
    suspend fun batchTopNotes(@Body params: Map<String, Any>): Any
    
    /**
     * Takes no parameters. The four *_set calls that follow each take an untyped map and return a
     * Boolean.
     */
    @POST("girl/reminder/info")
    suspend fun getReminderInfo(): NotificationConfig
    
    @POST("girl/reminder/birthday_set")
    suspend fun setBirthdayReminder(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/reminder/sleep_set")
    suspend fun setSleepReminder(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/reminder/meal_set")
    suspend fun setVelveLin(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/reminder/drink_set")
    suspend fun setDrinkReminder(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/cp/get")
    suspend fun getCp(): RoleListData
    
    @POST("girl/cp/set")
    suspend fun setCp(@Body params: Map<String, Any>): Boolean
    
    @POST("girl/gift/list")
    suspend fun getGiftList(): List<GiftData>
    
    @POST("girl/gift/gallery")
    suspend fun getGiftGallery(@Body params: Map<String, Int>): List<GiftGalleryData>
    
    @POST("girl/gift/send")
    suspend fun sendGift(@Body params: Map<String, Any>): List<SendGiftData>
}
