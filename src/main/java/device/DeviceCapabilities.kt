package device

/** What the device offers, read once from the package manager's features. */
class DeviceCapabilities(val isLeanback: Boolean, val hasTouchscreen: Boolean)
