/*
 * Supplies the factory that BatteryStorage's lazy holder calls once to build its single instance.
 */
package app.battery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class Initializer extends Lambda<BatteryStorage> implements Function0<BatteryStorage> {

    public static final Initializer INSTANCE = new Initializer();


    @Override
    public final BatteryStorage invoke() {
        return new BatteryStorage(null);
    }


    Initializer() {
        // The 0 given to Lambda is the function's arity, matching invoke() taking no arguments.
        super(0);
    }

}
