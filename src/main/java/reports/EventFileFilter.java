/*
 * Filename filter that accepts files whose names start with "event". Mode 0 also rejects names
 * ending in "_", and any other mode does not.
 */
package reports;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        int mode = this.mode;
        String fileName = name;
        switch (mode) {
            case 0: {
                Charset charset = CrashlyticsReportPersistence.e;
                if (!fileName.startsWith("event")) return false;
                // Example: "event1_" is rejected in mode 0 but accepted in any other mode, and
                // "event1" passes in both.
                return !fileName.endsWith("_");
            }
            default: {
                Charset charset = CrashlyticsReportPersistence.e;
                return fileName.startsWith("event");
            }
        }
    }
}
