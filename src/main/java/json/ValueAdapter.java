package json;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Converts a JSON value to and from its Java representation.
 * 
 * @param <T>
 *            Java type this adapter is handling.
 */
public abstract class ValueAdapter<T> {
  /**
   * Subclasses implement both directions for the same type T.
   */
  public abstract T read(JsonReader reader) throws IOException;

  public abstract void write(JsonWriter writer, T value) throws IOException;
}
