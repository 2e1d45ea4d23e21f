/*
 * Shows one fill-in question as a bold numbered title above a single-line text box. showSingleLine
 * reads the bean, adds the title, builds the input and then attaches a text watcher, in that
 * order. Each edit stores the trimmed text back on the bean as its message and calls
 * checkAnswerState, which reports to canNextListener whether the user may continue. The inputs
 * list holds only one field, always read at index 0.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionsSingleLine extends BaseQuestionLayout<QuestionnaireBean>{
    /**
     * Holds the single EditText created in buildInput; the watcher and checkAnswerState both read
     * element 0, so buildInput must run before either.
     */
    List<EditText> inputs;
    QuestionnaireBean questionBean;
    /**
     * Copied from the bean; when false, checkAnswerState always reports that the user may
     * continue.
     */
    private boolean mustAnswer;

    public QuestionsSingleLine(Context context) {
        this(context,null);
    }

    public QuestionsSingleLine(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionsSingleLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void buildInput(){
        inputs = new ArrayList<>();

        EditText input=new EditText(getContext());
        // A previously saved answer is restored here, before the watcher exists, so restoring it
        // neither rewrites the bean nor reports an answer state.
        input.setText(questionBean.getMessage());
        input.setTextSize(14);
        input.setTextColor(getResources().getColor(R.color.theme_black,null));
        input.setHint(R.string.string_0af6);
        input.setHintTextColor(getResources().getColor(R.color.theme_gray,null));
        input.setBackground(getResources().getDrawable(R.drawable.drawable_068f,null));
        // A hint from the bean replaces the default one set above; the default stays only when the
        // bean's hint is null or empty.
        if (TextUtils.isEmpty(questionBean.getHintMessage())){
            input.setHint(R.string.string_0af6);
        }else {
            input.setHint(questionBean.getHintMessage());
        }

        // setTextCursorDrawable is only available from API 29 (Q), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){   //光标颜色
            input.setTextCursorDrawable(R.drawable.drawable_0b1d);
        }

        addView(input);

        // The cast relies on addView having given the input default LinearLayout.LayoutParams.
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) input.getLayoutParams();
        lp.topMargin=DensityUtil.dpToPx(getContext(),16);
        input.setLayoutParams(lp);
        inputs.add(input);

    }

    @SuppressLint("SetTextI18n")
    private void addTitle(int num){   //添加标题
        TextView textView = new TextView(getContext());   //标题
        textView.setTextSize(14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.theme_black, null));
        if (questionBean.isMust()){
            SpannableStringBuilder spannableString = new SpannableStringBuilder("*" + num + ". " + questionBean.getTitle());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //花式标题
            textView.setText(spannableString);
        }else {
            textView.setText(num+". "+questionBean.getTitle());
        }
        addView(textView);

        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.topMargin=DensityUtil.dpToPx(getContext(),25);       //留出题目间距
        textView.setLayoutParams(lp);
    }

    private void addTextWatcher(){

        inputs.get(0).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {    //文字改变的时候设置答案 检测答题状态
                // The stored message is trimmed, so typing "  abc " saves "abc", and spaces alone
                // save an empty string.
                questionBean.setMessage(s.toString().trim());
                checkAnswerState();
            }
        });

    }


    public void checkAnswerState() {   //状态判断
        if (canNextListener==null) return;

        if (!mustAnswer) {
            canNextListener.onCanNextChanged(true);
            return;
        }
        // A required question counts as answered only if the trimmed text is non-empty, so input
        // made only of spaces reports false.
        canNextListener.onCanNextChanged(!TextUtils.isEmpty(inputs.get(0).getText().toString().trim()));
    }

    public void showSingleLine(int PageNum){   //显示单行填空

        setOrientation(LinearLayout.VERTICAL);   //竖向排列
        questionBean = getQuestion();
        mustAnswer=questionBean.isMust();

        addTitle(PageNum);
        buildInput();
        addTextWatcher();
    }

}
