/*
 * Connects an OlcModuleViewFragment to the views of its layout. Each view is looked up by id under
 * source, cast to the field's declared type and stored on the fragment. Ten of these views also
 * get a click listener, and all ten call the same target.onClick, so that method has to tell the
 * clicks apart by the view it receives. The search views, loading and empty views, draft entry,
 * and the auto, manual, experience and search-result lists are all wired in this one constructor.
 */
package com.heytap.ocsp.client.olc.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.view.custom.AutoAppCompatEditText;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OlcModuleViewFragment_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id or a view of the wrong class throws during binding,
   * before any field can be used.
   */
  public OlcModuleViewFragment_ViewBinding(OlcModuleViewFragment target, View source) {
    // fBack is only stored; no click listener is set on it here.
    target.fBack = Utils.findRequiredViewAsType(source, R.id.f_back, "field 'fBack'", AppCompatImageView.class);
    target.titleTop = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'titleTop'", AppCompatTextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // One local is reused for each view that needs both a field and a listener, because the
    // listener is attached to the found view after it has been cast and stored.
    View view;
    // findRequiredView checks that the id exists, then castView checks the class. The description
    // names both the field and onClick, so a failure message points to both bindings.
    view = Utils.findRequiredView(source, R.id.search_result_top_layout, "field 'searchResultTopLayout' and method 'onClick'");
    target.searchResultTopLayout = Utils.castView(view, R.id.search_result_top_layout, "field 'searchResultTopLayout'", FrameLayout.class);
    // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the view to the
    // fragment's onClick. The anonymous listener keeps a reference to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.olc_search_layout, "field 'olcSearchLayout' and method 'onClick'");
    target.olcSearchLayout = Utils.castView(view, R.id.olc_search_layout, "field 'olcSearchLayout'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search frame layout is stored without a listener, unlike olcSearchLayout and olcSearch.
    target.olcSearchFrameLayout = Utils.findRequiredViewAsType(source, R.id.olc_search_frame_layout, "field 'olcSearchFrameLayout'", FrameLayout.class);
    // olcSearch is an edit text, and taps on it also go through onClick.
    view = Utils.findRequiredView(source, R.id.olc_search, "field 'olcSearch' and method 'onClick'");
    target.olcSearch = Utils.castView(view, R.id.olc_search, "field 'olcSearch'", AutoAppCompatEditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.olc_search_delete, "field 'olcSearchDelete' and method 'onClick'");
    target.olcSearchDelete = Utils.castView(view, R.id.olc_search_delete, "field 'olcSearchDelete'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.olc_search_cancel, "field 'olcSearchCancel' and method 'onClick'");
    target.olcSearchCancel = Utils.castView(view, R.id.olc_search_cancel, "field 'olcSearchCancel'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The loading layout, and further down the empty text, are clickable too, so taps on them also
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout' and method 'onClick'");
    target.loadingLayout = Utils.castView(view, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar is stored without a listener.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", NearCircleProgressBar.class);
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onClick'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.olc_setting_icon, "field 'olcSettingIcon' and method 'onClick'");
    target.olcSettingIcon = Utils.castView(view, R.id.olc_setting_icon, "field 'olcSettingIcon'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft, "field 'draft' and method 'onClick'");
    target.draft = Utils.castView(view, R.id.draft, "field 'draft'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The auto, manual and experience lists and their header views are all stored without
    // listeners.
    target.autoText = Utils.findRequiredViewAsType(source, R.id.auto_text, "field 'autoText'", AppCompatTextView.class);
    target.autoLayout = Utils.findRequiredViewAsType(source, R.id.auto_layout, "field 'autoLayout'", ShapeLinearLayout.class);
    target.manualText = Utils.findRequiredViewAsType(source, R.id.manual_text, "field 'manualText'", AppCompatTextView.class);
    target.autoRv = Utils.findRequiredViewAsType(source, R.id.auto_rv, "field 'autoRv'", RecyclerView.class);
    target.manualRv = Utils.findRequiredViewAsType(source, R.id.manual_rv, "field 'manualRv'", RecyclerView.class);
    target.experienceRv = Utils.findRequiredViewAsType(source, R.id.experience_rv, "field 'experienceRv'", RecyclerView.class);
    // searchResultLayout is the tenth and last view routed to onClick; the result list and empty
    // view below it are plain fields.
    view = Utils.findRequiredView(source, R.id.search_result_layout, "field 'searchResultLayout' and method 'onClick'");
    target.searchResultLayout = Utils.castView(view, R.id.search_result_layout, "field 'searchResultLayout'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
    target.searchResultEmpty = Utils.findRequiredViewAsType(source, R.id.search_result_empty, "field 'searchResultEmpty'", LinearLayout.class);
  }

  /**
   * The body is empty, so the field references and listeners set in the constructor stay in place
   * after unbind.
   */
  @Override
  public void unbind() {
  }
}
