/*
 * Computes Matrix4's native mul and inv in plain Java over column-major arrays.
 */
package com.dorvotra.mfw.stubs;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Matrix4's natives that cameras and sprite batches reach: 4x4 column-major
 * matrices, as Matrix4.val holds them.
 */
@Implements(Matrix4.class)
public class ShadowMatrix4 {
	/** mata = mata x matb */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] product = new float[16];
		for (int column = 0; column < 4; column++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					product[column * 4 + row] += mata[k * 4 + row] * matb[column * 4 + k];
		System.arraycopy(product, 0, mata, 0, 16);
	}

	/** Inverts values in place with Matrix4's own Java inverse; false when there is none. */
	@Implementation
	public static boolean inv(float[] values) {
		Matrix4 matrix = new Matrix4(values);
		if (matrix.det() == 0)
			return false;
		System.arraycopy(matrix.inv().val, 0, values, 0, 16);
		return true;
	}
}
