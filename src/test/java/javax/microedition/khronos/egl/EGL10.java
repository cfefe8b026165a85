package javax.microedition.khronos.egl;

/**
 * Device stand-in (test classpath only, never in the app): the part of the phone's EGL10 that libGDX's GL ES 2.0
 * check calls; the real interface's constants initialise natively. {@link EGLContext#getEGL()} implements it.
 */
public interface EGL10 extends EGL {
    /**
     * Null here, as the real constant initialises natively; the proxy in EGLContext ignores the
     * display argument.
     */
    Object EGL_DEFAULT_DISPLAY = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    boolean eglTerminate(EGLDisplay display);
}
