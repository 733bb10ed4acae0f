package app.display

/** The application and the session manager name the coordinator this way. */
typealias DisplaySessionListener = display.MultiScreenCoordinator
