/*
 * Renders a free-text question: a bold title followed by a single multi-line EditText prefilled
 * with the stored message. init reads the question set through setQuestion, adds the title, then
 * the input, then a TextWatcher that stores the trimmed text as the question's message and calls
 * checkCompletion. checkCompletion tells the CanNextListener that an optional question may always
 * proceed and a required one only when the trimmed input is non-empty.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionsMultiLine extends BaseQuestionLayout<QuestionnaireBean> {
    /**
     * Holds exactly one field, added by addInputView; bindListeners and checkCompletion read index
     * 0, so addInputView must run before them.
     */
    List<EditText> editTexts;
    QuestionnaireBean questionBean;
    /**
     * 是否需要回答
     */
    private boolean required;

    public QuestionsMultiLine(Context context) {
        this(context, null);
    }

    /**
     * 添加输入框
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void addInputView() {
        editTexts = new ArrayList<>();
        EditText editText = new EditText(getContext());
        // Prefilled before the watcher is attached, so restoring the message does not call
        // checkCompletion.
        editText.setText(questionBean.getMessage());
        editText.setTextSize(14);
        // START and TOP occupy separate bits, so adding them equals OR-ing them: text starts at
        // the top-start corner of the tall box.
        editText.setGravity(Gravity.START + Gravity.TOP);
        editText.setMinHeight(DensityUtils.dpToPx(getContext(), 120));
        editText.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
        editText.setHintTextColor(getResources().getColor(R.color.color_CFCFCF, null));
        editText.setBackgroundResource(R.drawable.drawable_0a8f);
        editText.setPadding((int) getResources().getDimension(R.dimen.y32), (int) getResources().getDimension(R.dimen.y32),
                (int) getResources().getDimension(R.dimen.y32), (int) getResources().getDimension(R.dimen.y32));
        // The resource-id overload of setTextCursorDrawable exists only from API 29 (Q); older
        // devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(R.drawable.bg_edittext_cursor);
        }
        // An empty or null hint message falls back to the generic input prompt string.
        if (TextUtils.isEmpty(questionBean.getHintMessage())) {
            editText.setHint(R.string.questionnaire_plz_input);
        } else {
            editText.setHint(questionBean.getHintMessage());
        }
        // Adding first gives the field default LinearLayout.LayoutParams, which the cast and
        // margin change below rely on.
        addView(editText);
        LayoutParams layoutParams = (LayoutParams) editText.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 16);
        editText.setLayoutParams(layoutParams);
        editTexts.add(editText);
    }

    @SuppressLint("DefaultLocale")
    private void addTitle(int position) {
        TextView tvQuestion = new TextView(getContext());
        tvQuestion.setTextSize(14);
        tvQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvQuestion.setTextColor(getResources().getColor(R.color.color_1b8cf5, null));
        // Required questions get a red '*' prefix through a span covering the first character;
        // e.g. position 2 and title 'Notes' give '*2. Notes'.
        if (questionBean.isMust()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("*" + position + ". " + questionBean.getTitle());
            //设置颜色
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvQuestion.setText(builder);
        } else {
            tvQuestion.setText(String.format("%d. %s", position, questionBean.getTitle()));
        }
        addView(tvQuestion);
        LayoutParams layoutParams = (LayoutParams) tvQuestion.getLayoutParams();
        layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 25);
        tvQuestion.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        editTexts.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text is stored, so leading and trailing spaces never reach the message.
                questionBean.setMessage(s.toString().trim());
                checkCompletion();
            }
        });
    }

    /**
     * 检查是否回答完成
     */
    public void checkCompletion() {
        // With no listener set, the check does nothing.
        if (canNextListener == null) return;
        if (!required) {
            canNextListener.onCanNextChanged(true);
            return;
        }
        // Reads the field itself rather than the stored message and trims it, so whitespace-only
        // input counts as unanswered for a required question.
        canNextListener.onCanNextChanged(!TextUtils.isEmpty(editTexts.get(0).getText().toString().trim()));
    }

    /**
     * setQuestion must be called before this, since the question is read and dereferenced
     * immediately; the order title, input, listeners sets the on-screen order and gives
     * bindListeners its field.
     */
    public void init(int position) {
        setOrientation(VERTICAL);
        questionBean = getQuestion();
        required = questionBean.isMust();
        addTitle(position);
        addInputView();
        bindListeners();
    }

    public QuestionsMultiLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionsMultiLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
