package com.milarix.uiengine.graphics;

/** The batch a stage draws its scene with. */
public class UISpriteBatch extends SpriteBatch {
}
