/*
 * ObjectBox entity for one level. id is the store key, separate from index, the number shown to
 * the player. Only score has a setter, since the state is all that changes.
 */
package com.pelnozo.game.quizbrand.aa.game.data;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One level: its number, its state (below 0 locked, 0 playable, above 0 finished) and its answer.
 */
@Entity
public class GameLevel {
    @Id
    long id;
    int index;
    int score;
    String text;

    public int getIndex() {
        return index;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getText() {
        return text;
    }
}
