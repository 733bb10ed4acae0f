package device

/**
 * Input features of the device, read once from the package manager.
 */
class DeviceCapabilities(val isLeanback: Boolean, val hasTouchscreen: Boolean) {
    // A leanback (TV) device is driven by a D-pad remote.
    val hasDpad: Boolean get() = isLeanback
}
