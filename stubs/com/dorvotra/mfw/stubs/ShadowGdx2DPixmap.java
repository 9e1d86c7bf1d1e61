package com.dorvotra.mfw.stubs;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

/**
 * Stand-in for libGDX's native image decoder: javax.imageio decodes the file into a direct
 * RGBA8888 buffer, and nativeData gets {id, width, height, format}.
 */
@Implements(Gdx2DPixmap.class)
public class ShadowGdx2DPixmap {
	private static long lastId;

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (IOException e) {
			return null;
		}
		if (image == null)
			return null;
		int width = image.getWidth(), height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
		for (int pixel : argb)
			pixels.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
		pixels.flip();
		nativeData[0] = ++lastId;
		nativeData[1] = width;
		nativeData[2] = height;
		// Always RGBA8888 with requestedFormat ignored, while libGDX's native decoder keeps an
		// image's own channel layout unless a format is requested.
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}
}
