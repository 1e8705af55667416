package com.milarix.uiengine.widgets.textlabels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.milarix.uiengine.nodes.UISprite;
import com.milarix.uiengine.utils.EngineException;
import com.milarix.uiengine.widgets.textfactory.DefaultTextFactory;
import com.milarix.uiengine.widgets.textfactory.TextFactory;

/**
 * Provides a way to display sophisticated labels.
 */
public class TextLabel extends UISprite {
    /**
     * A snapshot of formatting handed to the default factory. fillDefinition always overwrites
     * both enabled flags, so their reset values never reach the factory.
     */
    public static class TextDefinition implements Pool.Poolable {
        public String    fontName;
        public float     fontSize;
        
        /**
         * These alignment defaults match the ones the constructors pass.
         */
        public int                              horizontalAlignment  = 3;
        public int                              verticalAlignment    = 1;
        public final Vector2                    size                 = new Vector2().set(Vector2.Zero);
        public final Color                      textColor            = new Color().set(Color.WHITE);
        public final ShadowSettings             shadow               = new ShadowSettings();
        public final OutlineSettings            outline              = new OutlineSettings();
        
        @Override
        public void reset() {
            fontName                  = null;
            fontSize                  = 0;
            
            horizontalAlignment       = 3;
            verticalAlignment         = 1;
            size.set(Vector2.Zero);
            textColor.set(Color.WHITE);
            shadow.enabled            = false;
            shadow.offsetX            = 0;
            shadow.offsetY            = 0;
            shadow.blur               = 0;
            shadow.opacity            = 0;
            outline.enabled           = true;
            outline.color.set(Color.BLACK);
            outline.width             = 0;
        }
    }
    
    /**
     * Static scratch space reused by every label's rebuildTexture. It is filled, used and reset
     * within one call, so rebuilds must not run concurrently.
     */
    private static final TextDefinition sharedDefinition = new TextDefinition();
    
    /** Text horizontal alignment */
    protected int horizontalAlignment;
    /** Text vertical alignment */
    protected int verticalAlignment;
    /** 
     * Text size constraints.
     * - if its components are 0 the text is expanded beyond the actual size of this node.
     * - if its components are > 0 the text is limited to the given size. 
     */
    protected final Vector2 size;
    /** Specifies the text color */
    protected final Color textColor;
    /** Shadow stuff */
    protected boolean shadowEnabled;
    protected float shadowOffsetX;
    protected float shadowOffsetY;
    protected float shadowOpacity;
    protected float shadowBlur;
    /** Stroke (outline) stuff */
    protected boolean outlineEnabled;
    protected float outlineWidth;
    protected final Color outlineColor;
    /** This label's text */
    protected String text;
    /** Font name */
    protected String fontName;
    /** Font size */
    protected float  fontSize;
    /** The factory that will generate a texture holding the label's image */
    protected TextFactory factory;

    /**
     * Created lazily by the first constructor that finds no factory, then shared by every label.
     */
    protected static TextFactory defaultFactory;

    /**
     * Create an empty text label using the default font and size.
     * 
     * The label is 'free', i.e. it will be expanded if the text to be rendered gets too big.
     */

    public TextLabel() {
        this("", "Helvetica", 12.0f, 0.0f, 0.0f,
                    3, 1, null);
    }

    public TextLabel(String text, float fontSize) {
        this(text, "Helvetica", fontSize, 0.0f, 0.0f,
            3, 1, null);
    }

    public TextLabel(String text, String fontName, float fontSize) {
        this(text, fontName, fontSize, 0.0f, 0.0f,
            3, 1, null);
    }

    public TextLabel(String text, String fontName, float fontSize, float width, float height) {
        this(text, fontName, fontSize, width, height,
            3, 1, null);
    }
    /**
     * Create a text label with the specified font name and size.
     * 
     * @param text                   the text label's default content
     * @param fontName               the font name
     * @param fontSize               the font size
     * @param constrainedWidth       the width to be used as area to lay out the text (0 disables imposes no constraint)
     * @param constrainedHeight      the height to be used as area to lay out the text (0 disables imposes no constraint)
     * @param horizontalAlignment    the horizontal alignment
     * @param verticalAlignment      the vertical alignment
     * 
     * @param factory                the factory to be used when generating the texture used to represent the text
     * @note  constrainedWidth and constrainedHeight are usually set on multi-lined text and for word-wrap.
     */
    public TextLabel(String text, String fontName, float fontSize, 
                     float constrainedWidth, float constrainedHeight, 
                     int horizontalAlignment, int verticalAlignment, TextFactory factory) {
        this.horizontalAlignment        = 3;
        this.verticalAlignment          = 1;
        
        this.textColor                  = new Color().set(Color.WHITE);
        
        this.shadowEnabled              = false;
        this.outlineEnabled             = false;
        this.outlineColor               = new Color();
        
        this.size                       = new Vector2();
        
        // Falls back to the shared default factory, creating it once if needed.
        this.factory                    = factory != null ? factory : defaultFactory;
        if (this.factory == null) {
            if (defaultFactory == null)
                defaultFactory = new DefaultTextFactory();
            
            this.factory = defaultFactory;
        }
        
        this.fontName                   = fontName;
        this.fontSize                   = fontSize;
        
        this.size.set(constrainedWidth, constrainedHeight);
        this.horizontalAlignment        = horizontalAlignment;
        this.verticalAlignment          = verticalAlignment;
        
        // This must come last, because setText rebuilds the texture and needs the factory, font,
        // size and alignment set. It throws EngineException for null text.
        this.setText(text);
    }
    
    /// Properties
    
    /**
     * Set the horizontal alignment (for the text rendered onto the 'canvas')
     * 
     * @param alignment The alignment to set.
     */
    public void setHorizontalAlignment(int alignment) {
        // Nothing is rebuilt while the text is empty; the new alignment takes effect at the next
        // rebuild.
        if (alignment != this.horizontalAlignment) {
            this.horizontalAlignment = alignment;
            
            if (this.text.length() > 0) {
                this.rebuildTexture();
            }
        }
    }
    
    /**
     * Set the color applied to the displayed string.
     * 
     * @param   color  The color to be applied to the displayed string.
     */
    public void setTextColor(Color color) {
        this.setTextColor(color, true);
    }


    /**
     * Set the color applied to the displayed string.
     * 
     * @param   color               The color to be applied to the displayed string.
     * @param   updateTexture       Whether or not to rebuild the in-memory texture image.
     * 
     * @note    either temporarily re-definine the color of a piece of text (hence leaving the definition untouched) and
     *          modifying its actual definition is accomplished by this method through the 'updateTexture' parameter.  
     */
    public void setTextColor(Color color, boolean updateTexture) {
        // Only the r, g and b components are compared. With updateTexture false, the colour is
        // stored but only shows at the next rebuild.
        if (this.textColor.r != color.r || this.textColor.g != color.g || this.textColor.b != color.b) {
            this.textColor.set(color);
            
            if (updateTexture) {
                this.rebuildTexture();
            }
        }
    }
    
    /**
     * Set the text to be displayed by this node.
     * 
     * @param text      the text to be displayed. Cannot be nil.
     * 
     * @see #getText
     */
    public void setText(String text) {
        if (text == null) throw new EngineException("Invalid string");
        
        // this.text is null on the constructor's first call, which forces the initial build. Equal
        // strings skip the rebuild.
        if ((this.text == null) || (this.text.compareTo(text) != 0)) {
            this.text = text;        
            this.rebuildTexture();
        }
    }
    
    /**
     * Get the text that this node is displaying
     * @return The text.
     * @see #setText
     */
    public String getText() {
        return this.text;
    }
    
    /**
     * Enable shadow and use the specified properties to customize it.
     * 
     * @param offsetX     an X-related vector component specifying an offset
     * @param offsetY     an Y-related vector component specifying an offset
     * @param opacity     a float in the 0-1 range representing the shadow's opacity
     * @param blur        a float representing the intensity of the shadow-blurring effect
     */
    public void setShadow(float offsetX, float offsetY, float opacity, float blur) {
        this.setShadow(offsetX, offsetY, opacity, blur, true);
    }
    
    /**
     * Enable shadow and use the specified properties to customize it.
     * 
     * @param offsetX     an X-related vector component specifying an offset
     * @param offsetY     an Y-related vector component specifying an offset
     * @param opacity     a float in the 0-1 range representing the shadow's opacity
     * @param blur        a float representing the intensity of the shadow-blurring effect
     * @param updateTexture       Whether or not to rebuild the in-memory texture image.
     */

    public void setShadow(float offsetX, float offsetY, float opacity, float blur, boolean updateTexture) {
        // The first call enables the shadow. A rebuild happens only if something changed and
        // updateTexture is true; otherwise new values show at the next rebuild.
        boolean mustRebuild = false;
        
        if (!this.shadowEnabled) {
            this.shadowEnabled = true;
            
            mustRebuild = true;
        }
        
        if ((this.shadowOffsetX != offsetX) || (this.shadowOffsetY != offsetY)) {
            this.shadowOffsetX = offsetX;
            this.shadowOffsetY = offsetY;
            
            mustRebuild = true;
        }
        
        if (this.shadowOpacity != opacity) {
            this.shadowOpacity = opacity;
            
            mustRebuild = true;
        }
        
        if (this.shadowBlur != blur) {
            this.shadowBlur = blur;
            
            mustRebuild = true;
        }
        
        if (mustRebuild && updateTexture) {
            this.rebuildTexture();
        }
    }
    
    /**
     * Take in input a TextDefinition instance and fills it with this label's current formatting attributes.
     * 
     * This method is used by #rebuildTexture.
     * 
     * @param definition     the Text definition to be filled.
     */
    protected void fillDefinition(TextDefinition definition) {
        // Shadow and outline values are copied only when enabled. Otherwise the definition keeps
        // its reset values with enabled set to false.
        definition.fontName   = this.fontName;
        definition.fontSize   = this.fontSize;

        definition.horizontalAlignment = this.horizontalAlignment;
        definition.verticalAlignment   = this.verticalAlignment;

        definition.size.set(this.size);
        definition.textColor.set(this.textColor);
                
        if (shadowEnabled) {
            definition.shadow.enabled = this.shadowEnabled;
            definition.shadow.offsetX = this.shadowOffsetX;
            definition.shadow.offsetY = this.shadowOffsetY;
            definition.shadow.blur    = this.shadowBlur;
            definition.shadow.opacity = this.shadowOpacity;
        } else {
            definition.shadow.enabled = false;
        }
        
        if (this.outlineEnabled) {
            definition.outline.enabled = this.outlineEnabled;
            definition.outline.color.set(this.outlineColor);
            definition.outline.width = this.outlineWidth;
        } else {
            definition.outline.enabled = false;
        }
    }

    /**
     * Only the default factory receives colour, shadow and outline. Any other factory gets just
     * the text, font, alignment and size constraint.
     */
    protected void rebuildTexture() {
        Texture labelTex;
        
        // This is an identity check: a DefaultTextFactory instance other than defaultFactory takes
        // the plain path.
        if (this.factory == defaultFactory) {
            TextDefinition td = sharedDefinition;
            
            fillDefinition(td);
            
            DefaultTextFactory factory = (DefaultTextFactory)this.factory;
            
            // The size constraint is cast to int, which truncates, so 99.7 becomes 99; 0 means
            // unconstrained. The shadow Y offset is passed negated.
            labelTex = factory.createStyledTexture(text, fontName, fontSize, td.textColor.r, 
                                                                   td.textColor.g, 
                                                                   td.textColor.b,
                                                                   DefaultTextFactory.getAlignmentFlag(horizontalAlignment, verticalAlignment), 
                                                                   (int)this.size.x, (int)this.size.y,
                                                                   td.shadow.enabled, 
                                                                   td.shadow.offsetX, -td.shadow.offsetY, 
                                                                   td.shadow.blur, 
                                                                   td.shadow.opacity,
                                                                   td.outline.enabled,
                                                                   td.outline.color.r, td.outline.color.g, 
                                                                   td.outline.color.b, td.outline.width);
            
            // Reset so the shared definition keeps nothing from this label, such as its font name.
            td.reset();
        } else {
            labelTex = factory.createTexture(this.text, this.fontName, this.fontSize, 
                                            DefaultTextFactory.getAlignmentFlag(horizontalAlignment, verticalAlignment), 
                                            (int)this.size.x, (int)this.size.y);
        }
        
        this.setTexture(labelTex);
        labelTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The node takes the texture's size. TextFieldLabel relies on getWidth() from this to
        // place its cursor.
        this.setSize(labelTex.getWidth(), labelTex.getHeight());
    }
    
    /**
     * These constructor values differ from TextDefinition.reset, which disables the shadow and
     * zeroes its values.
     */
    public static class ShadowSettings {
        public boolean enabled;
        public float   offsetX;
        public float   offsetY;
        public float   blur;
        public float   opacity;
        
        public ShadowSettings() {
            this.enabled = true;
            this.offsetX = 1;
            this.offsetY = 2;
            this.blur    = 1;
            this.opacity = 1;
        }
    }

    public static class OutlineSettings {
        public           boolean enabled;
        public final Color color;
        public           float   width;
        
        public OutlineSettings() {
            this.enabled = true;
            this.color   = new Color().set(Color.BLACK);
            this.width   = 0;
        }
    }
}
