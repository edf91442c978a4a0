package json;

import com.google.gson.stream.JsonReader;

/**
 * Reads a JSON number from a token reader.
 */
public interface NumberReader {
  /**
   * The Number subtype returned is left to each implementation.
   */
  Number readNumber(JsonReader reader);
}
