/*
 * Declares the EGL10 calls that the EGLContext stub answers.
 */
package javax.microedition.khronos.egl;

/**
 * Stand-in for the device's EGL10 (see EGLContext): only what libGDX's AndroidGraphics calls.
 */
public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	boolean eglInitialize(EGLDisplay display, int[] majorMinor);

	boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count);

	boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

	boolean eglTerminate(EGLDisplay display);

	EGLContext eglGetCurrentContext();
}
