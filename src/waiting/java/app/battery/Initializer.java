package app.battery;

import n.b0.d.m_2;

final class Initializer extends m_2<BatteryStorage> implements n.b0.c.a_2<BatteryStorage> {

    public static final Initializer INSTANCE = new Initializer();


    /**
     * Creates a new BatteryStorage, passing null for the ignored marker.
     */
    @Override
    public final BatteryStorage invoke() {
        return new BatteryStorage(null);
    }


    Initializer() {
        super(0);
    }

}
