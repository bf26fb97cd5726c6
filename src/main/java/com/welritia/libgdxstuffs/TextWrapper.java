package com.welritia.libgdxstuffs;

/**
 * The type of ClassicGameView's target_text field; nothing is called on it.
 */
public class TextWrapper {
}
