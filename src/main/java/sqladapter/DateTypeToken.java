package sqladapter;

import java.sql.Date;

/**
 * Declares no serialVersionUID, so the serial warning is suppressed.
 */
@SuppressWarnings("serial")
// Binds the type parameter to java.sql.Date
public final class DateTypeToken extends o9.d<Date> {
}
