package json;

import jsonstream.TokenReader;
import jsonstream.TokenType;
import jsonstream.TokenWriter;

/**
 * Wraps a {@link ValueAdapter} and handles null values.
 */
public final class NullSafeAdapter extends ValueAdapter<Object> {
  public final ValueAdapter delegate;
  
  public NullSafeAdapter(ValueAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(TokenReader reader) {
    // A JSON null never reaches the delegate, neither on read nor on write.
    if (reader.peek() != TokenType.NULL) {
      return this.delegate.read(reader);
    } else {
      // The null token must be consumed here, or the reader stays on it.
      reader.consumeNull();
      return null;
    }
  }

  @Override
  public void write(TokenWriter writer, Object value) {
    if (value == null) {
      writer.writeNull();
    } else {
      this.delegate.write(writer, value);
    }
  }
}
