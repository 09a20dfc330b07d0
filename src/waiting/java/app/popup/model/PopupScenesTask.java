package app.popup.model;

import n.b0.c.l_2;
import n.y.d_2;

/**
 * Named task holding a block. State is mutable and left out of equals and hashCode.
 */
public final class PopupScenesTask {
    private final String name;
    private final l_2<d_2<? super Boolean>, Object> block;
    /**
     * Starts at 1; setState accepts any int without checks.
     */
    private int state = 1;

    public PopupScenesTask(String name, l_2<? super d_2<? super Boolean>, ? extends Object> block) {
        n.b0.d.l_2.f(name, "name");
        n.b0.d.l_2.f(block, "block");
        this.name = name;
        // Unchecked cast narrows the wildcard type so getBlock can return the exact stored type.
        this.block = (l_2<d_2<? super Boolean>, Object>) (l_2) block;
    }

    public final l_2<d_2<? super Boolean>, Object> getBlock() {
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
                if (n.b0.d.l_2.b(this.name, popupScenesTask.name) && n.b0.d.l_2.b(this.block, popupScenesTask.block)) {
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
        // Name hash times 31 plus the block's hash, e.g. name "a" with a block hashing to 5 gives
        // 97 * 31 + 5 = 3012.
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        l_2<d_2<? super Boolean>, Object> block = this.block;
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
