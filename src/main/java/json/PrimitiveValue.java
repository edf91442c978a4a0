/*
 * A Gson JsonElement holding one Boolean, Number or String. The conversion methods read the value
 * as another kind where one exists. equals and hashCode treat numbers by value rather than by
 * boxed type, and isIntegral chooses between a long and a double comparison.
 */
package json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

public final class PrimitiveValue extends JsonElement {
  /**
   * Each constructor rejects null, so the value is always a Boolean, Number or String.
   */
  public final Serializable value;

  public PrimitiveValue(Boolean bool) {
    Objects.requireNonNull(bool);
    this.value = bool;
  }

  public PrimitiveValue(Number number) {
    Objects.requireNonNull(number);
    this.value = number;
  }

  public PrimitiveValue(String str) {
    Objects.requireNonNull(str);
    this.value = str;
  }

  @Override
  public PrimitiveValue deepCopy() {
    // A scalar never changes, so it is its own copy.
    return this;
  }

  public final boolean asBoolean() {
    Serializable v = this.value;
    if (v instanceof Boolean) {
      return (Boolean)v;
    } else {
      // Other values go through asString and Boolean.parseBoolean, so only a string equal to true,
      // ignoring case, gives true; the number 1 becomes "1" and gives false.
      return Boolean.parseBoolean(this.asString());
    }
  }

  public final Number asNumber() {
    Serializable v = this.value;
    if (v instanceof Number) {
      return (Number)v;
    } else if (v instanceof String) {
      // A string becomes a LazilyParsedNumber, which parses the text only when a numeric value is
      // requested.
      return (Number)(new LazilyParsedNumber((String)v));
    } else {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
  }

  public final String asString() {
    Serializable v = this.value;
    if (v instanceof String) {
      return (String)v;
    } else if (v instanceof Number) {
      // Numbers print with their own toString, so Integer 5 gives "5" and Double 5.0 gives "5.0".
      return ((Number)this.asNumber()).toString();
    } else if (v instanceof Boolean) {
      return ((Boolean)v).toString();
    } else {
      Class valueClass = this.value.getClass();
      throw new AssertionError("Unexpected value type: " + valueClass);
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && PrimitiveValue.class == other.getClass()) {
      PrimitiveValue that = (PrimitiveValue)other;
      if (this.value == null) {
        return that.value == null;
      } else if (isIntegral(this) && isIntegral(that)) {
        return this.asNumber().longValue() == that.asNumber().longValue();
      } else {
        Serializable ownValue = this.value;
        if (ownValue instanceof Number && that.value instanceof Number) {
          double a = this.asNumber().doubleValue();
          double b = that.asNumber().doubleValue();
          if (a == b) {
            return true;
          } else {
            // Mixed or floating numbers compare as doubles, so Integer 5 equals Double 5.0. The
            // NaN check is needed because NaN == NaN is false in Java.
            return Double.isNaN(a) && Double.isNaN(b);
          }
        } else {
          // Strings and booleans compare by equals, and a string never equals a number, so "5" and
          // 5 differ.
          return ownValue.equals(that.value);
        }
      }
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    if (this.value == null) {
      return 31;
    } else if (!isIntegral(this) && !(this.value instanceof Number)) {
      return this.value.hashCode();
    } else {
      // Integral values hash by their long value, as do other numbers holding a whole long value;
      // the rest hash by their double bits. The high and low 32 bits are then folded together, so
      // Long 5 and Double 5.0 both hash to 5.
      double d = this.asNumber().doubleValue();
      long longValue = isIntegral(this) ? this.asNumber().longValue() : d == (long)d ? (long)d : Double.doubleToLongBits(d);
      return (int)(longValue ^ longValue >>> 32);
    }
  }

  public static boolean isIntegral(PrimitiveValue primitive) {
    Serializable value = primitive.value;
    if (value instanceof Number) {
      Number number = (Number)value;
      // Only these five types count, so Float, Double, BigDecimal and a LazilyParsedNumber given
      // to the Number constructor take the double path, and digit strings are never integral.
      return number instanceof BigInteger || number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    } else {
      return false;
    }
  }
}
