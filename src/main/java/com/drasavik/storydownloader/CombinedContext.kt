/*
 * Stores an immutable chain of Result entries as nested pairs, where each node holds one element
 * plus everything to its left. Lookups walk from the outermost node inward, folds run from the
 * innermost entry outward, and removal rebuilds only the nodes in front of the removed entry.
 * Equality compares sizes and then looks up each entry in the other chain, and serialization
 * flattens the chain into an array in fold order.
 */
package com.drasavik.storydownloader

import java.io.Serializable

class CombinedContext(
    private val element: Result,
    private val left: Chainable
) : Chainable, Serializable {
    override fun applyWith(initial: Any?, operation: Transform): Any? {
        // The left side is folded first, so the innermost entry receives the initial value and
        // this node's element is applied last.
        return operation.invoke(left.applyWith(initial, operation), element)
    }

    override fun mapTo(key: ValueWrapper): Result? {
        var cur: CombinedContext = this
        while (true) {
            // Loops instead of recursing so deep chains do not grow the stack; the first match
            // from the outside wins.
            cur.element.mapTo(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next.mapTo(key)
            }
        }
    }

    override fun map(key: ValueWrapper): Chainable {
        // A match here drops this node and returns its left side untouched.
        element.mapTo(key)?.let { return left }
        return left.map(key).let {
            when {
                // Returning this when nothing was removed keeps the same instance; if the left
                // side became empty, the element stands alone.
                it === left -> this
                it === EmptyContext.INSTANCE -> element
                else -> CombinedContext(element, it)
            }
        }
    }

    override fun andThen(context: Chainable): Chainable {
        return KotlinHelpers.plusContext(this, context)
    }

    /**
     * Returns a size of this chain.
     */
    fun size(): Int {
        // Counts this node and the final non-chain tail; for C on (B on A) the loop adds one for
        // the inner node and returns 3.
        var size = 2
        var cur = left
        while (true) {
            if (cur is CombinedContext) {
                size++
                cur = cur.left
            } else return size
        }
    }

    /**
     * Compares if an argument equals to the chain.
     *
     * @param other the object to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes, together with every entry of this chain being found in other, mean both
        // chains hold the same entries.
        if (other !is CombinedContext || other.size() != size()) return false

        var cur = this
        while (true) {
            if (other.mapTo(cur.element.key) != cur.element) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) {
                // The innermost tail is treated as a single Result and checked like the other
                // entries.
                val last = next as Result
                return other.mapTo(last.key) == last
            }
            cur = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + (applyWith("") { acc, item ->
            val text = acc as String
            if (text.isEmpty()) item.toString() else "$text, $item"
        } as String) + "]"
    }

    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<Chainable>(n)
        var index = 0
        // Fills the array in fold order, with the innermost entry at index 0.
        applyWith(Unit) { _, item ->
            elements[index++] = item as Result
            Unit
        }
        check(index == n)
        return SerializedContext(elements)
    }
}
