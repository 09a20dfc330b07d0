package com.tz.gg.newsfeed;

import com.tz.gg.zz.nfs.adtemplate.AdTemplateSelector;

/**
 * Chooses the ad adapter class for each FeedCardItem.
 */
final class ItemTypeSelector extends n.b0.d.m_2 implements n.b0.c.p_2 {
    public static final ItemTypeSelector INSTANCE = new ItemTypeSelector();

    public final n.f0.b<? extends com.drakeet.multitype.e_2<FeedCardItem, ?>> selectItemType(int position, FeedCardItem item) {
        // Only the item's own position is used; the adapter position argument is ignored.
        return AdTemplateSelector.INSTANCE.templateClassFor(item.getPosition());
    }

    ItemTypeSelector() {
        super(2);
    }

    @Override
    public Object h(Object position, Object item) {
        return selectItemType(((Number) position).intValue(), (FeedCardItem) item);
    }
}
