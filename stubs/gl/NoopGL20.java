/*
 * Stand-in for the device's OpenGL ES 2.0 (no GL runs on the JVM): a GL20 whose calls do nothing and
 * return plausible handles, so that libGDX textures, shaders, meshes and batches run.
 */
package gl;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class NoopGL20 {
    /** Number of draw calls (glDrawArrays / glDrawElements), so a caller can see that a frame was drawn. */
    public static long draws;
    private static int handles;

    private NoopGL20() {
    }

    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (name.startsWith("glDraw")) {
                        draws++;
                    }
                    if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                        if (type == int.class) {
                            return ++handles;
                        }
                        // glGenTextures(n, IntBuffer) and the like fill the buffer with new names
                        IntBuffer buffer = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) {
                            buffer.put(buffer.position() + i, ++handles);
                        }
                        return null;
                    }
                    if (name.endsWith("iv") && args.length == 3 && args[2] instanceof IntBuffer) {
                        int pname = (Integer) args[1];
                        boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                        ((IntBuffer) args[2]).put(((IntBuffer) args[2]).position(), ok ? 1 : 0);
                        return null;
                    }
                    if (name.equals("glGetIntegerv")) {
                        // texture units and sizes of a common phone GPU; anything else reads 0
                        int pname = (Integer) args[0];
                        int value = pname == GL20.GL_MAX_TEXTURE_IMAGE_UNITS ? 16
                                : pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0;
                        ((IntBuffer) args[1]).put(((IntBuffer) args[1]).position(), value);
                        return null;
                    }
                    if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    }
                    if (type == String.class) {
                        return name.equals("glGetString") ? "GL stand-in" : "";
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    if (type == boolean.class) {
                        return false;
                    }
                    if (type == float.class) {
                        return 0f;
                    }
                    return null;
                });
    }
}
