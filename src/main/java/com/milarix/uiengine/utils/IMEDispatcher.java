package com.milarix.uiengine.utils;

/** Hands the keyboard's typing to the one attached IMEDelegate, the focused text field. */
public class IMEDispatcher {
    private static final IMEDispatcher instance = new IMEDispatcher();
    private IMEDelegate delegate;

    public static IMEDispatcher getInstance() {
        return instance;
    }

    /** Attaches the delegate if it agrees and the current one, if another, lets go. */
    public boolean attachDelegate(IMEDelegate d) {
        if (d == null || d == delegate || !d.canAttachIME()) {
            return false;
        }
        if (delegate != null && !detachDelegate(delegate)) {
            return false;
        }
        delegate = d;
        d.onAttach();
        return true;
    }

    public boolean detachDelegate(IMEDelegate d) {
        if (d == null || d != delegate || !d.canDetachIME()) {
            return false;
        }
        delegate = null;
        d.updateVertexZ();
        return true;
    }

    /** What the attached delegate holds typed, or "" with none attached. */
    public String getTypedText() {
        return delegate != null ? delegate.getTypedText() : "";
    }

    public void insertText(String text) {
        if (delegate != null) {
            delegate.insertText(text);
        }
    }

    public void deleteBackward() {
        if (delegate != null) {
            delegate.updateVertexColor();
        }
    }
}
