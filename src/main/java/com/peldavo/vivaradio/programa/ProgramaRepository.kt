/*
 * Runs the Retrofit programas request on the IO dispatcher and wraps the outcome in ResultData. A
 * response becomes Success, and any thrown Exception becomes Error carrying that exception, so
 * callers branch on the result instead of catching.
 */
package com.peldavo.vivaradio.programa

import com.peldavo.vivaradio.Remote.ResultData
import com.peldavo.vivaradio.Remote.RetrofitSingleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgramaRepository {

    suspend fun getProgramas(id: Int): ResultData<ArrayList<ProgramaModel>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = RetrofitSingleton.request.getProgramas(id)
                ResultData.Success(response)
            } catch (e: Exception) {
                ResultData.Error(e)
            }
        }
    }
}
