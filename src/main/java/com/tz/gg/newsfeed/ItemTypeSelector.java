/*
 * A Kotlin function object that the multi-type adapter calls with an adapter position and an ad
 * item, to pick which registered ad delegate renders that item. It ignores the adapter position
 * and passes only the item's own position value to the ad template selector. The returned class
 * must be one of the delegates registered for NativeAdItem in the fragment.
 */
package com.tz.gg.newsfeed;

import com.drakeet.multitype.ItemViewDelegate;
import com.tz.gg.zz.nfs.adtemplate.AdTemplateSelector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

/**
 * Chooses the ad adapter class for each NativeAdItem.
 */
final class ItemTypeSelector extends Lambda<KClass<? extends ItemViewDelegate<NativeAdItem, ?>>> implements Function2<Integer, NativeAdItem, KClass<? extends ItemViewDelegate<NativeAdItem, ?>>> {
    public static final ItemTypeSelector INSTANCE = new ItemTypeSelector();

    public final KClass<? extends ItemViewDelegate<NativeAdItem, ?>> selectItemType(int position, NativeAdItem item) {
        return AdTemplateSelector.INSTANCE.templateClassFor(item.getPosition());
    }

    ItemTypeSelector() {
        // An arity of 2 matches the two parameters of Function2.
        super(2);
    }

    @Override
    public KClass<? extends ItemViewDelegate<NativeAdItem, ?>> invoke(Integer position, NativeAdItem item) {
        return selectItemType(position, item);
    }
}
