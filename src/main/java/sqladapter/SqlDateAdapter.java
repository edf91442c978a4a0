/*
 * A Gson adapter that turns java.sql.Date into text with the pattern "MMM d, yyyy" and parses that
 * text back. FACTORY supplies a new adapter only for that exact raw type. JSON null maps to null
 * in both directions.
 */
package sqladapter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The check is class identity, so subclasses are not matched; returning null lets Gson
            // try its other factories.
            return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * The formatter uses the default locale and time zone, so month names depend on the device. It
     * is shared by all calls on this adapter.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Date read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String s = reader.nextString();
        try {
            // A shared SimpleDateFormat is not thread-safe, so parse and format both lock on the
            // adapter.
            synchronized (this) {
                java.util.Date utilDate = format.parse(s);
                // Only milliseconds are kept, and they fall at midnight in the default time zone
                // because the pattern has no time fields.
                return new Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // This reports the input text and the JSON path in the error.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPath(), e);
        }
    }

    @Override
    public void write(JsonWriter writer, Date date) throws IOException {
        if (date == null) {
            writer.nullValue();
            return;
        }

        String dateString;

        synchronized (this) {
            dateString = format.format(date);
        }
        writer.value(dateString);
    }
}
