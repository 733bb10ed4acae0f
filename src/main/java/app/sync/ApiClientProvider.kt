package app.sync

/**
 * The backend base URL. The "tvplayer.api.base_url" system property points runs and tests at
 * another backend; the default is the Retrofit base URL.
 */
object ApiClientProvider {
    fun backendBaseUrl(): String = System.getProperty("tvplayer.api.base_url") ?: "https://api.player-service.example/"
}
