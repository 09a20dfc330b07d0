/*
 * Picks items at random with probability proportional to their integer weights. add sets the
 * weight on an Option, stores the Option and adds the weight to a running total. pickOption draws
 * a number below the total and walks the options from last to first, subtracting each weight until
 * the draw falls inside one option's share.
 */
package com.tz.gg.appproxy;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Random;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeightedPicker<T> {
    /**
     * The generator is created on first use, so its time seed is taken at the first pick, not at
     * construction.
     */
    private final Lazy random = LazyKt.lazy(RandomSupplier.INSTANCE);
    private final ArrayList<Option<T>> options = new ArrayList<>(8);
    private int totalWeight;

    public final WeightedPicker<T> add(WeightedPicker.Option<T> opt, int weight) {
        Intrinsics.checkNotNullParameter(opt, "opt");
        // Zero or negative weights are dropped, so totalWeight stays positive while the list is
        // non-empty, and nextInt gets a positive bound.
        if (weight <= 0) {
            return this;
        } else {
            opt.setWeight(weight);
            this.totalWeight += weight;
            this.options.add(opt);
            return this;
        }
    }

    public final WeightedPicker.Option<T> pickOption() {
        if (this.options.isEmpty()) {
            // An empty pool throws instead of returning null.
            throw new Resources.NotFoundException("no option found with a empty pool.");
        } else {
            int value = this.getRandom().nextInt(this.totalWeight);

            int i;
            for (i = CollectionsKt.getLastIndex(this.options); i >= 0; --i) {
                Option<T> current = this.options.get(i);
                Intrinsics.checkNotNullExpressionValue(current, "opts[i]");
                Option<T> opt = current;
                // Example: A with weight 2 and B with weight 3, added in that order, give a total
                // of 5. A draw of 1 matches B at once. A draw of 4 fails at B, drops to 1 and
                // matches A. So draws 0 to 2 choose B and draws 3 to 4 choose A.
                if (value < opt.getWeight()) {
                    return opt;
                }

                value -= opt.getWeight();
            }

            // Fallback for the case where no option matched inside the loop; it returns the last
            // option added.
            return (Option<T>) CollectionsKt.last(this.options);
        }
    }

    public final T pick() {
        return this.pickOption().getObj();
    }

    public final Random getRandom() {
        return (Random) this.random.getValue();
    }

    public static final class Option<T> {
        private final T obj;
        private int weight;

        public Option(T obj) {
            this.obj = obj;
        }

        public final T getObj() {
            return this.obj;
        }

        public final int getWeight() {
            return this.weight;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hashCode use only obj, so two options holding the same object but
            // different weights are equal.
            if (this != other) {
                if (other instanceof Option) {
                    Option otherOption = (Option) other;
                    if (Intrinsics.areEqual(this.obj, otherOption.obj)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Object value = this.obj;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Option(obj=" + this.obj + ')';
        }
    }
}
