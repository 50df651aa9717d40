/*
 * Connects the user feedback screen to its view model in both directions. executeBindings copies
 * four observable fields of the view model into the problem type, problem, email and photo count
 * texts. It registers those fields as local fields 1 to 4, so a later change to any of them sets
 * its dirty bit through onFieldChange and schedules another pass. The reverse path is the two text
 * watchers added in the constructor, which write edited text back into the email and problem
 * fields. The dirty bits are 0x1 to 0x10 for local fields 0 to 4, 0x20 for a new view model and
 * 0x40 for a full invalidation.
 */
package com.melnevel.globalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.more.user_feedback.UserFeedbackViewModel;

/**
 * Concrete binding for activity_user_feedback. It declares no variables, so its only work is resolving views
 * into the base fields.
 */
public class ActivityUserFeedbackBindingImpl extends ActivityUserFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the title bar binding at 1, and six id views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_bar"},
            new int[] {1},
            new int[] {com.melnevel.globalapp.R.layout.common_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melnevel.globalapp.R.id.btnSubmit, 2);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.etEmail, 3);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.etProblem, 4);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.rvImage, 5);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvPhotoSize, 6);
        sViewsWithIds.put(com.melnevel.globalapp.R.id.tvSelectProblemType, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUserFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: slot 0, plus the four view model observables that executeBindings
        // registers as 1 to 4.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.melnevel.globalapp.databinding.CommonTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding, so its rebind requests are routed here.
        setContainedBinding(this.titleBar);
        // The two edit texts write back into the view model's fields (two-way binding)
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getEmailOrPhoneField().set(etEmail.getText().toString());
        });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProblem, null, null, null, () -> {
            if (mViewModel != null) mViewModel.getInputProblemField().set(etProblem.getText().toString());
        });
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is the full-invalidation bit, above the five field bits and the view
                // model bit 0x20.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id the value is ignored and false is
        // returned.
        if (com.melnevel.globalapp.BR.viewModel == variableId) {
            setViewModel((UserFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserFeedbackViewModel ViewModel) {
        // Stored before the flag is set, so the next executeBindings picks up the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that viewModel changed. requestRebind then schedules
        // the pass that registers the new model's fields.
        notifyPropertyChanged(com.melnevel.globalapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the title bar as well.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 counts only a change with field id 0, which sets bit 0x1.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                // For the view model fields, only a whole-value change counts. The bit is the
                // slot's own: local field 3, the email field, sets 1L << 3 = 0x8.
                if (fieldId == com.melnevel.globalapp.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 1L << localFieldId;
                    }
                    // Returning true makes ViewDataBinding request a rebind.
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied to a local first, so the whole pass works with one model even if setViewModel
        // runs meanwhile.
        UserFeedbackViewModel viewModel = mViewModel;
        synchronized(this) {
            // Every bit is cleared before the views are updated, so a change during the pass sets
            // its bit again and schedules another.
            mDirtyFlags = 0;
        }
        // With no view model, no field is registered or read and every text keeps its current
        // value.
        if (viewModel != null) {
            // updateRegistration moves each slot's observer to this model's field, so after a
            // model is replaced, changes on the old model's fields no longer reach this binding.
            updateRegistration(1, viewModel.getProblemTypeField());
            updateRegistration(2, viewModel.getInputProblemField());
            updateRegistration(3, viewModel.getEmailOrPhoneField());
            updateRegistration(4, viewModel.getSelectPhotoSizeField());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectProblemType, viewModel.getProblemTypeField().get());
            // Writing back into the edit texts does not loop with the watchers, because
            // TextViewBindingAdapter.setText leaves a view alone when its text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProblem, viewModel.getInputProblemField().get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModel.getEmailOrPhoneField().get());
            // Shows the count over the limit: a field value of 2 with a limit of 6 gives "2/6".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhotoSize, viewModel.getSelectPhotoSizeField().get() + "/" + com.melnevel.globalapp.more.user_feedback.UserFeedbackActivity.MAX_SELECT_NUM);
        }
        // The title bar's bindings run in the same pass, after this screen's texts.
        executeBindingsOn(titleBar);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
