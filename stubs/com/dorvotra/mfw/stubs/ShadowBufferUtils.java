package com.dorvotra.mfw.stubs;

import com.badlogic.gdx.utils.BufferUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for BufferUtils' natives that sprite batches reach: direct buffers from the Java heap,
 * and the float copy into a byte buffer, which writes from position 0 whatever its position and
 * limit.
 */
@Implements(BufferUtils.class)
public class ShadowBufferUtils {
	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		// The memory comes from allocateDirect and the garbage collector, not from libGDX's native
		// malloc.
		return ByteBuffer.allocateDirect(numBytes);
	}

	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
		bytes.clear();
		bytes.asFloatBuffer().put(src, offset, numFloats);
	}
}
