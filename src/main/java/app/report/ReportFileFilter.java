/*
 * FilenameFilter with two shared instances that delegate to CrashlyticsReportPersistence. Mode 0
 * uses its method b, and any other mode uses d.
 */
package app.report;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public final int mode;
    public static final ReportFileFilter primaryFilter = new ReportFileFilter(0);
    public static final ReportFileFilter secondaryFilter = new ReportFileFilter(1);

    public ReportFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Only 0 is special. The public constructor accepts any int, and every non-zero value
        // behaves like secondaryFilter.
        switch(mode) {
            case 0:
                return CrashlyticsReportPersistence.b(dir, name);
            default:
                return CrashlyticsReportPersistence.d(dir, name);
        }
    }
}
