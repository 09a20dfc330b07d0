/*
 * Pairs a task name with a suspending block, held as a Function1 that takes a Continuation and
 * yields a Boolean result, plus a mutable integer state. Equality and hash use only name and
 * block, so changing state never affects them.
 */
package app.popup.model;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PopupScenesTask {
    private final String name;
    private final Function1<Continuation<? super Boolean>, Object> block;
    /**
     * Starts at 1; setState accepts any int, and nothing here limits the values.
     */
    private int state = 1;

    public PopupScenesTask(String name, Function1<? super Continuation<? super Boolean>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(block, "block");
        this.name = name;
        // Passing through the raw Function1 lets the wildcard-typed argument be stored under the
        // narrower field type; the cast is unchecked, so the generic types are not verified at
        // runtime.
        this.block = (Function1<Continuation<? super Boolean>, Object>) (Function1) block;
    }

    public final Function1<Continuation<? super Boolean>, Object> getBlock() {
        return this.block;
    }

    public final String getName() {
        return this.name;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopupScenesTask) {
                PopupScenesTask popupScenesTask = (PopupScenesTask) obj;
                // Blocks are compared with their own equals, so whether two tasks with the same
                // name match depends on how the block objects define equality.
                if (Intrinsics.areEqual(this.name, popupScenesTask.name) && Intrinsics.areEqual(this.block, popupScenesTask.block)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int blockHash = 0;
        // The hash is name hash * 31 + block hash; a name hash of 3 and a block hash of 7 give
        // 100.
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        Function1<Continuation<? super Boolean>, Object> block = this.block;
        if (block != null) {
            blockHash = block.hashCode();
        }
        return nameHash + blockHash;
    }

    @Override
    public String toString() {
        return "PopupScenesTask(name=" + this.name + ", block=" + this.block + ")";
    }
}
