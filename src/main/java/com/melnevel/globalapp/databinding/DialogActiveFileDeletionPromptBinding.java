/*
 * Gives callers typed access to the three text views of the file deletion prompt dialog. Instances
 * come only from the static inflate and bind methods, which delegate to the data binding library
 * using R.layout.dialog_active_file_deletion_prompt. The library builds the concrete subclass, and
 * that subclass's constructor hands in the three views. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Binding for dialog_active_file_deletion_prompt. It holds one non-null reference per view the code uses, and a subclass
 * supplies those views through the constructor.
 */
public abstract class DialogActiveFileDeletionPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAutoDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDeleteItYourself;

  /**
   * All three views are TextViews, so only the argument order (auto delete, content, delete it
   * yourself) keeps each field on its intended view; a swap compiles silently.
   */
  protected DialogActiveFileDeletionPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAutoDelete, TextView tvContent, TextView tvDeleteItYourself) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAutoDelete = tvAutoDelete;
    this.tvContent = tvContent;
    this.tvDeleteItYourself = tvDeleteItYourself;
  }

  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to resolve layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogActiveFileDeletionPromptBinding>inflateInternal(inflater, R.layout.dialog_active_file_deletion_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActiveFileDeletionPromptBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the root's layout_ attributes take effect only once the view is
    // placed in a container.
    return ViewDataBinding.<DialogActiveFileDeletionPromptBinding>inflateInternal(inflater, R.layout.dialog_active_file_deletion_prompt, null, false, component);
  }

  public static DialogActiveFileDeletionPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogActiveFileDeletionPromptBinding bind(@NonNull View view, Object component) {
    // view must be the root of an inflated dialog_active_file_deletion_prompt for the cast to
    // hold.
    return (DialogActiveFileDeletionPromptBinding)bind(component, view, R.layout.dialog_active_file_deletion_prompt);
  }
}
