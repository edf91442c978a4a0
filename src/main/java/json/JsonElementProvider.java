/*
 * Turns its implementer into a Gson JsonElement; the type parameter T appears in no method.
 */
package json;

import com.google.gson.JsonElement;

public interface JsonElementProvider<T> {
  JsonElement toElement();
}
