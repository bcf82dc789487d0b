// Stand-in for Firebase Crashlytics internals (com.google.firebase.crashlytics.internal.persistence.
// CrashlyticsReportPersistence), which are not served. Only the report charset the code reads, under
// the name it reads it by.
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CrashlyticsReportPersistence {
    public static final Charset e = StandardCharsets.UTF_8;
}
