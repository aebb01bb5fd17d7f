/*
 * Connects TranslateActivity's annotated view fields and its shared click handler to the inflated
 * layout. bind looks up each view by resource id, casts it to the field's declared type, assigns
 * it to the activity and, for every button, image and result view, installs a click listener that
 * forwards to onViewClicked. unbind clears those field references again, so it is meant to run
 * after bind on the same target.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

public class TranslateActivity$$ViewBinder<T extends com.brabevel.magicapplication.Activity.TranslateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an exception naming the quoted field and method if the id is
   * absent from the source hierarchy, so a layout missing any of these eight ids stops binding at
   * that point rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is used twice here: once cast into the field and once to receive a
    // listener, which is why it is kept in the local variable across both steps.
    view = finder.findRequiredView(source, R.id.id_translate_fin, "field 'mIdTranslateFin' and method 'onViewClicked'");
    target.mIdTranslateFin = finder.castView(view, R.id.id_translate_fin, "field 'mIdTranslateFin'");
    // The debouncing listener suppresses rapid repeated clicks before calling doClick; every
    // listener routes to the one onViewClicked method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_translate_copy, "field 'mIdTranslateCopy' and method 'onViewClicked'");
    target.mIdTranslateCopy = finder.castView(view, R.id.id_translate_copy, "field 'mIdTranslateCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_translate_empty, "field 'mIdTranslateEmpty' and method 'onViewClicked'");
    target.mIdTranslateEmpty = finder.castView(view, R.id.id_translate_empty, "field 'mIdTranslateEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The content input is only assigned, with no listener, matching its absence from the
    // activity's click annotation list.
    target.mIdTranslateContent = finder.castView(finder.findRequiredView(source, R.id.id_translate_content, "field 'mIdTranslateContent'"), R.id.id_translate_content, "field 'mIdTranslateContent'");
    view = finder.findRequiredView(source, R.id.id_translate_source, "field 'mIdTranslateSource' and method 'onViewClicked'");
    target.mIdTranslateSource = finder.castView(view, R.id.id_translate_source, "field 'mIdTranslateSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_translate_target, "field 'mIdTranslateTarget' and method 'onViewClicked'");
    target.mIdTranslateTarget = finder.castView(view, R.id.id_translate_target, "field 'mIdTranslateTarget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_translates, "field 'mIdTranslates' and method 'onViewClicked'");
    target.mIdTranslates = finder.castView(view, R.id.id_translates, "field 'mIdTranslates'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.id_translate_result, "field 'mIdTranslateResult' and method 'onViewClicked'");
    target.mIdTranslateResult = finder.castView(view, R.id.id_translate_result, "field 'mIdTranslateResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling the fields lets the activity stop referencing the views; the click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIdTranslateFin = null;
    target.mIdTranslateCopy = null;
    target.mIdTranslateEmpty = null;
    target.mIdTranslateContent = null;
    target.mIdTranslateSource = null;
    target.mIdTranslateTarget = null;
    target.mIdTranslates = null;
    target.mIdTranslateResult = null;
  }
}
