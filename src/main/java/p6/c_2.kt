package p6

/**
 * The ring buffer that common.util.TaskLoop works on directly: a is the head index, b the tail
 * index and c the storage, whose size stays a power of two.
 */
public class c_2<T : Any> {
    @JvmField
    public var a: Int = 0

    @JvmField
    public var b: Int = 0

    @JvmField
    public var c: Array<Any?> = arrayOfNulls(16)
}
