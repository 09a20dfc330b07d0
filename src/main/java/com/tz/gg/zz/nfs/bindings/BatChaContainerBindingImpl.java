/*
 * Binds a BatteryInfoModel to the battery container layout by showing three of the model's
 * LiveData texts in text views. setBatteryModel and the LiveData callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock. For each group whose bits are set, it re-reads the model,
 * re-registers the matching LiveData observer and writes the view. Title feeds subtitleText,
 * description feeds titleText, and battery percent feeds batteryText.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.tz.gg.kits.battery.BatteryInfoModel;
import com.tz.gg.newsfeed.NewsFeedConstants;
import com.tz.gg.newsfeed.R;

public class BatChaContainerBindingImpl extends BatChaContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are found by id. Slots 1 to 3 hold the three bound
     * text views, which mapBindings finds by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_inset, 4);
        sViewsWithIds.put(R.id.battery_progress, 5);
        sViewsWithIds.put(R.id.battery_percent, 6);
        sViewsWithIds.put(R.id.setting, 7);
        sViewsWithIds.put(R.id.guide_top_bottom, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.lockmain_shimmer, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BatChaContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed: the root, the three bound text views and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BatChaContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the LiveData observer slots 0, 1 and 2 that
        // updateLiveDataRegistration fills and onFieldChange dispatches.
        super(bindingComponent, root, 3
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.romainpiel.shimmer.ShimmerTextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // These tags were only needed by mapBindings to locate the bound views, so they are
        // cleared once the views are held.
        this.batteryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill all three texts. If no model is ever set, they
        // are filled with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is the invalidate-all bit. It is part of every mask in
                // executeBindings, so all three texts are rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit means executeBindings still has work to do.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (NewsFeedConstants.defaultAdGap == variableId) {
            setBatteryModel((BatteryInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryModel(BatteryInfoModel Model) {
        this.batteryModel = Model;
        synchronized(this) {
            // Bit 3 (0x8) marks the model itself as replaced. It is in all three masks, so every
            // LiveData is re-read and re-registered against the new model.
            mDirtyFlags |= 0x8L;
        }
        // Tells property callbacks registered on this binding about the new model before the
        // rebind runs.
        notifyPropertyChanged(NewsFeedConstants.defaultAdGap);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot n to the handler that sets dirty bit 1 << n. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onBatteryPercentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        // Only a change reported with the id NewsFeedConstants.minIndex counts. Returning true
        // tells ViewDataBinding to request a rebind.
        if (fieldId == NewsFeedConstants.minIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        if (fieldId == NewsFeedConstants.minIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBatteryPercentChanged(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> LiveData, int fieldId) {
        if (fieldId == NewsFeedConstants.minIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the bits under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.CharSequence> batteryModelTitle = null;
        LiveData<java.lang.CharSequence> batteryModelBatteryPercent = null;
        LiveData<java.lang.CharSequence> batteryModelPresentDes = null;
        java.lang.CharSequence batteryModelTitleGetValue = null;
        java.lang.CharSequence batteryModelBatteryPercentGetValue = null;
        BatteryInfoModel batteryModel = this.batteryModel;
        java.lang.CharSequence batteryModelPresentDesGetValue = null;

        // 0x1f matches any of the five bits. Each inner mask joins one LiveData bit with the model
        // bit 0x8 and the invalidate-all bit 0x10. If only the title LiveData fired (0x1), then
        // 0x1 & 0x19 is non-zero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only the title is
        // read and written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                    if (batteryModel != null) {
                        // read batteryModel.getTitle()
                        batteryModelTitle = batteryModel.getTitle();
                    }
                    // Registration runs even when the LiveData is null, so the slot always follows
                    // the current model. With a null model, the slot is cleared and the text later
                    // receives null.
                    updateLiveDataRegistration(0, batteryModelTitle);


                    if (batteryModelTitle != null) {
                        // read batteryModel.getTitle().getValue()
                        batteryModelTitleGetValue = batteryModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (batteryModel != null) {
                        // read batteryModel.getDescription()
                        batteryModelPresentDes = batteryModel.getDescription();
                    }
                    updateLiveDataRegistration(1, batteryModelPresentDes);


                    if (batteryModelPresentDes != null) {
                        // read batteryModel.getDescription().getValue()
                        batteryModelPresentDesGetValue = batteryModelPresentDes.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (batteryModel != null) {
                        // read batteryModel.getBatteryPercent()
                        batteryModelBatteryPercent = batteryModel.getBatteryPercent();
                    }
                    updateLiveDataRegistration(2, batteryModelBatteryPercent);


                    if (batteryModelBatteryPercent != null) {
                        // read batteryModel.getBatteryPercent().getValue()
                        batteryModelBatteryPercentGetValue = batteryModelBatteryPercent.getValue();
                    }
            }
        }
        // The views are written outside the lock from the values read above. Each write uses the
        // same mask as its read, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryText, batteryModelBatteryPercentGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, batteryModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, batteryModelPresentDesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getTitle()
        flag 1 (0x2L): model.getDescription()
        flag 2 (0x4L): model.getBatteryPercent()
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
