package com.milarix.uiengine.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.milarix.uiengine.math.MatrixManager;

/**
 * Draws textured quads in batches. A quad is four vertices of six floats (x, y, z, packed colour,
 * u, v) already in stage space; the batch applies the GL_PROJECTION matrix and flushes whenever the
 * texture, shader or blending changes or its buffer is full.
 */
public class SpriteBatch {
    private static final int VERTEX_SIZE = 6;
    private static final int MAX_QUADS = 1000;

    private final Mesh mesh;
    private final float[] vertices = new float[MAX_QUADS * 4 * VERTEX_SIZE];
    private int idx;
    private Texture lastTexture;
    private final ShaderProgram defaultShader;
    private ShaderProgram shader;
    private int blendSrcFunc = GL20.GL_ONE;
    private int blendDstFunc = GL20.GL_ONE_MINUS_SRC_ALPHA;
    private boolean drawing;

    public SpriteBatch() {
        mesh = new Mesh(false, MAX_QUADS * 4, MAX_QUADS * 6,
                new VertexAttribute(Usage.Position, 3, ShaderProgram.POSITION_ATTRIBUTE),
                new VertexAttribute(Usage.ColorPacked, 4, ShaderProgram.COLOR_ATTRIBUTE),
                new VertexAttribute(Usage.TextureCoordinates, 2, ShaderProgram.TEXCOORD_ATTRIBUTE + "0"));
        short[] indices = new short[MAX_QUADS * 6];
        for (int i = 0, j = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = (short) j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = (short) j;
        }
        mesh.setIndices(indices);
        defaultShader = com.badlogic.gdx.graphics.g2d.SpriteBatch.createDefaultShader();
        shader = defaultShader;
    }

    public void begin() {
        Gdx.gl.glDepthMask(false);
        shader.bind();
        shader.setUniformMatrix("u_projTrans", MatrixManager.getMatrix(MatrixManager.PROJECTION));
        shader.setUniformi("u_texture", 0);
        drawing = true;
    }

    public void end() {
        flush();
        drawing = false;
        Gdx.gl.glDepthMask(true);
    }

    public boolean isDrawing() {
        return drawing;
    }

    /** Adds count floats of quads from vertices, starting at offset, drawn with texture. */
    public void draw(Texture texture, float[] quads, int offset, int count) {
        if (texture != lastTexture) {
            flush();
            lastTexture = texture;
        }
        if (idx + count > vertices.length) {
            flush();
        }
        System.arraycopy(quads, offset, vertices, idx, count);
        idx += count;
    }

    public void flush() {
        if (idx == 0) {
            return;
        }
        int quads = idx / (4 * VERTEX_SIZE);
        lastTexture.bind();
        mesh.setVertices(vertices, 0, idx);
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(blendSrcFunc, blendDstFunc);
        mesh.render(shader, GL20.GL_TRIANGLES, 0, quads * 6);
        idx = 0;
    }

    public void setBlendFunction(int srcFunc, int dstFunc) {
        if (srcFunc != blendSrcFunc || dstFunc != blendDstFunc) {
            flush();
            blendSrcFunc = srcFunc;
            blendDstFunc = dstFunc;
        }
    }

    public int getBlendSrcFunc() {
        return blendSrcFunc;
    }

    public int getBlendDstFunc() {
        return blendDstFunc;
    }

    /** Draws with the given shader until it is set back to null, the batch's own. */
    public void setShader(ShaderProgram program) {
        flush();
        shader = program != null ? program : defaultShader;
        if (drawing) {
            begin();
        }
    }

    public void dispose() {
        mesh.dispose();
        defaultShader.dispose();
    }
}
