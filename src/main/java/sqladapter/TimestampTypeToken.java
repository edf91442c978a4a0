package sqladapter;

import java.sql.Timestamp;

import com.google.gson.reflect.TypeToken;

/**
 * Declares no serialVersionUID, so the serial warning is suppressed.
 */
@SuppressWarnings("serial")
// Binds the type parameter to java.sql.Timestamp
public final class TimestampTypeToken extends TypeToken<Timestamp> {
}
