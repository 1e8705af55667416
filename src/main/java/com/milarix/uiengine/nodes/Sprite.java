package com.milarix.uiengine.nodes;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.NumberUtils;
import com.milarix.uiengine.base.CopyZone;
import com.milarix.uiengine.base.RefCountedTexture;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.graphics.SpriteBatch;
import com.milarix.uiengine.math.MatrixManager;
import com.milarix.uiengine.utils.EngineException;

/**
 * A rectangular node drawn with a texture or a texture region. The node is drawn using
 * the associated shader and the sprite's blending function.
 *
 */
public class Sprite extends UINode {
	/**
	 * Shared by every sprite as scratch space in onRender, so the transformed corners never
	 * overwrite the local-space ones kept in vertices. Its contents are only meaningful until the
	 * next sprite renders.
	 */
	protected static final float[] tmpVertices = new float[24];

	// GL_ONE
	protected int srcBlend = 1;
	// GL_ONE_MINUS_SRC_ALPHA
	protected int dstBlend = 771;
	/**
	 * When true, updateVertexColor multiplies red, green and blue by alpha before packing the
	 * vertex color.
	 */
	protected boolean premultiplyAlpha = false;

	protected Texture texture;

	/**
	 * Four vertices of six floats each (x, y, z, packed color, u, v). Positions come from
	 * updateVertexZ, colors from updateVertexColor and texture coordinates from setUV.
	 */
	protected final float[] vertices = new float[24];
	/**
	 * When set, setUV makes U run along the vertical edges and V along the horizontal ones,
	 * instead of the reverse.
	 */
	protected boolean flipped;
	protected float minU, minV;
	protected float maxU, maxV;
	protected int regionWidth, regionHeight;

	/**
	 * Runs only while a custom shader is set, after that shader is bound on the batch and before
	 * the quad is drawn.
	 */
	protected Runnable onDraw;

	/** Creates an uninitialized sprite. The sprite will need a texture set before it can be rendered. */
	public Sprite () {
		setAnchorPoint(0.5f, 0.5f);
		setColor(Color.WHITE);
	}

	/** Creates a sprite with the supplied texture region. See {@link #setRegion(TextureRegion)}. */
	public Sprite (TextureRegion region) {
		if (region == null) throw new EngineException("TextureRegion cannot be null.");
		// A flipped atlas region takes the node size from the atlas region's own accessors; every
		// other region uses the TextureRegion ones.
		if (region instanceof AtlasRegion && ((AtlasRegion)region).rotate) {
			setSize(((AtlasRegion)region).getRotatedPackedWidth(), ((AtlasRegion)region).getRotatedPackedHeight());
		} else {
			setSize(region.getRegionWidth(), region.getRegionHeight());
		}
		setAnchorPoint(0.5f, 0.5f);
		setColor(Color.WHITE);
		setRegion(region);
	}


	/** Creates a sprite with the supplied texture and rect. See {@link #setTexture(Texture)}. */
	public Sprite (Texture texture, int srcX, int srcY, int srcWidth, int srcHeight) {
		if (texture == null) throw new EngineException("Texture cannot be null.");

		// Negative source sizes mirror the region through setUV but still give a positive node
		// size; srcWidth -32 gives width 32.
		setSize(Math.abs(srcWidth), Math.abs(srcHeight));
		setAnchorPoint(0.5f, 0.5f);
		setColor(Color.WHITE);

		setTexture(texture);
		// setTexture has just selected the whole texture; this narrows it to the requested
		// rectangle.
		setRegion(srcX, srcY, srcWidth, srcHeight);
	}

	/** Creates a Sprite using the supplied texture file. The file will be loaded into a new Texture object.
	 * @see FileTexture */
	public Sprite (FileHandle file) {
		this(new FileTexture(file));
	}

	/** Creates a sprite covering the whole supplied texture. See {@link #setTexture(Texture)}. */
	public Sprite (Texture texture) {
		this(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}
	
	public void onRender(SpriteBatch spriteBatch) {
		// With no texture, nothing is drawn and the batch shader and blend state stay untouched.
		if (texture == null) {
			return;
		}

		if (mShaderProgram != null) {
			spriteBatch.setShader(mShaderProgram);
			if (this.onDraw != null) {
				this.onDraw.run();
			}
		}

		// The blend function is switched only when it differs from the batch's, and only then
		// restored afterwards.
		boolean isblendSameOfBatch = true;
		int blendSrcFunc = spriteBatch.getBlendSrcFunc();
		int blendDstFunc = spriteBatch.getBlendDstFunc();
		if (srcBlend != blendSrcFunc || dstBlend != blendDstFunc) {
			spriteBatch.setBlendFunction(srcBlend, dstBlend);
			isblendSameOfBatch = false;
		}

		// Copy vertices pos to temporary array,
		// { x1, y1, z1, color, u1, v1, x2, y2, z2, color, u2, v2, x3, y3, z3, color, u3, v3,x4, y4, z4, color, u4, v4}
		System.arraycopy(this.vertices, 0, tmpVertices, 0, 24);
		// Apply the current model-view (GL_MODELVIEW) matrix to the temporary array.
		Matrix4.mulVec(MatrixManager.getMatrix(MatrixManager.MODELVIEW).getValues(), tmpVertices, 0, 4, 6);

		// Draw the sprite
		spriteBatch.draw(texture, tmpVertices, 0, 24);

		if (!isblendSameOfBatch) {
			// Restore spritebatch's blend function parameter.
			spriteBatch.setBlendFunction(blendSrcFunc, blendDstFunc);
		}

		if (mShaderProgram != null) {
			// Restore spritebatch's default shader.
			spriteBatch.setShader(null);
		}
	}
	
	/**
	 * A zone that already carries a copy lets a subclass have the Sprite fields written into its
	 * own instance. Otherwise a new Sprite is wrapped in a zone so that Node's copy fills the same
	 * object.
	 */
	public Object copyWithZone(CopyZone zone) {
		Sprite copy;

		if (zone != null && zone.copy != null) {
			copy = (Sprite)zone.copy;
		} else {
			copy = new Sprite();
			zone = new CopyZone(copy);
		}

		super.copyWithZone(zone);

		// copy sprite properties
		copy.srcBlend = this.srcBlend;
		copy.dstBlend = this.dstBlend;
		// The texture is shared, not duplicated. A FileTexture gets one more retain so each
		// sprite's dispose releases it once.
		copy.texture = this.texture;
		if (copy.texture != null && copy.texture instanceof FileTexture) {
			((FileTexture)copy.texture).retain();
		}
		copy.flipped = this.flipped;
		copy.minU = this.minU;
		copy.minV = this.minV;
		copy.maxU = this.maxU;
		copy.maxV = this.maxV;
		copy.regionWidth = this.regionWidth;
		copy.regionHeight = this.regionHeight;
		copy.premultiplyAlpha = this.premultiplyAlpha;
		copy.onDraw = this.onDraw;
		// Positions, colors and UVs are copied as they are, so the copy draws identically without
		// recomputing them.
		System.arraycopy(this.vertices, 0, copy.vertices, 0, 24);
		return copy;
    }


	public void dispose() {
		if (texture != null) {
			if (texture instanceof FileTexture) {
				((FileTexture)texture).release();
			}
			// Clearing the reference makes a second dispose release nothing more.
			texture = null;
		}
		onDraw = null;
		super.dispose();
	}
	
	public void setZ(float z) {
		// Vertices are rebuilt only when z actually changes.
		if (z != mVertexZ) {
			super.setZ(z);
			updateVertexZ();
		}
	}

	@Override
	protected void updateDisplayedColor(Color parentColor) {
		super.updateDisplayedColor(parentColor);
		updateVertexColor();
	}

	@Override
	protected void updateDisplayedOpacity (float parentOpacity) {
		super.updateDisplayedOpacity(parentOpacity);
		updateVertexColor();
	}
	

	protected void sizeChanged () {
		super.sizeChanged();
		// Corner positions depend on the size, so they are rebuilt after every resize.
		updateVertexZ();
	}

	/** Sets the blend function used for rendering the sprite. Default is <code>GL_ONE</code> and
	 *  <code>GL_ONE_MINUS_SRC_ALPHA</code>.
	 * @param srcFunc One of the src parameters for <code>glBlendFunc(int, int)</code> like <code>GL10.GL_BLEND_SRC_ALPHA</code>
	 * @param dstFunc One of the dst parameters for <code>glBlendFunc(int, int)</code> like <code>GL10.GL_ONE_MINUS_SRC_ALPHA</code>
	 */
	public void setBlendFunction (int srcFunc, int dstFunc) {
		if (srcFunc != srcBlend || dstFunc != dstBlend) {
			this.srcBlend = srcFunc;
			this.dstBlend = dstFunc;
		}
	}

	/** Sets the Texture and uses the whole texture as the sprite's region. (Please note that this class default blend function is
	 * set to <code>GL_ONE, GL_ONE_MINUS_SRC_ALPHA</code>)
	 */
	public void setTexture (Texture texture) {
		replaceTexture(texture);

		if (texture != null) {
			setRegion(0, 0, texture.getWidth(), texture.getHeight());
		}
	}

	/** Returns the <code>Texture</code> used by this sprite. */
	public Texture getTexture () {
		return texture;
	}

	/** Sets the texture and coordinates of a {@link TextureRegion}. For an atlas region the
	 * {@link #isFlipped() flipped} state is taken from the region. Does not resize the sprite. */
	public void setRegion (TextureRegion region) {
		// flipped must be set before setUV, which picks the UV layout from it.
		if (region instanceof AtlasRegion) {
			flipped = ((AtlasRegion)region).rotate;
		} else {
			flipped = false;
		}
		// The texture is replaced before setUV, which reads it to compute the region size.
		replaceTexture(region.getTexture());

		setUV(region.getU(), region.getV(), region.getU2(), region.getV2());
	}

	/** Sets the U/V coordinates that locate this sprite on its texture. */
	public void setUV (float u, float v, float u2, float v2) {
		minU = u;
		minV = v;
		maxU = u2;
		maxV = v2;
		// This is the UV span scaled by the texture accessor and rounded; a span of 0.5 with a
		// value of 256 gives 128.
		regionWidth = Math.round(Math.abs(maxU - minU) * texture.getWidth());
		regionHeight = Math.round(Math.abs(maxV - minV) * texture.getHeight());

		float[] vertices = this.vertices;
		if (flipped) {
			vertices[4] = maxU;
			vertices[5] = maxV;
			vertices[10] = maxU;
			vertices[11] = minV;
			vertices[16] = minU;
			vertices[17] = minV;
			vertices[22] = minU;
			vertices[23] = maxV;
		} else {
			vertices[4] = minU;
			vertices[5] = maxV;
			vertices[10] = maxU;
			vertices[11] = maxV;
			vertices[16] = maxU;
			vertices[17] = minV;
			vertices[22] = minU;
			vertices[23] = minV;
		}
	}

	/** Sets the region used by the sprite, the coordinates which locate this sprite on its texture, using integer values between
	 * 0 and the texture width/height. */
	public void setRegion (int x, int y, int width, int height) {
		// Converts pixels to UVs: x 64 and width 32 with a texture value of 256 give u 0.25 and u2
		// 0.375.
		float invTexWidth = 1.0f / texture.getWidth();
		float invTexHeight = 1.0f / texture.getHeight();
		setUV(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
		// Replaces the rounded sizes from setUV with the exact pixel sizes, which stay positive
		// for negative widths or heights.
		regionWidth = Math.abs(width);
		regionHeight = Math.abs(height);
	}

	public boolean isFlipped () {
		return flipped;
	}

	/** Flips the sprite's region when <code>flip</code> differs from its current flip state. For a flipped region the U
	 * coordinates are swapped, otherwise the V coordinates.
	 * @param flip whether to flip the sprite's region.
	 */
	public void setFlipped (boolean flip) {
		// Nothing is swapped when the requested state already matches the current one, read from U
		// for a flipped region and from isFlippedY otherwise.
		if(flip != (flipped ? minU > maxU : isFlippedY())) {
			if (flipped) {
				float temp = minU;
				minU = maxU;
				maxU = temp;
				float[] vertices = this.vertices;
				// Swapping U between vertices 0 and 2 and between 1 and 3 keeps the quad matching
				// the swapped minU and maxU.
				temp = vertices[4];
				vertices[4] = vertices[16];
				vertices[16] = temp;
				temp = vertices[10];
				vertices[10] = vertices[22];
				vertices[22] = temp;
			} else {
				float temp = minV;
				minV = maxV;
				maxV = temp;
				float[] vertices = this.vertices;
				temp = vertices[5];
				vertices[5] = vertices[17];
				vertices[17] = temp;
				temp = vertices[11];
				vertices[11] = vertices[23];
				vertices[23] = temp;
			}
		}
	}

	public boolean isFlippedY () {
		return minV > maxV;
	}

	/**
	 * The new texture is retained before the old one is released, so passing the current texture
	 * never drops its count to zero in between.
	 */
	private void replaceTexture(Texture texture) {
		if (texture != null && texture instanceof RefCountedTexture) {
			((RefCountedTexture)texture).retain();
		}

		if (this.texture != null && this.texture instanceof RefCountedTexture) {
			((RefCountedTexture)this.texture).release();
		}
		this.texture = texture;
	}


	/**
	 * Corners go counter-clockwise from (0,0) to (w,0), (w,h) and (0,h) in local space, all at
	 * depth mVertexZ.
	 */
	private void updateVertexZ() {
		float width = getWidth();
		float height = getHeight();
		float[] vertices = this.vertices;

		vertices[0] = 0f;
		vertices[1] = 0f;
		vertices[2] = mVertexZ;

		vertices[6] = width;
		vertices[7] = 0f;
		vertices[8] = mVertexZ;

		vertices[12] = width;
		vertices[13] = height;
		vertices[14] = mVertexZ;

		vertices[18] = 0f;
		vertices[19] = height;
		vertices[20] = mVertexZ;
	}

	private void updateVertexColor() {
		float red = mDisplayedColor.r;
		float green = mDisplayedColor.g;
		float blue = mDisplayedColor.b;
		float alpha = mDisplayedColor.a;

		if (premultiplyAlpha) {
			red *= alpha;
			green *= alpha;
			blue *= alpha;
		}

		// The color is packed one byte per channel, with alpha highest and red lowest.
		// Premultiplied white at alpha 0.5 gives 127 per channel, because the cast truncates
		// 127.5.
		int intBits = ((int)(255 * alpha) << 24) | ((int)(255 * blue) << 16) | ((int)(255 * green) << 8) | (int)(255 * red);
		float color = NumberUtils.intToFloatColor(intBits);
		float[] vertices = this.vertices;
		vertices[3] = color;
		vertices[9] = color;
		vertices[15] = color;
		vertices[21] = color;
	}
}
