package offline

/** Keeps the device's pending work moving across offline spells; the application holds one. */
interface OfflineModeManager
