/*
 * Supplies a random keyword for a category. The id selects an asset file name through
 * CategoryConstants, the file under jsons/ is read whole into a UTF-8 string and parsed as a
 * JSONArray, and one element is returned as text. A single-emission Flow carries the result, so
 * the work runs on each collection.
 */
package com.selmerex.liargame.repository

import android.content.res.AssetManager
import com.selmerex.liargame.constants.CategoryConstants
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONArray

class KeywordRepository(private val assetManager: AssetManager) {

    fun getKeyword(categoryId: Int): Flow<String> = flow {
        emit(
            loadJsonFileFromAsset(categoryId)
        )
    }

    /**
     * assets/jsons 에서 카테고리에 맞는 json 을 가져와서 파싱하고 임의의 키워드를 반환한다.
     */
    private fun loadJsonFileFromAsset(
        categoryId: Int,
    ): String {
        // singleOrNull gives null for an unknown id, and also if two entries shared an id;
        // fileName.toString() then turns the path into jsons/null.
        val fileName = CategoryConstants.values().singleOrNull {
            it.categoryId == categoryId
        }?.fileName
        val jsonString = try {
            val inputStream = assetManager.open("jsons/${fileName.toString()}")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }

        val jsonArray = JSONArray(jsonString)
        return try {
            // The index is drawn from 0 to length minus one; for example, a five-element array
            // yields 0 through 4, and an empty array makes random() throw into the catch.
            val random = (0 until jsonArray.length()).random()
            jsonArray[random].toString()
        } catch (e: Exception) {
            e.printStackTrace()
            jsonArray[0].toString()
        }
    }
}
