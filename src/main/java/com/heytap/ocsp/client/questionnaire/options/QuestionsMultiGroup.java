/*
 * Renders a multiple-choice question as a LinearLayout: a title, then one CheckBox per answer
 * option, with an EditText under each option flagged as 'other' that is shown only while that box
 * is checked. init reads the question set through setQuestion, builds the views in order, then
 * wires listeners that write the checked state and trimmed text back into the answer objects and
 * call checkCompletion. checkCompletion reports through the CanNextListener whether a required
 * question has at least one box checked and every checked 'other' option has non-blank text.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import app.util.DensityUtils;
import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

public class QuestionsMultiGroup extends BaseQuestionLayout<QuestionnaireBean> {
    /**
     * One entry per answer option, in option order, so list index equals option index.
     */
    List<CheckBox> checkBoxes;
    /**
     * Only 'other' options get an EditText, so a field's list index can differ from its option
     * index; each field's tag holds its option index. Example: options A, B, Other give one field,
     * tagged 2.
     */
    List<EditText> editTexts;
    QuestionnaireBean questionBean;
    /**
     * 是否需要回答
     */
    private boolean required;

    /**
     * Parallel to checkBoxes: true where that option is an 'other' option. init creates it before
     * buildOptions fills it.
     */
    private List<Boolean> editEnabled;

    public QuestionsMultiGroup(Context context) {
       this(context, null);
    }

    /**
     * 添加选项
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void buildOptions() {
        // Fresh lists are made on each call; boxes and fields are appended to this layout in
        // option order, each field directly after its box.
        checkBoxes = new ArrayList<>();
        editTexts = new ArrayList<>();
        for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(questionBean.getAnswerBeans().get(i).getOptions());
            checkBox.setTag(i);
            checkBox.setTextSize(12);
            checkBox.setPadding(DensityUtils.dpToPx(getContext(), 8), 0, 0, 0);
            checkBox.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
            checkBox.setButtonDrawable(R.drawable.questionnaire_selector_check_box);
            // Restores a prior answer; this runs before bindListeners, so it does not trigger
            // onOptionChecked.
            checkBox.setChecked(questionBean.getAnswerBeans().get(i).isChecked());
            // addView must come before getLayoutParams: the LinearLayout assigns its default
            // LinearLayout.LayoutParams on add, which makes the cast below valid and the margin
            // settable.
            addView(checkBox);
            LayoutParams layoutParams = (LayoutParams) checkBox.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 18);
            checkBox.setLayoutParams(layoutParams);
            checkBoxes.add(checkBox);
            editEnabled.add(questionBean.getAnswerBeans().get(i).isOther());
            if (questionBean.getAnswerBeans().get(i).isOther()) {
                EditText editText = new EditText(getContext());
                editText.setTag(i);
                editText.setText(questionBean.getAnswerBeans().get(i).getText());
                editText.setTextSize(14);
                editText.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
                editText.setHint(R.string.questionnaire_plz_input);
                editText.setHintTextColor(getResources().getColor(R.color.color_CFCFCF, null));
                editText.setBackground(getResources().getDrawable(R.drawable.shape_stroke_cfcfcf_cornor_10, null));
                addView(editText);
                editTexts.add(editText);
                // Initial visibility follows the restored checked state; afterwards
                // onOptionChecked toggles it.
                if (checkBox.isChecked()) {
                    editText.setVisibility(VISIBLE);
                } else editText.setVisibility(GONE);
                LayoutParams editTextParams = (LayoutParams) editText.getLayoutParams();
                editTextParams.topMargin = DensityUtils.dpToPx(getContext(), 16);
                editTextParams.leftMargin = DensityUtils.dpToPx(getContext(), 25);
                editText.setLayoutParams(editTextParams);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void addTitle(int position) {
        TextView tv_question = new TextView(getContext());
        tv_question.setTextSize(14);
        tv_question.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_question.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
        // Required questions get a leading '*' coloured red by a span over the first character;
        // e.g. position 3 and title 'Age' give '*3. Age' with only '*' in red.
        if (questionBean.isMust()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("*" + position + ". " + questionBean.getTitle());
            //设置颜色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_question.setText(builder);
        } else {
            tv_question.setText(position + ". " + questionBean.getTitle());
        }
        addView(tv_question);
        LayoutParams layoutParams = (LayoutParams) tv_question.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 25);
        tv_question.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        for (int i = 0; i < checkBoxes.size(); i++) {
            int finalI = i;
            // finalI captures the loop index, which equals the option index because checkBoxes is
            // in option order.
            checkBoxes.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> onOptionChecked(finalI, buttonView, isChecked));
        }
        for (int i = 0; i < editTexts.size(); i++) {
            EditText editText = editTexts.get(i);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The tag, not the field's list position, identifies which answer object
                    // receives the text.
                    int selectedIndex = (int) editText.getTag();
                    OcspLog.logDebug("///////afterTextChanged  " + selectedIndex);
                    // Stores the trimmed text, so a field holding only spaces is saved as empty.
                    questionBean.getAnswerBeans().get(selectedIndex).setText(s.toString().trim());
                    checkCompletion();
                }
            });
        }
    }

    private void onOptionChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Writes the new state to the answer, then shows or hides the 'other' field whose tag
        // matches this option, if one exists, before re-evaluating completion.
        questionBean.getAnswerBeans().get(position).setChecked(isChecked);
        if (isChecked) {
            for (int i = 0; i < editTexts.size(); i++) {
                if ((int) editTexts.get(i).getTag() == position) {
                    editTexts.get(i).setVisibility(VISIBLE);
                }
            }
        } else {
            for (int i = 0; i < editTexts.size(); i++) {
                if ((int) editTexts.get(i).getTag() == position) {
                    editTexts.get(i).setVisibility(GONE);
                }
            }
        }
        checkCompletion();
    }

    /**
     * 检查是否回答完成
     */
    public void checkCompletion() {
        // Without a listener nothing is reported, so setCanNextCallBack must be called before
        // results can be observed.
        if (canNextListener == null) return;
        // Optional questions can always proceed.
        if (!required) {
            canNextListener.onCanNextChanged(true);
            return;
        }
        //是否选中全部未选中
        int unselect = 0;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (!checkBoxes.get(i).isChecked()) unselect++;
            if (unselect == checkBoxes.size()) {
                canNextListener.onCanNextChanged(false);
                return;
            }
        }
        // Each checked 'other' option must have non-blank trimmed text in the field tagged with
        // its index; e.g. Other at index 2 checked with '  ' typed reports false.
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked() && editEnabled.get(i)) {
                for (int j = 0; j < editTexts.size(); j++) {
                    if ((int) editTexts.get(j).getTag() == i && TextUtils.isEmpty(editTexts.get(j).getText().toString().trim())) {
                        canNextListener.onCanNextChanged(false);
                        return;
                    }
                }
            }
        }
        canNextListener.onCanNextChanged(true);
    }

    /**
     * setQuestion must be called first because the question is read and dereferenced here;
     * editEnabled must exist before buildOptions appends to it, and bindListeners needs the lists
     * buildOptions creates. Each call appends another title and option set.
     */
    public void init(int position) {
        setOrientation(VERTICAL);
        questionBean = getQuestion();
        required = questionBean.isMust();
        editEnabled = new ArrayList<>();
        addTitle(position);
        buildOptions();
        bindListeners();
    }

    public QuestionsMultiGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionsMultiGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
