/*
 * Declares the binding type for the workout settings layout: public fields expose the included
 * title bar binding, five setting rows and the workout target text, and mUserModel holds the view
 * model that a subclass assigns in setUserModel. The static inflate and bind methods create
 * instances through ViewDataBinding, and the overloads without a component use the default one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel;

/**
 * A binding class for the layout file `res/layouts/workout_setting_fragment.xml`.
 */
public abstract class WorkoutSettingFragmentBinding extends ViewDataBinding {

    /**
     * Holds the binding of an included layout rather than a plain view.
     */
    public final CommonTitleBarBinding include;

    public final RelativeLayout rlCadZoneSetting;

    public final RelativeLayout rlHrZoneSetting;

    public final RelativeLayout rlPwrZoneSetting;

    public final RelativeLayout rlSpeedZoneSetting;

    public final RelativeLayout rlWorkoutTarget;

    public final TextView tvWorkoutTarget;

    /**
     * Protected so the subclass's setUserModel can assign it; it stays null until a model is set.
     */
    @Bindable
    protected UserInformationViewModel mUserModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; each view argument
     * is stored as given.
     */
    protected WorkoutSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBarBinding include, RelativeLayout rlCadZoneSetting, RelativeLayout rlHrZoneSetting, RelativeLayout rlPwrZoneSetting, RelativeLayout rlSpeedZoneSetting, RelativeLayout rlWorkoutTarget, TextView tvWorkoutTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.rlCadZoneSetting = rlCadZoneSetting;
        this.rlHrZoneSetting = rlHrZoneSetting;
        this.rlPwrZoneSetting = rlPwrZoneSetting;
        this.rlSpeedZoneSetting = rlSpeedZoneSetting;
        this.rlWorkoutTarget = rlWorkoutTarget;
        this.tvWorkoutTarget = tvWorkoutTarget;
    }

    public abstract void setUserModel(@Nullable UserInformationViewModel UserModel);
    @Nullable
    public UserInformationViewModel getUserModel() {
        return mUserModel;
    }

    @NonNull
    public static WorkoutSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works because this layout resource inflates to a subclass of this type; root
        // and attachToRoot are passed through unchanged.
        return (WorkoutSettingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.workout_setting_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WorkoutSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent view and without attaching to one.
        return (WorkoutSettingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.workout_setting_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static WorkoutSettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutSettingFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (WorkoutSettingFragmentBinding)bind(bindingComponent, view, R.layout.workout_setting_fragment);
    }
}
