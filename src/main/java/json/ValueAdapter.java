package json;

import jsonstream.TokenReader;
import jsonstream.TokenWriter;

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
  public abstract T read(TokenReader reader);

  public abstract void write(TokenWriter writer, T value);
}
