package json;

import jsonstream.TokenReader;

/**
 * Reads a JSON number from a token reader.
 */
public interface NumberReader {
  /**
   * The Number subtype returned is left to each implementation.
   */
  Number readNumber(TokenReader reader);
}
