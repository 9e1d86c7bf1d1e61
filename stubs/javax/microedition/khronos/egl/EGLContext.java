/*
 * getEGL returns one shared EGL10 whose calls succeed but give no display, no config and no
 * current context, unlike a device's EGL.
 */
package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL, which Robolectric cannot load: it comes first on the test class
 * path. getEGL answers the calls libGDX's AndroidGraphics makes and offers no OpenGL ES 2.0
 * config, so libGDX takes its GL10 path.
 */
public abstract class EGLContext {
	private static final EGL10 EGL = new EGL10() {
		public EGLDisplay eglGetDisplay(Object nativeDisplay) {
			return null;
		}

		public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
			return true;
		}

		public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
			count[0] = 0;
			return true;
		}

		public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
			return false;
		}

		public boolean eglTerminate(EGLDisplay display) {
			return true;
		}

		public EGLContext eglGetCurrentContext() {
			return null;
		}
	};

	public static EGL getEGL() {
		return EGL;
	}
}
