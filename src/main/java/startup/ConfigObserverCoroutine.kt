package startup

import com.mitefen.tvplayer.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

context(activity: MainActivity)
/**
 * Runs until the config flow completes, so it does not return while configs keep arriving.
 */
internal suspend fun observeConfig() {
    val configRepository = activity.configRepository

    // Only the newest config is handled; work for an older one is cancelled.
    configRepository.observeConfig().collectLatest { config ->
        activity.applyConfig(config)
    }
}

/** The coroutine MainActivity starts to apply each stored config: runs observeConfig. */
class ConfigObserverCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) { observeConfig() }
}
