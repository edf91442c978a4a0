/*
 * Declares a single method that converts one object into another.
 */
package proto.schema;

public interface ValueConverter {
    Object convert(Object obj);
}
