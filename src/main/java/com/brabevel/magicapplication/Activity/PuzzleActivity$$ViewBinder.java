/*
 * Wires PuzzleActivity's view fields and slot click handling for ButterKnife. bind looks up each
 * id in the source through the finder, casts it to the field's declared type and stores it on the
 * target. The twelve image slots also get a debouncing click listener that forwards to
 * target.onViewClicked, which is how a tap on a slot reaches the activity. unbind clears the same
 * fields again, so it is meaningful only after a bind on that target.
 */
package com.brabevel.magicapplication.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabevel.magicapplication.R;

/**
 * Fields are assigned straight from here, so every bound field on PuzzleActivity must stay
 * non-private. The type bound lets a subclass of the activity reuse this binder.
 */
public class PuzzleActivity$$ViewBinder<T extends PuzzleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object lookups run against; for an activity it is the activity itself.
   * findRequiredView throws if an id is absent from the inflated layout, and its message includes
   * the description string. That means every id below must exist in the layout the activity set
   * before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup; the listeners capture target, not this variable,
    // so reassigning it later is harmless.
    View view;
    view = finder.findRequiredView(source, R.id.id_title_puzzle, "field 'mIdTitlePuzzle'");
    target.mIdTitlePuzzle = finder.castView(view, R.id.id_title_puzzle, "field 'mIdTitlePuzzle'");
    view = finder.findRequiredView(source, R.id.id_puzzle_grid, "field 'mIdPuzzleGrid'");
    target.mIdPuzzleGrid = finder.castView(view, R.id.id_puzzle_grid, "field 'mIdPuzzleGrid'");
    // The description names both the field and the method, because a missing view would leave both
    // unbound.
    view = finder.findRequiredView(source, R.id.one_image01, "field 'mOneImage01' and method 'onViewClicked'");
    target.mOneImage01 = finder.castView(view, R.id.one_image01, "field 'mOneImage01'");
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a runnable
    // it posts to the view has run. A quick double tap therefore opens only one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id. All twelve slot
        // listeners share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_image02, "field 'mOneImage02' and method 'onViewClicked'");
    target.mOneImage02 = finder.castView(view, R.id.one_image02, "field 'mOneImage02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one_image03, "field 'mOneImage03' and method 'onViewClicked'");
    target.mOneImage03 = finder.castView(view, R.id.one_image03, "field 'mOneImage03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers get no listener; the activity's grid toggles their visibility and renders
    // them to bitmaps.
    view = finder.findRequiredView(source, R.id.id_one_linear, "field 'mIdOneLinear'");
    target.mIdOneLinear = finder.castView(view, R.id.id_one_linear, "field 'mIdOneLinear'");
    view = finder.findRequiredView(source, R.id.two_image01, "field 'mTwoImage01' and method 'onViewClicked'");
    target.mTwoImage01 = finder.castView(view, R.id.two_image01, "field 'mTwoImage01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_image02, "field 'mTwoImage02' and method 'onViewClicked'");
    target.mTwoImage02 = finder.castView(view, R.id.two_image02, "field 'mTwoImage02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_image03, "field 'mTwoImage03' and method 'onViewClicked'");
    target.mTwoImage03 = finder.castView(view, R.id.two_image03, "field 'mTwoImage03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_two_linear, "field 'mIdTwoLinear'");
    target.mIdTwoLinear = finder.castView(view, R.id.id_two_linear, "field 'mIdTwoLinear'");
    view = finder.findRequiredView(source, R.id.three_image01, "field 'mThreeImage01' and method 'onViewClicked'");
    target.mThreeImage01 = finder.castView(view, R.id.three_image01, "field 'mThreeImage01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three_image02, "field 'mThreeImage02' and method 'onViewClicked'");
    target.mThreeImage02 = finder.castView(view, R.id.three_image02, "field 'mThreeImage02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.three_image03, "field 'mThreeImage03' and method 'onViewClicked'");
    target.mThreeImage03 = finder.castView(view, R.id.three_image03, "field 'mThreeImage03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_three_linear, "field 'mIdThreeLinear'");
    target.mIdThreeLinear = finder.castView(view, R.id.id_three_linear, "field 'mIdThreeLinear'");
    view = finder.findRequiredView(source, R.id.four_image01, "field 'mFourImage01' and method 'onViewClicked'");
    target.mFourImage01 = finder.castView(view, R.id.four_image01, "field 'mFourImage01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.four_image02, "field 'mFourImage02' and method 'onViewClicked'");
    target.mFourImage02 = finder.castView(view, R.id.four_image02, "field 'mFourImage02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.four_image03, "field 'mFourImage03' and method 'onViewClicked'");
    target.mFourImage03 = finder.castView(view, R.id.four_image03, "field 'mFourImage03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_four_linear, "field 'mIdFourLinear'");
    target.mIdFourLinear = finder.castView(view, R.id.id_four_linear, "field 'mIdFourLinear'");
    // These overlay fields are declared as plain View, so no cast is needed and the found view is
    // assigned directly. The activity's photo method hides them once certain slots are filled.
    view = finder.findRequiredView(source, R.id.id_one_view01, "field 'mIdOneView01'");
    target.mIdOneView01 = view;
    view = finder.findRequiredView(source, R.id.id_one_view02, "field 'mIdOneView02'");
    target.mIdOneView02 = view;
    view = finder.findRequiredView(source, R.id.id_two_view01, "field 'mIdTwoView01'");
    target.mIdTwoView01 = view;
    view = finder.findRequiredView(source, R.id.id_two_view02, "field 'mIdTwoView02'");
    target.mIdTwoView02 = view;
    view = finder.findRequiredView(source, R.id.id_three_view01, "field 'mIdThreeView01'");
    target.mIdThreeView01 = view;
    view = finder.findRequiredView(source, R.id.id_three_view02, "field 'mIdThreeView02'");
    target.mIdThreeView02 = view;
    view = finder.findRequiredView(source, R.id.id_four_view01, "field 'mIdFourView01'");
    target.mIdFourView01 = view;
    view = finder.findRequiredView(source, R.id.id_four_view02, "field 'mIdFourView02'");
    target.mIdFourView02 = view;
  }

  /**
   * unbind only nulls the fields set in bind, so the target no longer holds the views. Click
   * listeners already attached to the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.mIdTitlePuzzle = null;
    target.mIdPuzzleGrid = null;
    target.mOneImage01 = null;
    target.mOneImage02 = null;
    target.mOneImage03 = null;
    target.mIdOneLinear = null;
    target.mTwoImage01 = null;
    target.mTwoImage02 = null;
    target.mTwoImage03 = null;
    target.mIdTwoLinear = null;
    target.mThreeImage01 = null;
    target.mThreeImage02 = null;
    target.mThreeImage03 = null;
    target.mIdThreeLinear = null;
    target.mFourImage01 = null;
    target.mFourImage02 = null;
    target.mFourImage03 = null;
    target.mIdFourLinear = null;
    target.mIdOneView01 = null;
    target.mIdOneView02 = null;
    target.mIdTwoView01 = null;
    target.mIdTwoView02 = null;
    target.mIdThreeView01 = null;
    target.mIdThreeView02 = null;
    target.mIdFourView01 = null;
    target.mIdFourView02 = null;
  }
}
