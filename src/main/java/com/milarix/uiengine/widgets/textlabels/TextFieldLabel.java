package com.milarix.uiengine.widgets.textlabels;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.milarix.uiengine.actions.interval.BlinkAction;
import com.milarix.uiengine.actions.interval.RepeatForeverAction;
import com.milarix.uiengine.backends.UIApplication;
import com.milarix.uiengine.graphics.UISpriteBatch;
import com.milarix.uiengine.nodes.ColorNode;
import com.milarix.uiengine.utils.IMEDelegate;
import com.milarix.uiengine.utils.IMEDispatcher;
import com.milarix.uiengine.widgets.textfactory.TextFactory;

/**
 * A text label whose content can be edited through the IME.
 */
public class TextFieldLabel extends TextLabel implements IMEDelegate {
    
    /** 
     * A delegate that is notified of the events concerning a textfield.
     */
    public static interface TextFieldListener {

        /** 
         * This method can be implemented to prevent a textfield from drawing itself.
         *        
         * @param sender the textfield to be drawn
         * @return true to prevent sender from drawing, false otherwise
         */
        boolean onInterceptDraw(TextFieldLabel sender);
        
        /**
         * Invoked when a textfield is about to attach itself to the IME.
         * 
         * @param sender   the textfield intereseted in attaching itself to the IME
         * 
         * @return true to prevent the textfield from attach itself to the IME, false otherwise
         */
        boolean onTextFieldAttachToIME(TextFieldLabel sender);

        /**
         * Invoked when a textfield is about to be disconnected from the IME.
         * 
         * @param sender   the textfield intereseted in detaching itself from the IME
         * 
         * @return true to prevent the textfield from detaching itself from the IME, false otherwise
         */
        boolean onTextFieldDetachFromIME(TextFieldLabel sender);
        
        /**
         * Invoked when text insertion is requested.
         * 
         * @param sender      the textfield receiving the insertion request
         * @param text        the text to be inserted
         * @return  true intercept the text insertion, false process the text insertion normally
         */
        boolean onTextFieldInsertText(TextFieldLabel sender, String text);

        /**
         * Ivoked when a character is about to be deleted.
         * 
         * @param sender      the textfield receiving the insertion request
         * @param text        the text releated to the deletion.<br>
         *                    usually representing only the deleted character.
         *                    
         * @return  true to prevent the deletion, false to proceed with the deletion
         */
        boolean onTextFieldDeleteBackward(TextFieldLabel sender, String text);
        
        /**
         * Invoked right after the current text has actually changed.
         * 
         * @param sender      the textfield that has reported the new content
         */
        void onTextFieldTextChanged(TextFieldLabel sender);
    }
    
    protected TextFieldListener listener;
    
    /**
     * Tint applied to the placeholder while nothing has been typed. It is set once in the
     * constructor.
     */
    protected final Color placeholderColor;
    
    /**
     * currentText holds only what was typed. defaultText is the placeholder shown while
     * currentText is empty. The inherited text field holds whichever one is currently displayed.
     */
    protected String  currentText;
    protected String  defaultText;
    protected boolean showCursor;
    protected float   cursorGap;
    protected ColorNode cursor;
    /** The most characters that can be typed; 0 for no limit. */
    protected int maxLength;

    /**
     * Scratch space shared by every instance. It only has to survive one onRender call, so it must
     * not be read anywhere else.
     */
    protected static final Color savedColor = new Color();
    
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
    public TextFieldLabel(String text, String fontName, float fontSize,
                          float constrainedWidth, float constrainedHeight, 
                          int horizontalAlignment, int verticalAlignment, TextFactory factory) {
        // The superclass constructor calls the overridden setText before this body runs. At that
        // point currentText, defaultText and cursor are still null, which is why setText checks
        // for null. The label ends up displaying the initial text, which acts as the placeholder.
        super(text, fontName, fontSize, 
                constrainedWidth, constrainedHeight, 
                horizontalAlignment, verticalAlignment, factory);
        
        placeholderColor = new Color().set(0.5f,0.5f,0.5f, 1f);
        // This runs after super(), so the field starts with no typed content even though the label
        // already shows the placeholder text.
        currentText = new String("");
        
        defaultText = text != null ? new String(text) : new String("");
        
        showCursor = true;
        cursorGap = 2.0f;
        
        // The cursor is 4 units wide and as tall as the font size. Its anchor is centred, so setX
        // positions its centre.
        cursor = new ColorNode(Color.WHITE, 4.0f, fontSize);
        cursor.ignoreAnchorPointForPosition(false);
        cursor.setAnchorPoint(0.5f, 0.5f);
        // getHeight() is already the height of the placeholder texture, because super() rebuilt it
        // and called setSize.
        cursor.setPosition(0.0f, getHeight() / 2.0f);
        cursor.setVisible(false);
        
        addChild(cursor);
    }
    
    /**
     * Create a text label with the specified font name and size.
     * 
     * The label is 'free', i.e. it will be expanded if the text to be rendered gets too big.
     * 
     * @param text                   the text label's default content
     * @param fontName               the font name
     * @param fontSize               the font size
     */
    public TextFieldLabel(String text, String fontName, float fontSize) {
        // A null factory falls back to TextLabel's shared default factory.
        this(text, fontName, fontSize, 0.0f, 0.0f, 3, 1, null);
    }
    
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setListener(TextFieldListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void dispose() {
        // The listener is dropped first so that it cannot keep a disposed field attached to the IME.
        listener = null;
        resignFocus();
        
        super.dispose();
        
        // After dispose the label must not be rendered or edited, because onRender and insertText
        // read currentText and cursor.
        listener    = null;
        currentText = null;
        defaultText = null;
        cursor      = null;
    }
    
    @Override
    public void onRender(UISpriteBatch batch) {
        // A listener returning true from onInterceptDraw skips drawing entirely.
        if ((listener == null) || !listener.onInterceptDraw(this)) {
            if (currentText.length() > 0) {
                super.onRender(batch);
            } else {
                // An empty currentText means the placeholder is showing. The node colour is
                // swapped to grey for this one draw and then restored, so the tint never sticks.
                savedColor.set(getColor());

                setColor(placeholderColor);

                super.onRender(batch);

                setColor(savedColor);
            }
        }
    }
    
    @Override
    public void setText(String text) {
        // A null value is treated as empty, which shows the placeholder.
        if (text != null) {
            currentText = new String(text);
        } else {
            currentText = new String("");
        }

        // getWidth() is taken after super.setText has rebuilt the texture. For example, a width of
        // 120 with a gap of 2 puts the cursor at x = 122. When the text is empty, the cursor sits
        // at the left gap instead.
        if (currentText.length() > 0) {
            super.setText(currentText);

            // cursor is null during superclass construction and after dispose.
            if (cursor != null)
                cursor.setX(getWidth() + cursorGap);
        } else {
            super.setText(defaultText != null ? defaultText : "");

            if (cursor != null)
                cursor.setX(cursorGap);
        }
    }
    
    @Override
    public String getText() {
        // This returns only the typed text, never the placeholder the label may be displaying.
        return currentText;
    }
    
    /**
     * Returns true only if the dispatcher accepted this delegate. The keyboard and cursor
     * visibility are touched only on a UIApplication backend, but blinking starts either way.
     */
    public boolean requestFocus() {
        boolean result = false;
        
        if (IMEDispatcher.getInstance().attachDelegate(this)) {
            if (Gdx.app instanceof UIApplication) {
                ((UIApplication)Gdx.app).setIMEKeyboardState(true);
                
                if (showCursor)
                    cursor.setVisible(true);
            }
            
            // keep the cursor blinking while the field has the focus
            cursor.runAction(RepeatForeverAction.obtain(BlinkAction.obtain(1.0f, 1)));

            result = true;
        }
        
        return result;
    }
    
    public boolean resignFocus() {
        boolean result = false;
        
        if (IMEDispatcher.getInstance().detachDelegate(this)) {
            if (Gdx.app instanceof UIApplication) {
                ((UIApplication)Gdx.app).setIMEKeyboardState(false);
                
                if (showCursor)
                    cursor.setVisible(false);
            }
            
            // Stops the blink started in requestFocus.
            cursor.stopAllActions();

            result = true;
        }
        
        return result;
    }
    
    @Override
    public boolean canAttachIME() {
        // The listener returns true to veto, hence the negation. Without a listener, attaching is
        // always allowed.
        return (this.listener == null) || !this.listener.onTextFieldAttachToIME(this);
    }
    @Override
    public boolean canDetachIME() {
        return (this.listener == null) || !this.listener.onTextFieldDetachFromIME(this);
    }

    @Override
    public void onAttach() {
    }


    @Override
    public void updateVertexZ() {        
    }

    /**
     * Only the part before the first '\n' is inserted, and anything after it is dropped. The
     * newline acts as a commit: unless the listener consumes it, the field resigns focus. For
     * example, "ab\ncd" appends "ab" and then offers "\n".
     */
    @Override
    public void insertText(String text) {
        boolean modified = false;
        
        int idx = text.indexOf('\n');
        
        if (idx != -1) {
            text = text.substring(0, idx);
        }
        
        if (maxLength > 0 && currentText.length() + text.length() > maxLength) {
            text = text.substring(0, Math.max(0, maxLength - currentText.length()));
        }
        
        if (text.length() > 0) {
            // A listener returning true takes over the insertion. The method returns at once, with
            // no text-changed event and no newline handling.
            if ((this.listener == null) || !this.listener.onTextFieldInsertText(this, text)) {
                setText(new String(currentText).concat(text));
                
                modified = true;
            } else {
                /*
                 * String "inserted": done. Return immediately to avoid "double insertion": 
                 * one by the caller and the other by the listener.
                 */
                return;
            }
        }
        
        if (idx == -1) {
            if (modified && (this.listener != null)) {
                this.listener.onTextFieldTextChanged(this);
            }
            
            cursor.setX(getWidth() + cursorGap);
        } else if ((this.listener != null) && this.listener.onTextFieldInsertText(this, "\n")) {
            if (modified) {
                this.listener.onTextFieldTextChanged(this);
            }
        } else {
            if (modified && (this.listener != null)) {
                this.listener.onTextFieldTextChanged(this);
            }
            
            resignFocus();
        }
    }

    /**
     * Acts as delete-backward: it removes the last UTF-16 unit of currentText. Empty text does
     * nothing and does not consult the listener.
     */
    @Override
    public void updateVertexColor() {
        int len = currentText.length();

        if (len > 0) {
            // The listener sees the unit about to be removed and can veto the removal by returning
            // true.
            if ((this.listener == null) || !this.listener.onTextFieldDeleteBackward(this, currentText.substring(len - 1))) {
                if (len > 1) {
                    setText(currentText.substring(0, len - 1));
                    
                    if (this.listener != null) {
                        this.listener.onTextFieldTextChanged(this);

                    }
                    cursor.setX(getWidth() + cursorGap);
                } else {
                    // For the last remaining character, the state is cleared directly and the
                    // placeholder is shown, so the cursor goes back to the left gap.
                    currentText = new String("");
                    
                    super.setText(defaultText);
                    
                    if (this.listener != null) {
                        this.listener.onTextFieldTextChanged(this);
                    }
                    
                    cursor.setX(cursorGap);
                }
            }
        }
    }

    @Override
    public String getTypedText() {
        return currentText;
    }

}
