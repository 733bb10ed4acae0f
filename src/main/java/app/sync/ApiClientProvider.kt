package app.sync

/**
 * The backend base URL. The TV_API_BASE_URL system property points runs and tests at
 * another backend; the default is the Retrofit base URL.
 */
object ApiClientProvider {
    fun backendBaseUrl(): String = System.getProperty("TV_API_BASE_URL", "https://api.player-service.example/")
}
