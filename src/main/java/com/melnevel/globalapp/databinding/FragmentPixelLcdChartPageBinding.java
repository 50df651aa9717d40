/*
 * Holds final, typed references to the background ImageView and the LinearLayout container of
 * fragment_pixel_lcd_chart_page, and a subclass constructor sets each of them once. The static
 * inflate and bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. The overloads that take no component fill in DataBindingUtil's default one.
 */
package com.melnevel.globalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.R;

/**
 * Typed access to the views of fragment_pixel_lcd_chart_page.
 */
public abstract class FragmentPixelLcdChartPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgDevice;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentPixelLcdChartPageBindingImpl passes 0.
   */
  protected FragmentPixelLcdChartPageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bgDevice, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDevice = bgDevice;
    this.llContainer = llContainer;
  }

  @NonNull
  public static FragmentPixelLcdChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPixelLcdChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root means neither happens.
    return ViewDataBinding.<FragmentPixelLcdChartPageBinding>inflateInternal(inflater, R.layout.fragment_pixel_lcd_chart_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPixelLcdChartPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this form always yields a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPixelLcdChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the result has no parent and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentPixelLcdChartPageBinding>inflateInternal(inflater, R.layout.fragment_pixel_lcd_chart_page, null, false, component);
  }

  public static FragmentPixelLcdChartPageBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_pixel_lcd_chart_page, and the cast in the
    // two-argument form assumes the binding found for it is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPixelLcdChartPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPixelLcdChartPageBinding)bind(component, view, R.layout.fragment_pixel_lcd_chart_page);
  }
}
