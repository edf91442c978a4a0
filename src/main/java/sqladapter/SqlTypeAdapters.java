/*
 * Detects when the class is loaded whether java.sql is available. If it is, the class exposes the
 * three SQL adapter factories; if not, all three fields are null, so callers must check
 * HAS_SQL_TYPES or null before registering them.
 */
package sqladapter;

import com.google.gson.TypeAdapterFactory;

public final class SqlTypeAdapters {

    public static final boolean HAS_SQL_TYPES;

    static {
        boolean hasSqlTypes;
        try {
            // Only the presence of java.sql.Date is tested; Time and Timestamp are assumed to be
            // present with it.
            Class.forName("java.sql.Date");
            hasSqlTypes = true;
        } catch (ClassNotFoundException e) {
            hasSqlTypes = false;
        }
        HAS_SQL_TYPES = hasSqlTypes;
    }

    public static final TypeAdapterFactory DATE_FACTORY;
    public static final TypeAdapterFactory TIME_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        // The first static block must run before this one, and it does because static initializers
        // execute in textual order.
        if (HAS_SQL_TYPES) {
            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            TIMESTAMP_FACTORY = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
        }
    }
}
