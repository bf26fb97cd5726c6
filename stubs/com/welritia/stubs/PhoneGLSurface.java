// Stand-in for the phone's GL surface: Robolectric never gives a GLSurfaceView a surface, so this
// thread calls the game view's renderer callbacks itself with a GL10 that draws nothing. There is no
// EGL here either (Robolectric keeps javax.microedition out of its sandbox, so EGLImpl's natives are
// missing), so in place of onSurfaceCreated it hands the renderer its GL10 as that callback does.
package com.welritia.stubs;

import android.opengl.GLSurfaceView.Renderer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class PhoneGLSurface extends Thread {
    private final Renderer renderer;
    private final int width, height;

    /** The renderer is the game screen's graphics (AndroidApplication.getGraphics()). */
    public PhoneGLSurface(Renderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        setDaemon(true);
    }

    /**
     * The GL handed over and the surface changed at the screen size (which creates the game), then a frame about
     * every 16 ms for as long as the process lives, so pausing and finishing screens are answered.
     */
    @Override
    public void run() {
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == String.class) return "";
                    return null;
                });
        try {
            Method setupGL = renderer.getClass().getDeclaredMethod("setupGL", GL10.class);
            setupGL.setAccessible(true);
            setupGL.invoke(renderer, gl);
            renderer.onSurfaceChanged(gl, width, height);
            while (true) {
                renderer.onDrawFrame(gl);
                Thread.sleep(16);
            }
        } catch (InterruptedException e) {
            return;
        } catch (Throwable crash) {
            // as on a phone, a crash on the GL thread ends the game's process
            crash.printStackTrace();
            System.exit(1);
        }
    }
}
