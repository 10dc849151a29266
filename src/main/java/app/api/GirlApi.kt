/*
 * Declares suspending calls for notes, reminders, the cp setting and gifts. Each call is bound
 * through o_2 to a path under girl/ and takes either one a_2-marked map or no argument.
 * GirlApiClient.api is the only instance shown here, and every function must be called from a
 * coroutine.
 */
package app.api

import ca.a_2
import ca.o_2
import com.prirazo.john.bean.DocumentCollectionResponse
import com.prirazo.john.bean.DocumentContent
import com.prirazo.john.bean.GiftData
import com.prirazo.john.bean.GiftGalleryData
import com.prirazo.john.bean.NotificationConfig
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.bean.SendGiftData

interface GirlApi {
    
    /**
     * addNote and editNote both take mixed-type maps and return an Int. getNoteDetail accepts only
     * String values, and getNoteList accepts only Int values.
     */
    @o_2("girl/note/add")
    suspend fun addNote(@a_2 params: Map<String, Any>): Int
    
    @o_2("girl/note/detail")
    suspend fun getNoteDetail(@a_2 params: Map<String, String>): DocumentContent
    
    @o_2("girl/note/list")
    suspend fun getNoteList(@a_2 params: Map<String, Int>): DocumentCollectionResponse
    
    @o_2("girl/note/del")
    suspend fun deleteNote(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/note/edit")
    suspend fun editNote(@a_2 params: Map<String, Any>): Int
    
    /**
     * The result is typed as Any, so callers get no typed fields and must check the runtime type
     * before using it.
     */
    @o_2("girl/note/batch_top")
    suspend fun batchTopNotes(@a_2 params: Map<String, Any>): Any
    
    /**
     * Takes no parameters. The four *_set calls that follow each take an untyped map and return a
     * Boolean.
     */
    @o_2("girl/reminder/info")
    suspend fun getReminderInfo(): NotificationConfig
    
    @o_2("girl/reminder/birthday_set")
    suspend fun setBirthdayReminder(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/reminder/sleep_set")
    suspend fun setSleepReminder(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/reminder/meal_set")
    suspend fun setVelveLin(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/reminder/drink_set")
    suspend fun setDrinkReminder(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/cp/get")
    suspend fun getCp(): RoleListData
    
    @o_2("girl/cp/set")
    suspend fun setCp(@a_2 params: Map<String, Any>): Boolean
    
    @o_2("girl/gift/list")
    suspend fun getGiftList(): List<GiftData>
    
    @o_2("girl/gift/gallery")
    suspend fun getGiftGallery(@a_2 params: Map<String, Int>): List<GiftGalleryData>
    
    @o_2("girl/gift/send")
    suspend fun sendGift(@a_2 params: Map<String, Any>): List<SendGiftData>
}
