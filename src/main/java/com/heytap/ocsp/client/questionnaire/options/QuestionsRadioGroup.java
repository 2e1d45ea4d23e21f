/*
 * Renders a single-choice question as a LinearLayout of a title and RadioButtons, with an EditText
 * under each option flagged 'other' that is visible only while that option is selected. The
 * buttons are added straight to this LinearLayout, so a click listener enforces the single
 * selection by setting every button and mirroring the state into the answer objects. selectedIndex
 * and answered record the current choice, set from a restored checked answer in buildOptions or
 * from user input, and checkCompletion combines them with editEnabled and the field text to tell
 * the CanNextListener whether the question is complete.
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
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import app.util.DensityUtils;
import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

public class QuestionsRadioGroup extends BaseQuestionLayout<QuestionnaireBean> {
    /**
     * Option order, so list index equals option index and each button's tag.
     */
    List<RadioButton> radioButtons;
    /**
     * Only 'other' options have a field; each field's tag is its option index, e.g. options Yes,
     * No, Other yield one field tagged 2.
     */
    List<EditText> editTexts;
    QuestionnaireBean questionBean;
    //选中的index
    private int selectedIndex = -1;
    //是否需要回答
    private boolean required;
    //是否可编辑
    private List<Boolean> editEnabled;
    //是否选择了
    private boolean answered;


    public QuestionsRadioGroup(Context context) {
        this(context, null);
    }

    /**
     * 添加选项
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void buildOptions() {
        radioButtons = new ArrayList<>();
        editTexts = new ArrayList<>();
        for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(questionBean.getAnswerBeans().get(i).getOptions());
            radioButton.setTag(i);
            radioButton.setTextSize(12);
            radioButton.setPadding(DensityUtils.dpToPx(getContext(), 8), 0, 0, 0);
            radioButton.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
            radioButton.setButtonDrawable(R.drawable.questionnaire_selector_radio_button);
            radioButton.setChecked(questionBean.getAnswerBeans().get(i).isChecked());
            // If the stored answers mark several options checked, the last one becomes
            // selectedIndex, while each such button is still shown checked.
            if (questionBean.getAnswerBeans().get(i).isChecked()) {
                selectedIndex = i;
                answered = true;
            }
            // Adding first gives the button default LinearLayout.LayoutParams, which the cast and
            // margin change rely on.
            addView(radioButton);
            LayoutParams layoutParams = (LayoutParams) radioButton.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 18);
            radioButton.setLayoutParams(layoutParams);
            radioButtons.add(radioButton);
            // editEnabled must already exist here, which init ensures by creating it before
            // buildOptions.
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
                if (radioButton.isChecked()) {
                    editText.setVisibility(VISIBLE);
                } else editText.setVisibility(GONE);
                LayoutParams editTextParams = (LayoutParams) editText.getLayoutParams();
                editTextParams.topMargin = DensityUtils.dpToPx(getContext(), 16);
                editTextParams.leftMargin = DensityUtils.dpToPx(getContext(), 25);
                editText.setLayoutParams(editTextParams);
            }
        }
    }

    private void addTitle(int position) {
        TextView tvQuestion = new TextView(getContext());
        tvQuestion.setTextSize(14);
        tvQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvQuestion.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
        if (questionBean.isMust()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("*" + position + ". " + questionBean.getTitle());
            //设置颜色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestion.setText(builder);
        } else {
            tvQuestion.setText(position + ". " + questionBean.getTitle());
        }
        addView(tvQuestion);
        LayoutParams layoutParams = (LayoutParams) tvQuestion.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 25);
        tvQuestion.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        for (int i = 0; i < radioButtons.size(); i++) {
            // This handler enforces exclusivity: the tapped button's tag becomes selectedIndex,
            // each button and answer is checked only if its index matches, and only the matching
            // 'other' field stays visible.
            radioButtons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = (int) v.getTag();
                    OcspLog.logDebug("///////onClick  " + selectedIndex);
                    for (int i = 0; i < radioButtons.size(); i++) {
                        radioButtons.get(i).setChecked(selectedIndex == i);
                        questionBean.getAnswerBeans().get(i).setChecked(selectedIndex == i);
                    }
                    for (int i = 0; i < editTexts.size(); i++) {
                        if (selectedIndex == (int) editTexts.get(i).getTag()) {
                            editTexts.get(i).setVisibility(VISIBLE);
                        } else {
                            editTexts.get(i).setVisibility(View.GONE);
                        }
                    }
                    // A click always counts as an answer, so checkCompletion gets past the
                    // answered test.
                    answered = true;
                    checkCompletion();
                }
            });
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
                    // Typing into a field also sets selectedIndex to that field's option index,
                    // read from its tag.
                    selectedIndex = (int) editText.getTag();
                    OcspLog.logDebug("///////afterTextChanged  " + selectedIndex);
                    // The answer keeps the trimmed text.
                    questionBean.getAnswerBeans().get(selectedIndex).setText(s.toString().trim());
                    checkCompletion();
                }
            });
        }
    }

    /**
     * 检查是否回答完成
     */
    public void checkCompletion() {
        if (canNextListener == null) return;
        // Optional questions can always proceed.
        if (!required) {
            canNextListener.onCanNextChanged(true);
            return;
        }
        if (selectedIndex == -1) {
            canNextListener.onCanNextChanged(false);
            return;
        }
        // If answered is still false, control falls through to the final false.
        if (answered) {
            // A plain option is complete as soon as it is selected.
            if (!editEnabled.get(selectedIndex)) {
                canNextListener.onCanNextChanged(true);
                return;
            }
            // An 'other' option needs non-empty text in the field tagged with its index; this test
            // reads the raw field text without trimming.
            for (int i = 0; i < editTexts.size(); i++) {
                if ((int) editTexts.get(i).getTag() == selectedIndex) {
                    if (!TextUtils.isEmpty(editTexts.get(i).getText().toString())) {
                        canNextListener.onCanNextChanged(true);
                        return;
                    }
                }
            }
        }
        canNextListener.onCanNextChanged(false);
    }

    /**
     * setQuestion must be called first; editEnabled is created before buildOptions fills it, and
     * bindListeners needs the lists buildOptions creates. Each call appends another title and
     * option set.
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

    public QuestionsRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionsRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
