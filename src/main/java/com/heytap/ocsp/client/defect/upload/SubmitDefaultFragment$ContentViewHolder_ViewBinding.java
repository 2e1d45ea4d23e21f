package com.heytap.ocsp.client.defect.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

public class SubmitDefaultFragment$ContentViewHolder_ViewBinding implements Unbinder {
   /**
    * The layout must contain every view listed here. No binding is optional, so the first missing
    * view aborts the whole bind.
    */
   public SubmitDefaultFragment$ContentViewHolder_ViewBinding(SubmitDefaultFragment.ContentViewHolder holder, View view) {
      // findRequiredViewAsType throws IllegalStateException when the view is absent or of another
      // type. The quoted field name goes into that message.
      holder.imageLayout = Utils.findRequiredViewAsType(view, 2131297245, "field 'imageLayout'", LinearLayout.class);
      holder.imageRv = Utils.findRequiredViewAsType(view, 2131297247, "field 'imageRv'", RecyclerView.class);
      holder.t2 = Utils.findRequiredViewAsType(view, 2131298358, "field 't2'", TextView.class);
      holder.tvOccurProbability = Utils.findRequiredViewAsType(view, 2131298591, "field 'tvOccurProbability'", TextView.class);
      holder.rbBugProbabilityInevitable = Utils.findRequiredViewAsType(view, 2131297956, "field 'rbBugProbabilityInevitable'", RadioButton.class);
      holder.rbBugProbabilityFortuitous = Utils.findRequiredViewAsType(view, 2131297955, "field 'rbBugProbabilityFortuitous'", RadioButton.class);
      holder.rbgBugProbability = Utils.findRequiredViewAsType(view, 2131297963, "field 'rbgBugProbability'", RadioGroup.class);
      holder.t3 = Utils.findRequiredViewAsType(view, 2131298359, "field 't3'", TextView.class);
      holder.tvBugType = Utils.findRequiredViewAsType(view, 2131298561, "field 'tvBugType'", TextView.class);
      holder.rbBugTypeBug = Utils.findRequiredViewAsType(view, 2131297961, "field 'rbBugTypeBug'", RadioButton.class);
      holder.rbBugTypeRequirement = Utils.findRequiredViewAsType(view, 2131297962, "field 'rbBugTypeRequirement'", RadioButton.class);
      holder.rbgBugType = Utils.findRequiredViewAsType(view, 2131297965, "field 'rbgBugType'", RadioGroup.class);
      holder.t4 = Utils.findRequiredViewAsType(view, 2131298360, "field 't4'", TextView.class);
      holder.tvBugSeverity = Utils.findRequiredViewAsType(view, 2131298560, "field 'tvBugSeverity'", TextView.class);
      holder.rbBugSeverityBlock = Utils.findRequiredViewAsType(view, 2131297957, "field 'rbBugSeverityBlock'", RadioButton.class);
      holder.rbBugSeverityCritical = Utils.findRequiredViewAsType(view, 2131297958, "field 'rbBugSeverityCritical'", RadioButton.class);
      holder.rbBugSeverityOrdinary = Utils.findRequiredViewAsType(view, 2131297960, "field 'rbBugSeverityOrdinary'", RadioButton.class);
      holder.rbBugSeverityMinor = Utils.findRequiredViewAsType(view, 2131297959, "field 'rbBugSeverityMinor'", RadioButton.class);
      holder.rbgBugSeverity = Utils.findRequiredViewAsType(view, 2131297964, "field 'rbgBugSeverity'", RadioGroup.class);
      holder.llBugSeverity = Utils.findRequiredViewAsType(view, 2131297418, "field 'llBugSeverity'", LinearLayout.class);
      holder.t5 = Utils.findRequiredViewAsType(view, 2131298361, "field 't5'", TextView.class);
      holder.tvFeedbackCategory = Utils.findRequiredViewAsType(view, 2131298574, "field 'tvFeedbackCategory'", TextView.class);
      holder.spinnerRefresh = Utils.findRequiredViewAsType(view, 2131298260, "field 'spinnerRefresh'", AppCompatImageView.class);
      holder.spinnerLevel1 = Utils.findRequiredViewAsType(view, 2131298258, "field 'spinnerLevel1'", Spinner.class);
      holder.llFeedbackType = Utils.findRequiredViewAsType(view, 2131297422, "field 'llFeedbackType'", RelativeLayout.class);
      holder.spinnerLevel2 = Utils.findRequiredViewAsType(view, 2131298257, "field 'spinnerLevel2'", Spinner.class);
      // This field is a RelativeLayout. The layout must declare that type, or the type check
      // fails.
      holder.llFeedbackCategoryFirstLevel = Utils.findRequiredViewAsType(view, 2131297421, "field 'llFeedbackCategoryFirstLevel'", RelativeLayout.class);
      holder.t6 = Utils.findRequiredViewAsType(view, 2131298362, "field 't6'", TextView.class);
      holder.tvLabelBugTitle = Utils.findRequiredViewAsType(view, 2131298579, "field 'tvLabelBugTitle'", TextView.class);
      holder.imgSpeechassist = Utils.findRequiredViewAsType(view, 2131297262, "field 'imgSpeechassist'", ImageView.class);
      holder.editBugTitle = Utils.findRequiredViewAsType(view, 2131296983, "field 'editBugTitle'", AppCompatEditText.class);
      holder.tvLabelBugDesc = Utils.findRequiredViewAsType(view, 2131298578, "field 'tvLabelBugDesc'", TextView.class);
      holder.editBugDesc = Utils.findRequiredViewAsType(view, 2131296980, "field 'editBugDesc'", AppCompatEditText.class);
      holder.titleVoiceImg = Utils.findRequiredViewAsType(view, 2131298483, "field 'titleVoiceImg'", AppCompatImageView.class);
      holder.descriptionVoiceImg = Utils.findRequiredViewAsType(view, 2131296891, "field 'descriptionVoiceImg'", AppCompatImageView.class);
      holder.bugDetailLayout = Utils.findRequiredViewAsType(view, 2131296615, "field 'bugDetailLayout'", LinearLayout.class);
      holder.t7 = Utils.findRequiredViewAsType(view, 2131298363, "field 't7'", TextView.class);
      holder.editBadcaseQuery = Utils.findRequiredViewAsType(view, 2131296979, "field 'editBadcaseQuery'", AppCompatEditText.class);
      holder.t8 = Utils.findRequiredViewAsType(view, 2131298364, "field 't8'", TextView.class);
      holder.editBadcaseExpectedResult = Utils.findRequiredViewAsType(view, 2131296977, "field 'editBadcaseExpectedResult'", AppCompatEditText.class);
      holder.t9 = Utils.findRequiredViewAsType(view, 2131298365, "field 't9'", TextView.class);
      holder.editBadcaseActualResult = Utils.findRequiredViewAsType(view, 2131296976, "field 'editBadcaseActualResult'", AppCompatEditText.class);
      holder.editBadcasePrecondition = Utils.findRequiredViewAsType(view, 2131296978, "field 'editBadcasePrecondition'", AppCompatEditText.class);
      holder.bugDetailBadCaseLayoutRoot = Utils.findRequiredViewAsType(view, 2131296614, "field 'bugDetailBadCaseLayoutRoot'", LinearLayout.class);
      holder.logArticle = Utils.findRequiredViewAsType(view, 2131297443, "field 'logArticle'", TextView.class);
      holder.uploadLogLayout = Utils.findRequiredViewAsType(view, 2131298667, "field 'uploadLogLayout'", LinearLayout.class);
      holder.logList = Utils.findRequiredViewAsType(view, 2131297449, "field 'logList'", RecyclerView.class);
      holder.uploadVideoLayout = Utils.findRequiredViewAsType(view, 2131298671, "field 'uploadVideoLayout'", LinearLayout.class);
      holder.videoList = Utils.findRequiredViewAsType(view, 2131298704, "field 'videoList'", RecyclerView.class);
      holder.logText = Utils.findRequiredViewAsType(view, 2131297455, "field 'logText'", TextView.class);
      holder.addLog = Utils.findRequiredViewAsType(view, 2131296412, "field 'addLog'", TextView.class);
      holder.tvContactType = Utils.findRequiredViewAsType(view, 2131298567, "field 'tvContactType'", TextView.class);
      holder.editContact = Utils.findRequiredViewAsType(view, 2131296984, "field 'editContact'", AppCompatEditText.class);
      holder.upLayout = Utils.findRequiredViewAsType(view, 2131298657, "field 'upLayout'", LinearLayout.class);
      holder.mustDes = Utils.findRequiredViewAsType(view, 2131297605, "field 'mustDes'", TextView.class);
      holder.mustImage = Utils.findRequiredViewAsType(view, 2131297608, "field 'mustImage'", TextView.class);
      holder.mustVideo = Utils.findRequiredViewAsType(view, 2131297611, "field 'mustVideo'", TextView.class);
      holder.mustFile = Utils.findRequiredViewAsType(view, 2131297606, "field 'mustFile'", TextView.class);
      holder.linkLayout = Utils.findRequiredViewAsType(view, 2131297407, "field 'linkLayout'", LinearLayout.class);
      holder.linkText = Utils.findRequiredViewAsType(view, 2131297408, "field 'linkText'", AppCompatEditText.class);
      holder.logKit = Utils.findRequiredViewAsType(view, 2131297446, "field 'logKit'", AppCompatImageView.class);
      holder.logLocationText = Utils.findRequiredViewAsType(view, 2131297450, "field 'logLocationText'", TextView.class);
      holder.mustApp = Utils.findRequiredViewAsType(view, 2131297602, "field 'mustApp'", TextView.class);
      holder.appLogTitle = Utils.findRequiredViewAsType(view, 2131296472, "field 'appLogTitle'", TextView.class);
      holder.xLogLayout = Utils.findRequiredViewAsType(view, 2131298751, "field 'xLogLayout'", LinearLayout.class);
      holder.appLogLayout = Utils.findRequiredViewAsType(view, 2131296471, "field 'appLogLayout'", LinearLayout.class);
      // ShapeLinearLayout is the project's own view, and the layout must use it for this id.
      holder.logTimeLayout = Utils.findRequiredViewAsType(view, 2131297457, "field 'logTimeLayout'", ShapeLinearLayout.class);
      holder.logTime = Utils.findRequiredViewAsType(view, 2131297456, "field 'logTime'", AppCompatTextView.class);
      holder.rootAppLogLayout = Utils.findRequiredViewAsType(view, 2131298090, "field 'rootAppLogLayout'", LinearLayout.class);
   }

   /**
    * Does nothing, so the fields keep their view references after unbind.
    */
   @Override
   public void unbind() {
   }
}
