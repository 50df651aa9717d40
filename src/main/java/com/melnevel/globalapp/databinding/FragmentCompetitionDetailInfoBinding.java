/*
 * Gives typed access to the one WebView of R.layout.fragment_competition_detail_info and static
 * ways to obtain a binding for it. inflate builds a new tree through
 * ViewDataBinding.inflateInternal, while bind attaches to an existing tree. The short forms pass
 * DataBindingUtil's default component to the deprecated longer ones. A subclass resolves the
 * WebView and passes it to the protected constructor.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_competition_detail_info.
 */
public abstract class FragmentCompetitionDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentCompetitionDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentCompetitionDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompetitionDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FragmentCompetitionDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_competition_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompetitionDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompetitionDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached tree with no layout params from a container.
    return ViewDataBinding.<FragmentCompetitionDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_competition_detail_info, null, false, component);
  }

  public static FragmentCompetitionDetailInfoBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_competition_detail_info tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompetitionDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while that layout id resolves to this class.
    return (FragmentCompetitionDetailInfoBinding)bind(component, view, R.layout.fragment_competition_detail_info);
  }
}
