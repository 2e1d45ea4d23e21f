package com.heytap.ocsp.client.olc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.platform.oms.oauth.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills the activity's view fields from source and sends every clickable view to the single
 * target.onClick. Fields are assigned in order, so if a required lookup throws, every field after
 * it stays unassigned.
 */
public class AutoCatchActivity_ViewBinding implements Unbinder {
  public AutoCatchActivity_ViewBinding(AutoCatchActivity target, View source) {
    super();
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", ScrollView.class);
    target.originalFeedbackId = Utils.findRequiredViewAsType(source, 2131297741, "field \'originalFeedbackId\'", AppCompatTextView.class);
    // The view is fetched once as a plain View and then cast. This lets the same instance receive
    // both the field and the listener. The description names the field and the method, so a lookup
    // failure points at both.
    View view1 = Utils.findRequiredView(source, 2131297726, "field \'olcWarmReminder\' and method \'onClick\'");
    target.olcWarmReminder = Utils.castView(view1, 2131297726, "field \'olcWarmReminder\'", AppCompatTextView.class);
    // Clicks arrive through doClick, not onClick, and the debouncing wrapper filters rapid
    // repeated taps before they reach the activity.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same method. onClick must tell views apart by v,
        // and each new clickable view needs a matching branch there.
        target.onClick(v);
      }
    });
    target.phoneInfoLayout = Utils.findRequiredViewAsType(source, 2131297812, "field \'phoneInfoLayout\'", ShapeLinearLayout.class);
    target.operatorLayout = Utils.findRequiredViewAsType(source, 2131297735, "field \'operatorLayout\'", LinearLayout.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, 2131297442, "field \'locationLayout\'", LinearLayout.class);
    // operatorGet and locationGet forward clicks, while operatorLayout and locationLayout above
    // are only bound as fields.
    View view2 = Utils.findRequiredView(source, 2131297734, "field \'operatorGet\' and method \'onClick\'");
    target.operatorGet = Utils.castView(view2, 2131297734, "field \'operatorGet\'", AppCompatTextView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(source, 2131297441, "field \'locationGet\' and method \'onClick\'");
    target.locationGet = Utils.castView(view3, 2131297441, "field \'locationGet\'", AppCompatTextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneOperator = Utils.findRequiredViewAsType(source, 2131297819, "field \'phoneOperator\'", AppCompatTextView.class);
    // operator and location are editable here. The detail screen binds the same location id as an
    // AppCompatTextView, so each layout has to declare the type its own binding expects.
    target.operator = Utils.findRequiredViewAsType(source, 2131297733, "field \'operator\'", AppCompatEditText.class);
    target.phoneLocation = Utils.findRequiredViewAsType(source, 2131297814, "field \'phoneLocation\'", AppCompatTextView.class);
    target.location = Utils.findRequiredViewAsType(source, 2131297440, "field \'location\'", AppCompatEditText.class);
    // downTime and downTimeLayout both forward clicks, so onClick receives either id for that row.
    // frequency with frequencyLayout, app with appLayout, scenes with scenesLayout and olcSubmit
    // with olcSubmitLayout follow the same pattern.
    View view4 = Utils.findRequiredView(source, 2131296926, "field \'downTime\' and method \'onClick\'");
    target.downTime = Utils.castView(view4, 2131296926, "field \'downTime\'", AppCompatTextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, 2131297134, "field \'frequency\' and method \'onClick\'");
    target.frequency = Utils.castView(view5, 2131297134, "field \'frequency\'", AppCompatTextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view6 = Utils.findRequiredView(source, 2131296455, "field \'app\' and method \'onClick\'");
    target.app = Utils.castView(view6, 2131296455, "field \'app\'", AppCompatTextView.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For the log time row only the layout is clickable; logTime itself is bound without a
    // listener.
    View view7 = Utils.findRequiredView(source, 2131297457, "field \'logTimeLayout\' and method \'onClick\'");
    target.logTimeLayout = Utils.castView(view7, 2131297457, "field \'logTimeLayout\'", ShapeLinearLayout.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.logTime = Utils.findRequiredViewAsType(source, 2131297456, "field \'logTime\'", AppCompatTextView.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, 2131296690, "field \'chooseLayout\'", LinearLayout.class);
    View view8 = Utils.findRequiredView(source, 2131296927, "field \'downTimeLayout\' and method \'onClick\'");
    target.downTimeLayout = Utils.castView(view8, 2131296927, "field \'downTimeLayout\'", LinearLayout.class);
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view9 = Utils.findRequiredView(source, 2131297135, "field \'frequencyLayout\' and method \'onClick\'");
    target.frequencyLayout = Utils.castView(view9, 2131297135, "field \'frequencyLayout\'", LinearLayout.class);
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mustAppLayout = Utils.findRequiredViewAsType(source, 2131297603, "field \'mustAppLayout\'", LinearLayout.class);
    target.threePartIsSelectTitle = Utils.findRequiredViewAsType(source, 2131298451, "field \'threePartIsSelectTitle\'", AppCompatTextView.class);
    // No listener is attached to the radio group or to its two buttons in this binding.
    target.threePartIsSelect = Utils.findRequiredViewAsType(source, 2131298450, "field \'threePartIsSelect\'", RadioGroup.class);
    target.threePartYes = Utils.findRequiredViewAsType(source, 2131298453, "field \'threePartYes\'", RadioButton.class);
    target.threePartNo = Utils.findRequiredViewAsType(source, 2131298452, "field \'threePartNo\'", RadioButton.class);
    View view10 = Utils.findRequiredView(source, 2131296470, "field \'appLayout\' and method \'onClick\'");
    target.appLayout = Utils.castView(view10, 2131296470, "field \'appLayout\'", LinearLayout.class);
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, 2131296483, "field \'appTitle\'", AppCompatTextView.class);
    target.appInfoRvLayout = Utils.findRequiredViewAsType(source, 2131296468, "field \'appInfoRvLayout\'", RelativeLayout.class);
    target.appInfoRv = Utils.findRequiredViewAsType(source, 2131296467, "field \'appInfoRv\'", RecyclerView.class);
    View view11 = Utils.findRequiredView(source, 2131298120, "field \'scenesLayout\' and method \'onClick\'");
    target.scenesLayout = Utils.castView(view11, 2131298120, "field \'scenesLayout\'", LinearLayout.class);
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view12 = Utils.findRequiredView(source, 2131298119, "field \'scenes\' and method \'onClick\'");
    target.scenes = Utils.castView(view12, 2131298119, "field \'scenes\'", AppCompatTextView.class);
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scenesTitle = Utils.findRequiredViewAsType(source, 2131298121, "field \'scenesTitle\'", AppCompatTextView.class);
    target.downTimeTitle = Utils.findRequiredViewAsType(source, 2131296928, "field \'downTimeTitle\'", AppCompatTextView.class);
    target.frequencyTitle = Utils.findRequiredViewAsType(source, 2131297136, "field \'frequencyTitle\'", AppCompatTextView.class);
    target.contentDes = Utils.findRequiredViewAsType(source, 2131296764, "field \'contentDes\'", AppCompatEditText.class);
    target.textLimit = Utils.findRequiredViewAsType(source, 2131298420, "field \'textLimit\'", AppCompatTextView.class);
    target.sourceRv = Utils.findRequiredViewAsType(source, 2131298246, "field \'sourceRv\'", RecyclerView.class);
    View view13 = Utils.findRequiredView(source, R.id.image, "field \'image\' and method \'onClick\'");
    target.image = Utils.castView(view13, R.id.image, "field \'image\'", AppCompatImageView.class);
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view14 = Utils.findRequiredView(source, 2131297081, "field \'file\' and method \'onClick\'");
    target.file = Utils.castView(view14, 2131297081, "field \'file\'", AppCompatImageView.class);
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewDes = Utils.findRequiredViewAsType(source, 2131298711, "field \'viewDes\'", AppCompatTextView.class);
    View view15 = Utils.findRequiredView(source, 2131297722, "field \'olcSubmitLayout\' and method \'onClick\'");
    target.olcSubmitLayout = Utils.castView(view15, 2131297722, "field \'olcSubmitLayout\'", LinearLayout.class);
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view16 = Utils.findRequiredView(source, 2131297721, "field \'olcSubmit\' and method \'onClick\'");
    target.olcSubmit = Utils.castView(view16, 2131297721, "field \'olcSubmit\'", ShapeTextView.class);
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scanQrCodeLayout = Utils.findRequiredViewAsType(source, 2131298118, "field \'scanQrCodeLayout\'", LinearLayout.class);
    target.scanQrCode = Utils.findRequiredViewAsType(source, 2131298116, "field \'scanQrCode\'", AppCompatTextView.class);
    View view17 = Utils.findRequiredView(source, 2131298117, "field \'scanQrCodeImg\' and method \'onClick\'");
    target.scanQrCodeImg = Utils.castView(view17, 2131298117, "field \'scanQrCodeImg\'", AppCompatImageView.class);
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qrCodeData = Utils.findRequiredViewAsType(source, 2131297896, "field \'qrCodeData\'", AppCompatEditText.class);
    // This view is bound only for its click. No field holds it, so target cannot reach it
    // directly.
    Utils.findRequiredView(source, 2131297481, "method \'onClick\'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
