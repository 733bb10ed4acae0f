package app.sync

/** DeviceProvisioner's name for the parsed error body: message plus optional code. */
typealias ProvisioningApiError = ParsedApiError
