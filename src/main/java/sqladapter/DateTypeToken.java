package sqladapter;

import java.sql.Date;

import com.google.gson.reflect.TypeToken;

/**
 * Declares no serialVersionUID, so the serial warning is suppressed.
 */
@SuppressWarnings("serial")
// Binds the type parameter to java.sql.Date
public final class DateTypeToken extends TypeToken<Date> {
}
