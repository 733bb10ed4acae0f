/*
 * Holds only a static initializer that requests the log tag WorkProgressUpdater.
 */
package work.runtime;

import work.WorkLogger;

public final class WorkProgressUpdater {
    static {
        WorkLogger.tagFor("WorkProgressUpdater");
    }
}
