// Stand-in for the phone's GL surface: Robolectric never gives a GLSurfaceView a surface, so this
// thread calls the game view's renderer callbacks itself with a GL10 that draws nothing.
package com.welritia.stubs;

import android.opengl.GLSurfaceView.Renderer;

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
     * Surface created and changed at the screen size (which creates the game), then a frame about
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
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, width, height);
        while (true) {
            renderer.onDrawFrame(gl);
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
