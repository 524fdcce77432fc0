/*
 * Binds the item_language layout, whose whole tree is a single RadioButton. languageItem and the
 * root are the same view, so bind does no id lookups and only checks for null and casts.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Same reference as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final RadioButton languageItem;

  private ItemLanguageBinding(@NonNull RadioButton rootView, @NonNull RadioButton languageItem) {
    this.rootView = rootView;
    this.languageItem = languageItem;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the RadioButton's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below, not by LayoutInflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Explicit null check because there are no lookups that would fail first; a null root throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here, the only other way binding
    // can fail.
    RadioButton languageItem = (RadioButton) rootView;

    return new ItemLanguageBinding((RadioButton) rootView, languageItem);
  }
}
