/*
 * A Gson adapter that turns java.sql.Time into 12-hour text with an AM/PM marker ("hh:mm:ss a")
 * and parses that text back. FACTORY supplies a new adapter only for that exact raw type. JSON
 * null maps to null both ways.
 */
package sqladapter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // The check is exact class identity; for any other type it returns null so Gson keeps
            // looking.
            return typeToken.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * The formatter uses the default locale and time zone, so the AM/PM text depends on the
     * device. It is shared by all calls on this adapter.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        String s = reader.nextString();
        try {
            // Access to the shared formatter is serialized here and in write, because
            // SimpleDateFormat keeps mutable state.
            synchronized (this) {
                Date utilDate = format.parse(s);
                // Since the pattern has no date fields, the parsed value lies on the epoch day in
                // the default time zone.
                return new Time(utilDate.getTime());
            }
        } catch (ParseException e) {
            // A ParseException becomes a JsonSyntaxException that carries the text and the JSON
            // path.
            throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + reader.getPath(), e);
        }

    }

    @Override
    public void write(JsonWriter writer, Time time) throws IOException {
        if (time == null) {
            writer.nullValue();
            return;
        }

        String timeString;

        synchronized (this) {
            timeString = format.format(time);
        }
        writer.value(timeString);
    }
}
