/*
 * Shows one single-choice question as a bold numbered title with a vertical list of radio buttons,
 * framed by a start and an end description. showScale must run first: it reads the bean, builds
 * the title and options, then binds click handlers. The radio buttons are not in a RadioGroup, so
 * onOptionClicked enforces single choice by hand and writes the choice back into the bean's
 * answers. After each click, notifyAnswerState reports to canNextListener whether the user may
 * move on.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.DensityUtil;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionsScale extends BaseQuestionLayout<QuestionnaireBean>{     //单题 后面连子题

    /**
     * Bean supplied by getQuestion() in showScale; its answer list is read to build the buttons
     * and written to on every click.
     */
    QuestionnaireBean questionBean;
    /**
     * Holds the buttons in answer order, so a button's list index equals its tag and its index in
     * the bean's answer list.
     */
    private List<RadioButton> radioButtons;
    /**
     * Copied from the bean's required flag; when false, any answer state allows moving on.
     */
    private boolean mustAnswer;

    public QuestionsScale(Context context) {
        this(context,null);
    }

    public QuestionsScale(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionsScale(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void buildOptions() {

        radioButtons=new ArrayList<>();

        LinearLayout linearLayout=new LinearLayout(getContext());     //创建一个线性布局
        addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);   //竖直排布

        // Cast is valid only because the layout was already added to this LinearLayout, which gave
        // it LinearLayout.LayoutParams.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;  //自身宽度
        linearLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 20);
        linearLayout.setLayoutParams(linearLayoutParams);

        addDescription(linearLayout,false,questionBean.getDesStart());

        int topY = DensityUtil.dpToPx(getContext(), 18);    //radiobutton 间距

        for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());

            radioButton.setText(questionBean.getAnswerBeans().get(i).getOptions());  //单选选项
            // The tag holds the position, which onOptionClicked reads back to find the chosen
            // index.
            radioButton.setTag(i);
            radioButton.setTextSize(12);
            radioButton.setPadding(DensityUtil.dpToPx(getContext(),8),0,0,0);
            radioButton.setTextColor(getResources().getColor(R.color.theme_black,null));
            radioButton.setButtonDrawable(R.drawable.drawable_0ab5);

            // The initial state comes from the bean, so a question revisited with an earlier
            // answer shows it already selected.
            radioButton.setChecked(questionBean.getAnswerBeans().get(i).isChecked());
            linearLayout.addView(radioButton);
            radioButtons.add(radioButton);

            // Read after adding the button to the inner layout; before that it has no layout
            // params and this cast would fail.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioButton.getLayoutParams();

            params.topMargin = topY;
            radioButton.setLayoutParams(params);

        }

        addDescription(linearLayout,true,questionBean.getDesEnd());    //添加描述文字

    }


    private void addDescription(ViewGroup viewGroup,boolean isLast,String text){    //要添加到的地方，是否末尾描述，描述信息
        TextView textView=new TextView(getContext());
        textView.setTextSize(12);
        textView.setText(text);
        viewGroup.addView(textView);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) textView.getLayoutParams();
        int topY=DensityUtil.dpToPx(getContext(),18);

        // Only the closing description gets a top margin to separate it from the last option; the
        // opening one sits directly under the layout's own 20dp margin.
        if (isLast){
            params.topMargin=topY;
        }
        textView.setLayoutParams(params);

    }

    @SuppressLint("SetTextI18n")
    private void addTitle(int num){   //添加标题
        TextView textView = new TextView(getContext());   //标题
        textView.setTextSize(14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.theme_black, null));
        if (questionBean.isMust()){
            // For a required question the text starts with a star, e.g. "*3. Title", and the span
            // from index 0 to 1 colours only that star red.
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



    private void bindClickListeners() {

        // Needs buildOptions to have filled radioButtons first; an empty answer list binds
        // nothing.
        for (int index = 0;index < radioButtons.size();index++) {
            radioButtons.get(index).setOnClickListener(this::onOptionClicked);
        }
    }

    private void onOptionClicked(View v) {

        int selected = (int) v.getTag();

        // Checks exactly the tapped button and clears all others, updating both the view and the
        // bean, since no RadioGroup does this automatically.
        for (int index = 0;index < radioButtons.size();index++) {
            RadioButton radioButton = radioButtons.get(index);
            radioButton.setChecked((selected == index));
            questionBean.getAnswerBeans().get(index).setChecked(selected == index);
        }

        notifyAnswerState();

    }

    /**
     * Does nothing without a listener; otherwise reports true for an optional question, true for a
     * required one with a checked button, and false for a required one with none.
     */
    public void notifyAnswerState() {   //通知答题状态
        if (canNextListener==null) return;

        if (!mustAnswer) {
            canNextListener.onCanNextChanged(true);
            return;
        }

        for (int index = 0;index < radioButtons.size();index++) {
            if (radioButtons.get(index).isChecked()) {
                canNextListener.onCanNextChanged(true);
                return;
            }
        }
        canNextListener.onCanNextChanged(false);
    }

    /**
     * Order matters: questionBean and mustAnswer are set before addTitle and buildOptions read them,
     * and the buttons must exist before listeners are bound.
     */
    public void showScale(int PageNum){     //显示单选

        setOrientation(LinearLayout.VERTICAL);   //竖向排列

        questionBean = getQuestion();

        mustAnswer=questionBean.isMust();

        addTitle(PageNum);
        buildOptions();
        bindClickListeners();

    }

}
