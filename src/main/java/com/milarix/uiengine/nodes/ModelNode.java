/*
 * Shows a 3D model inside the 2D node tree. loadModel picks a loader by file extension and builds
 * a ModelInstance. sizeChanged then measures the instance's bounding box and derives per-axis
 * scales so the model fills the node's width, height and depth. Color, opacity, texture and blend
 * changes all end in applyColor, which resets the first material's diffuse texture, diffuse color
 * and blending. onRender suspends the sprite batch, draws the instance with the shared ModelBatch
 * and the engine camera, and then resumes the batch.
 */
package com.milarix.uiengine.nodes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.milarix.uiengine.base.RefCountedTexture;
import com.milarix.uiengine.graphics.FileTexture;
import com.milarix.uiengine.graphics.SpriteBatch;
import com.milarix.uiengine.math.MatrixManager;
import com.milarix.uiengine.utils.EngineException;

/**
 * 3D Node.用于演示3D模型·
 * 目前支持obj/lqm/g3db/g3dj类型的模型文件。
 *
 */
public class ModelNode extends Node {
      private static final String TAG = ModelNode.class.getSimpleName();
      
      /**
       * Static, so turning it on logs the bounds of every ModelNode each time its scales are
       * recomputed.
       */
      protected static boolean debugBounds = false;
      protected Texture texture;
      protected Model model;
      protected boolean ownsModel;
      protected ModelInstance modelInstance;
      // GL_ONE
      protected int srcBlend = 1;
      // GL_ONE_MINUS_SRC_ALPHA
      protected int dstBlend = 771;
      protected boolean premultiplied = true;
      /**
       * Ratios of node size to model bounding-box extent, set in sizeChanged and applied in every
       * onRender.
       */
      protected float scaleX,scaleY,scaleZ;
      /**
       * Taken from Director rather than created here, so dispose only drops the reference.
       */
      protected ModelBatch shader;
      protected BoundingBox bounds;
	
      /**
       * 构造函数。
       * @param w 节点宽度
       * @param h 节点高度
       * @param depth 节点厚度
	   */
      public ModelNode(float w, float h,float depth){
    	  super();
    	  setSize(w,h,depth);
    	  // Centres the anchor on all three axes.
    	  setAnchorPoint(0.5f, 0.5f, 0.5f);
    	  shader = Director.getInstance().getModelShader();
    	  bounds = new BoundingBox(); 
      }
      
      public ModelNode(float w, float h,float depth,FileHandle modelFile,Texture texture,boolean flipV){
   	       this(w, h,depth);
    	   loadModel(modelFile, texture, flipV); 
      }
     
      /**
       * 如果当前Texture是预乘过alpha，请设为true。
       * @param premultiplied
       */
      public void setPremultiplied(boolean premultiplied){
    	  if(this.premultiplied != premultiplied){
    		  this.premultiplied = premultiplied;
    		  updateColor();
    	  }
      }
	@Override
	public void dispose() {
		super.dispose();
		if(this.model != null){
			// The model is disposed only when ownsModel is false, which loadModel always sets.
			if(!ownsModel){
				model.dispose();
			}
			this.model = null;
		}
		this.modelInstance = null;
		this.shader = null;
		if(this.texture != null){
			if(this.texture instanceof FileTexture){
				((FileTexture)this.texture).release();
			}
			this.texture = null;
		}
		this.bounds = null;
	}

	@Override
	public void onRender(SpriteBatch spriteBatch) {
		if(modelInstance == null)
		   return;
		// The sprite batch is ended before the model pass and begun again afterwards, so the 3D
		// draw never runs while the batch is open.
		spriteBatch.end();
		//更新模型世界矩阵。(GL_MODELVIEW)
		MatrixManager.copyMatrix(MatrixManager.MODELVIEW, modelInstance.transform);
		// Translate and scale act on the matrix just copied from the model-view matrix, so they
		// are applied to a fresh matrix each frame.
		modelInstance.transform.translate(getOriginX(), getOriginY(), mOriginZ).scale(scaleX,scaleY,scaleZ);
		// draw the model instance with the engine's camera
		shader.begin(Director.getInstance().getCamera());
		shader.render(modelInstance);
		shader.end();
		spriteBatch.begin(); 
	}
	
	protected void sizeChanged(){
		super.sizeChanged();
		if(this.modelInstance != null){
		   modelInstance.calculateBoundingBox(bounds);
		   if(debugBounds){
			   if(getName() != null){
				   Gdx.app.log(TAG, getName()+" bounds: "+bounds);
			   }else{
			       Gdx.app.log(TAG, "Model bounds: "+bounds);
			   }
		   }
		   // For example, a width of 200 and bounds from -1 to 1 on x give scaleX = 200 / 2 = 100.
		   scaleX = getWidth() / (bounds.max.x - bounds.min.x);
		   scaleY = getHeight() / (bounds.max.y - bounds.min.y);
		   scaleZ = mDepth / (bounds.max.z - bounds.min.z);
		}
	}

	protected void updateDisplayedColor(Color parentColor) {
		super.updateDisplayedColor(parentColor);
		updateColor();
	}
	
    protected void updateDisplayedOpacity(float parentOpacity) {
    	 super.updateDisplayedOpacity(parentOpacity);
         updateColor();
	}
    
	/** Sets the blend function used for rendering the model and reapplies the material. Default is <code>GL_ONE</code>
	 *  and <code>GL_ONE_MINUS_SRC_ALPHA</code>.
	 * @param srcFunc One of the src parameters for <code>glBlendFunc(int, int)</code> like <code>GL10.GL_BLEND_SRC_ALPHA</code>
	 * @param dstFunc One of the dst parameters for <code>glBlendFunc(int, int)</code> like <code>GL10.GL_ONE_MINUS_SRC_ALPHA</code>
	 */
	public void setBlendFunction (int srcFunc, int dstFunc) {
		if (srcFunc != srcBlend || dstFunc != dstBlend) {
			this.srcBlend = srcFunc;
			this.dstBlend = dstFunc;
			// Applies mDisplayedColor as stored, without the alpha scaling that updateColor does
			// when premultiplied is set.
			applyColor(mDisplayedColor);
		}
	}
    
	public void setTexture(Texture texture){
		// Retaining the new texture before releasing the old one means passing the current texture
		// again never releases it before it is retained.
		if (texture != null && texture instanceof RefCountedTexture) {
			((RefCountedTexture)texture).retain();
		}

		if (this.texture != null && this.texture instanceof RefCountedTexture) {
			((RefCountedTexture)this.texture).release();
		}
		this.texture = texture;
		updateColor();
	}
	
	
	/**
	 * 加载模型文件。模型文件类型支持obj/lqm/g3db/g3dj。
	 * @param modelFile 模型文件
	 * @param texture 模型贴图
	 */
	public void loadModel(FileHandle modelFile,Texture texture, boolean flipV){
		// The previous model is disposed here, before the extension is checked, when ownsModel is
		// false.
		if(this.model != null){
			if(!ownsModel){
				model.dispose();
			}
		}
		// obj and lqm both go through the OBJ loader, the only path that uses flipV. Any other
		// extension throws EngineException.
		final String F = modelFile.extension();
		if(F.equalsIgnoreCase("obj")){
			this.model = Director.getInstance().getObjLoader().loadModel(modelFile, flipV);
		}else if(F.equalsIgnoreCase("lqm")){
			this.model = Director.getInstance().getObjLoader().loadModel(modelFile, flipV);
		}else if(F.equalsIgnoreCase("g3db")){
			this.model = Director.getInstance().getBinaryModelLoader().loadModel(modelFile);
		}else if(F.equalsIgnoreCase("g3dj")){
			this.model = Director.getInstance().getJsonModelLoader().loadModel(modelFile);
		}else{
			throw new  EngineException("Unsupported 3d model format");
		}
		ownsModel = false;
		this.modelInstance = new ModelInstance(this.model);
		// Scales are derived from the new instance before setTexture runs, and its updateColor
		// call pushes texture, color and blending into the new instance's material.
		sizeChanged();
		this.setTexture(texture);
	}
	
	protected void applyColor(Color color){
		if(modelInstance == null)
			return;
    	// Only the first material is changed; any other materials of the model keep their loaded
    	// attributes.
    	modelInstance.materials.get(0).set(TextureAttribute.createDiffuse(texture),
    			                    ColorAttribute.createDiffuse(color),
                			        new BlendingAttribute(srcBlend, dstBlend));
    }
	
	protected void applyColor(float r, float g, float b,float opacity){
		if(modelInstance == null)
			return;
	    	modelInstance.materials.get(0).set(TextureAttribute.createDiffuse(texture),
	    			                    ColorAttribute.createDiffuse(r, g, b, opacity),
	                			        new BlendingAttribute(srcBlend, dstBlend));
	}
	
	protected void updateColor(){
		// A premultiplied texture needs its color scaled by alpha. For example, displayed (1, 0.5,
		// 0, 0.5) becomes (0.5, 0.25, 0, 0.5).
		if(premultiplied){
			float opacity = this.mDisplayedColor.a;
			float r = this.mDisplayedColor.r *opacity;
			float gg = this.mDisplayedColor.g*opacity;
			float bb = this.mDisplayedColor.b*opacity;
		    applyColor(r, gg, bb, opacity);
		}else{
		    applyColor(this.mDisplayedColor);
		}
    }
}
