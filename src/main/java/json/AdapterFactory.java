package json;

import reflect.TypeDescriptor;

/**
 * Creates value adapters for a requested type.
 */
public interface AdapterFactory {
  <T> ValueAdapter<T> create(JsonConverter converter, TypeDescriptor<T> type);
}
