package json;

/**
 * Implementations expose their contents as a tree element. The method does not use T.
 */
public interface JsonElementProvider<T> {
  TreeElement toElement();
}
