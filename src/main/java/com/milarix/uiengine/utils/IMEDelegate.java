package com.milarix.uiengine.utils;

/** A node that takes the soft keyboard's typing while the IMEDispatcher has it attached. */
public interface IMEDelegate {
    boolean canAttachIME();

    boolean canDetachIME();

    /** Told when the delegate has been attached. */
    void onAttach();

    /** Told when the delegate has been detached. */
    void updateVertexZ();

    void insertText(String text);

    /** Deletes the character before the cursor. */
    void updateVertexColor();

    String getTypedText();
}
