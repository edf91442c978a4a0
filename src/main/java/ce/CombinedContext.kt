/*
 * Stores a coroutine context as a left-nested chain: each node holds one element plus everything
 * added before it on the left. get searches from the newest element back to the oldest. plus folds
 * the added context in through Plus, which replaces an element that has the same key and keeps any
 * continuation interceptor in the outermost slot. minusKey rebuilds only what changes, and equals
 * compares element counts and then membership, so order is ignored.
 */
package ce

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {

    /**
     * The count starts at 2 for this element and a non-chain tail. For example, ((a, b), c) moves
     * to (a, b) to reach 3, then stops at a.
     */
    private fun size(): Int {
        var cur = left
        var size = 2
        while (true) {
            if (cur !is CombinedContext) return size
            cur = cur.left
            size++
        }
    }

    /**
     * Membership means the same key maps to an equal element.
     */
    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // Each node's own element is checked before moving left, so newer elements shadow
            // older ones.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the oldest element first, so the result lists elements in insertion order.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R) =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Only one element per key exists, so removing it here leaves the left part intact.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The same left instance means the key was absent, and this node is reused.
            newLeft === left -> this
            // If nothing is left on the left, the lone element stands as the context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Equal when both have the same number of elements and every element of this one is found in the other
    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() &&
                other.containsAll(this)
    }

    /**
     * Walks the other chain and looks up each element here, including the final tail element.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * For example, elements a and b render as "[a, b]".
     */
    override fun toString(): String = "[${
        fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else acc + ", " + element
        }
    }]"

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this node unchanged.
        return if (context === EmptyCoroutineContext) this else context.fold(
            this,
            Plus
        )
    }
}

/**
 * Adds one element to the context built so far: an element of the same key is replaced, and a
 * continuation interceptor is kept last, where it is found first.
 */
private val Plus: (CoroutineContext, Element) -> CoroutineContext = { acc, element ->
    val removed = acc.minusKey(element.key)
    if (removed === EmptyCoroutineContext) {
        // With every other key removed, the element alone forms the context.
        element
    } else {
        val interceptor = removed[ContinuationInterceptor]
        if (interceptor == null) {
            CombinedContext(removed, element)
        } else {
            val left = removed.minusKey(ContinuationInterceptor)
            if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
            else CombinedContext(CombinedContext(left, element), interceptor)
        }
    }
}
