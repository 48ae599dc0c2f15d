/*
 * Hands out native-order direct buffers for reuse. acquire takes an entry from the list head, or
 * makes a new one when the list is empty, and enlarges it only if its capacity is below the
 * requested byte count. It then links the entry onto current. getFloatBuffer and getShortBuffer
 * turn element counts into byte counts and keep one typed view per entry, made once and cleared on
 * later use.
 */
package com.amap.api.cache;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class BufferPool extends IntrusiveList<BufferPool.BufferEntry> {
    static final class BufferEntry extends IntrusiveNode<BufferEntry> {
        ByteBuffer byteBuffer;
        ShortBuffer shortBuffer;
        IntBuffer intBuffer;
        FloatBuffer floatBuffer;
        /**
         * Byte size of byteBuffer; it is 0 on a fresh entry, so the first acquire with a positive
         * size allocates.
         */
        int capacity;

        BufferEntry() {
        }

        // Allocates a direct buffer of at least 32 KiB and drops the old views.
        void allocate(int i) {
            if (i < 32768) {
                i = 32768;
            }
            this.byteBuffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
            this.capacity = i;
            // The views wrapped the previous buffer, so they are nulled here and rebuilt by the
            // getters on next use.
            this.shortBuffer = null;
            this.intBuffer = null;
            this.floatBuffer = null;
        }
    }

    /**
     * Chain of entries given out by acquire; it is built with IntrusiveNode.linkTo and passed to
     * reverse by reset.
     */
    private BufferEntry current;

    public BufferEntry acquire(int i) {
        BufferEntry bufferEntry = this.head;
        if (bufferEntry == null) {
            bufferEntry = new BufferEntry();
        } else {
            this.head = bufferEntry.next;
            bufferEntry.next = null;
        }
        // Example: 100 floats ask for 400 bytes, so an entry holding 32768 bytes is reused as is,
        // while a request for 40000 bytes reallocates it to exactly 40000.
        if (bufferEntry.capacity < i) {
            bufferEntry.allocate(i);
        }
        this.current = IntrusiveNode.linkTo(this.current, bufferEntry);
        return bufferEntry;
    }

    public void reset() {
        this.current = reverse(this.current);
    }

    // The Buffer casts keep clear() resolving to java.nio.Buffer on older runtimes.
    public FloatBuffer getFloatBuffer(int i) {
        // Four bytes per float, so i counts elements, not bytes.
        BufferEntry acquire = acquire(i * 4);
        if (acquire.floatBuffer == null) {
            ((Buffer) acquire.byteBuffer).clear();
            acquire.floatBuffer = acquire.byteBuffer.asFloatBuffer();
        } else {
            ((Buffer) acquire.floatBuffer).clear();
        }
        ((Buffer) acquire.floatBuffer).clear();
        return acquire.floatBuffer;
    }

    public ShortBuffer getShortBuffer(int i) {
        // Two bytes per short.
        BufferEntry acquire = acquire(i * 2);
        if (acquire.shortBuffer == null) {
            ((Buffer) acquire.byteBuffer).clear();
            acquire.shortBuffer = acquire.byteBuffer.asShortBuffer();
        } else {
            ((Buffer) acquire.shortBuffer).clear();
        }
        return acquire.shortBuffer;
    }
}
