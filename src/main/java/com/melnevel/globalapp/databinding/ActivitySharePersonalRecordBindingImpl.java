/*
 * Builds the concrete binding for the share-record layout from a view tree that is already
 * inflated. Two static tables describe the tree: sIncludes says which parent slots hold included
 * layouts and where their bindings go, and sViewsWithIds maps view ids to slots. Both refer to one
 * 12-entry array that mapBindings fills in a single walk of the tree. The private constructor
 * casts each slot into its field, links the two included bindings to this one, and ends with
 * invalidateAll. mDirtyFlags, guarded by synchronized(this), is the shared state: invalidateAll
 * and onFieldChange set bits, hasPendingBindings reads them, and executeBindings clears them and
 * runs the children.
 */
package com.melnevel.globalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

public class ActivitySharePersonalRecordBindingImpl extends ActivitySharePersonalRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the array length passed to mapBindings. Slots 0 and 1 hold the root
        // LinearLayout and the FrameLayout, slots 2 and 3 the included bindings, and slots 4 to 11
        // the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, contains the common_title_bar include, whose binding is stored at slot
        // 2; in the same way slot 1 contains common_share_layout, stored at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {2},
            new int[] {R.layout.common_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"common_share_layout"},
            new int[] {3},
            new int[] {R.layout.common_share_layout});
        // Each id maps to its slot in the bindings array; for example R.id.tvTitle maps to 5,
        // which the constructor casts to MediumBoldTextView for tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.cvAvatar, 6);
        sViewsWithIds.put(R.id.tv_nick_name, 7);
        sViewsWithIds.put(R.id.personalRecordBitmap, 8);
        sViewsWithIds.put(R.id.cnSharedBottom, 9);
        sViewsWithIds.put(R.id.tvAppName, 10);
        sViewsWithIds.put(R.id.gloSharedBottom, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivitySharePersonalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySharePersonalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count for the two included bindings, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[2]
            , (com.melnevel.globalapp.databinding.CommonShareLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[7]
            , (com.melnevel.globalapp.uic.MediumBoldTextView) bindings[5]
            );
        // Links each included binding to this one, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.include);
        setContainedBinding(this.includeShare);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These two views have no entry in sViewsWithIds, so mapBindings found them by tag; the
        // tag is cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can return it.
        setRootTag(root);
        // Called last, after every field is set, because invalidateAll uses include and
        // includeShare and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no variable behind it (see the mapping below); assigning it
                // replaces the all-ones start value with a single bit.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so they rebind along with this binding.
        include.invalidateAll();
        includeShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in an included layout still counts: mDirtyFlags 0 with include
        // pending returns true.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is handled here; the method stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
        includeShare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is includeShare and 1 is include; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeShare((com.melnevel.globalapp.databinding.CommonShareLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInclude((com.melnevel.globalapp.databinding.CommonTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeShare(com.melnevel.globalapp.databinding.CommonShareLayoutBinding IncludeShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.melnevel.globalapp.databinding.CommonTitleBarBinding Include, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, include reporting field 0 sets
        // 0x2, so flags of 0 become 2 and hasPendingBindings returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets its bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the pass consists of running the pending
        // bindings of both included layouts right away.
        executeBindingsOn(include);
        executeBindingsOn(includeShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeShare
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
}
