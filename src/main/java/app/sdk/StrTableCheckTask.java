/*
 * Work-thread task that logs a message, when debug logging is on, if the string table fails its
 * validity check.
 */
package app.sdk;

import app.sdk.base.Logger;
import app.strings2.Constants2;

final class StrTableCheckTask extends RunnableTask {
    @Override
    public void run() {
        if (!Constants2.isStrTableValid()) {
            Logger.infoIfDebug("BaseStrTable exist empty string.....");
        }
    }
}
