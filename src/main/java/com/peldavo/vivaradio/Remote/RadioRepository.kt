/*
 * Runs one radio lookup by id on the IO dispatcher and catches any exception, so callers get
 * ResultData.Success or ResultData.Error instead of a thrown failure.
 */
package com.peldavo.vivaradio.Remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RadioRepository {

    suspend fun getRadio(id: Int): ResultData<RadioModel> {
        return withContext(Dispatchers.IO) {
            try {
                val response = RetrofitSingleton.request.getRadio(id)
                ResultData.Success(response)
            } catch (e: Exception) {
                ResultData.Error(e)
            }
        }
    }
}
