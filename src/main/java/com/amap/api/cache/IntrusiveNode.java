/*
 * A node that stores its own next link. linkTo prepends a single unlinked item before to and
 * returns it as the new head.
 */
package com.amap.api.cache;

public class IntrusiveNode<T extends IntrusiveNode<T>> {
    public T next;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends IntrusiveNode<?>> T linkTo(T to, T item) {
        if (item.next != null) {
            throw new IllegalArgumentException("'item' is a list");
        }
        ((IntrusiveNode) item).next = to;
        return item;
    }
}
