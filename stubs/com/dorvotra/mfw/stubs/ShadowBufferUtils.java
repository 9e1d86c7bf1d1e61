package com.dorvotra.mfw.stubs;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for BufferUtils' natives that sprite batches reach: direct buffers from the Java heap,
 * and the float copy, which writes from position 0 whatever the buffer's position and limit.
 */
@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		Buffer whole = dst instanceof ByteBuffer ? ((ByteBuffer) dst).duplicate() : ((FloatBuffer) dst).duplicate();
		whole.clear();
		FloatBuffer floats = whole instanceof ByteBuffer
				? ((ByteBuffer) whole).order(ByteOrder.nativeOrder()).asFloatBuffer() : (FloatBuffer) whole;
		floats.put(src, offset, numFloats);
	}
}
