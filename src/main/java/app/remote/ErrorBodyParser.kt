package app.remote

import com.google.gson.Gson
import com.mitefen.tvplayer.data.remote.ApiErrorResponse

/** Reads an API error body ({error, code?, details?}). */
class ErrorBodyParser {
    private val gson = Gson()

    fun parse(body: String): ApiErrorResponse? = gson.fromJson(body, ApiErrorResponse::class.java)
}
