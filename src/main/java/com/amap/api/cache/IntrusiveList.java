/*
 * Base for a singly linked stack of IntrusiveNode items headed by head, with accept as an
 * overridable per-node hook.
 */
package com.amap.api.cache;

public abstract class IntrusiveList<T extends IntrusiveNode<?>> {
    protected T head;

    protected boolean accept(@SuppressWarnings("unused") T n) {
        return true;
    }

    /**
     * Pushes each node from start onto head, reversing order: chain A→B→C onto an empty head gives
     * C→B→A. Returns null in every case.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public T reverse(T start) {
        if (null == start) {
            return null;
        }
        IntrusiveNode next;
        while (start != null) {
            next = start.next;
            // the result of accept does not decide whether the node is moved
            accept(start);
            ((IntrusiveNode) start).next = head;
            head = start;
            start = (T) next;
        }
        return null;
    }
}
