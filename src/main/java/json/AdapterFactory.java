package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates value adapters for a requested type.
 */
public interface AdapterFactory {
  <T> ValueAdapter<T> create(Gson converter, TypeToken<T> type);
}
