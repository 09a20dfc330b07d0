/*
 * Pairs a type code with the answer's fields as a varargs array. With no fields, data is an empty
 * array, and an array passed directly is kept as that same array.
 */
package com.brilavan.game;

/**
 * A result for the game, posted on EventBus: its type says which answer it is (0 login, 1 and 2
 * user info, 4 game config, 5 cash, 7 net cash, 8 invite, 11 pay, 12 red-packet group, 14 CD key,
 * 15 pvp ...) and data holds the answer's fields in the order the game's callback takes them.
 */
public class GameEvent {
    private final int type;
    private final Object[] data;

    public GameEvent(int type, Object... data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object[] getData() {
        return data;
    }
}
