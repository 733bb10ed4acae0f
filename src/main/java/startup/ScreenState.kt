package startup

/** The screen MainActivity shows; the splash stays while it is Loading. */
enum class ScreenState { Loading, Provisioning, Playback }
