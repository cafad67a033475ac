/*
 * Single-method callback interface that reports a boolean outcome named win.
 */
package com.pelnozo.game.quizbrand.aa.game.inter;

public interface GameResultListener {

    void result(boolean win);
}
