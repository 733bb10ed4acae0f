/*
 * Each instance starts its own StandInBackend, pairs a screen on it, opens an in-memory
 * PlayerDatabase and a ConnectionState, then registers once with a bare client to get an API key.
 * Field initialisers run top to bottom, so the backend, the screen and the key all exist before
 * client and api are built, and init then marks the network online. Tests switch connectivity with
 * online, and must call close to shut the backend and clear the base URL property.
 */
package app.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import com.mitefen.tvplayer.data.local.PlayerDatabase
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.DeviceInfo
import com.mitefen.tvplayer.data.remote.DeviceRegistrationRequest
import kotlinx.coroutines.runBlocking
import network.ConnectionState
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInBackend

/**
 * A paired screen against the stand-in backend, an in-memory database and the app's connectivity
 * monitor, for the repository tests.
 */
class StandInSession {
    val context = RuntimeEnvironment.getApplication()
    val backend = StandInBackend().start().trustInThisJvm().useAsApiBase()
    val screenId = backend.activate("PAIR-1")
    val database = Room.inMemoryDatabaseBuilder(context, PlayerDatabase::class.java).allowMainThreadQueries().build()
    val connectivity = ConnectionState(context)
    /**
     * runBlocking is needed because registerDevice suspends inside a property initialiser. The
     * bare OkHttpClient sends no Authorization header, and a missing body throws a
     * NullPointerException here.
     */
    private val apiKey = runBlocking {
        api(OkHttpClient()).registerDevice(
            DeviceRegistrationRequest("PAIR-1", DeviceInfo("Maker", "TV", "15", "1.0", "02:00:00:00:00:01", "10.0.0.2"))
        ).body()!!.apiKey
    }

    /** The device's client: every request carries the API key from registration. */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $apiKey").build()) }
        .build()
    val api: ApiService = api(client)

    init {
        online(true)
    }

    private fun api(client: OkHttpClient): ApiService = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)

    /**
     * Replaces the capabilities of the active network: online adds INTERNET, while offline leaves
     * the capabilities empty.
     */
    fun online(online: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            Shadow.extract<ShadowNetworkCapabilities>(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        Shadow.extract<ShadowConnectivityManager>(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    fun close() {
        database.close()
        backend.shutdown()
        System.clearProperty("TV_API_BASE_URL")
    }
}
