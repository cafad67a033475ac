/*
 * Single-method callback interface that hands one String to its implementer.
 */
package com.pelnozo.game.quizbrand.aa.game.inter;

public interface GameInputTextListener {

    void inputText(String text);
}
