/*
 * Wraps a ValueAdapter so that JSON null and Java null map to each other without reaching the
 * delegate; every other value passes through to it.
 */
package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps a {@link ValueAdapter} and handles null values.
 */
public final class NullSafeAdapter extends ValueAdapter<Object> {
  public final ValueAdapter delegate;
  
  public NullSafeAdapter(ValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader reader) throws IOException {
    if (reader.peek() != JsonToken.NULL) {
      return this.delegate.read(reader);
    } else {
      // nextNull consumes the null token; without it the reader would stay on that token and the
      // next read would see it again.
      reader.nextNull();
      return null;
    }
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
    } else {
      this.delegate.write(writer, value);
    }
  }
}
