package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in (test classpath only, never in the app): the phone's EGL, whose real classes initialise
 * natively. Every call succeeds and eglChooseConfig reports one config, so libGDX's GL ES 2.0 check passes.
 */
public abstract class EGLContext {

    public static EGL getEGL() {
        return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
            // args[4] is numConfig; setting its first element to 1 reports one config.
            if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
            // Boolean calls succeed; others, such as eglGetDisplay, give null.
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
    }

    public abstract GL getGL();
}
