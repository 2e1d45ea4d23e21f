/*
 * Shows one single-choice question as a bold numbered title and a drop-down Spinner of its
 * options. showSpinner copies the option labels into a list that the inner adapter reads, then
 * builds the title and the spinner. buildSpinner restores the saved choice, or marks the first
 * answer checked when none is, and keeps the answers' checked flags matching the spinner's
 * position on every selection. notifyAnswered reports to canNextListener that the user may
 * continue.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtil;
import app.util.OcspLog;
import com.heytap.ocsp.client.utils.ScreenUtil;

import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionsSpinner extends BaseQuestionLayout<QuestionnaireBean>{
    /**
     * Labels copied from the bean's answers in showSpinner; the adapter reads this list for its
     * count and item text, so it must be filled before the adapter is set.
     */
    private List<String> options;
    QuestionnaireBean questionBean;

    public QuestionsSpinner(Context context) {
        this(context,null);
    }

    public QuestionsSpinner(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionsSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void buildSpinner(){    //创建spinner
        // Inflated without a parent, so addView then supplies default LinearLayout.LayoutParams,
        // which the cast below relies on.
        View spinnerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_questions_spinner, null);
        addView(spinnerView);
        Spinner spinner = spinnerView.findViewById(R.id.spinner);
        spinner.setAdapter(new SpinnerAdapter(getContext()));
        // The offset is a raw pixel value, not converted from dp as the other spacing values are.
        spinner.setDropDownVerticalOffset(120);
        // The drop-down is as wide as the screen minus 48dp.
        spinner.setDropDownWidth(ScreenUtil.getScreenSize(getContext()).x - DensityUtil.dpToPx(getContext(), 48));
        spinner.setPopupBackgroundResource(R.drawable.drawable_0aee);     //设置背景

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spinnerView.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dpToPx(getContext(), 16);  //与上方距离距
        spinnerView.setLayoutParams(layoutParams);

        //保存当前spinner的选项
        for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {
            if (questionBean.getAnswerBeans().get(i).isChecked()) {                       //选中的进行保存
                spinner.setSelection(i);
                break;
            } else {
                // With nothing checked the loop reaches the last answer and marks the first answer
                // checked, matching the spinner's default position 0; with three answers and index
                // 1 checked, it selects position 1 and stops, changing nothing.
                if (i == questionBean.getAnswerBeans().size() - 1) {                 //自动选择
                    questionBean.getAnswerBeans().get(0).setChecked(true);
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Checks exactly the answer at the chosen position and clears all others, so the
                // bean always has a single checked answer.
                for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {
                       questionBean.getAnswerBeans().get(i).setChecked(i==position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void addTitle(int num){   //添加标题
        TextView textView = new TextView(getContext());   //标题
        textView.setTextSize(14);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(getResources().getColor(R.color.theme_black, null));
        if (questionBean.isMust()){
            // The star at index 0 is the only character coloured red, e.g. "*2. Title".
            SpannableStringBuilder spannableString = new SpannableStringBuilder("*" + num + ". " + questionBean.getTitle());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //花式标题
            textView.setText(spannableString);
        }else {
            textView.setText(String.format("%d. %s",num,questionBean.getTitle()));
        }
        addView(textView);

        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.topMargin=DensityUtil.dpToPx(getContext(),25);       //留出题目间距
        textView.setLayoutParams(lp);
    }

    /**
     * Reports true unconditionally when a listener is set, since the spinner always has one answer
     * selected.
     */
    public void notifyAnswered() {
        if (canNextListener==null) return;
        canNextListener.onCanNextChanged(true);

    }

    public void showSpinner(int PageNum){   //显示单行多选

        setOrientation(LinearLayout.VERTICAL);   //竖向排列
        questionBean = getQuestion();
        options=new ArrayList<>();
        // Labels keep the answer list's order, so spinner position i maps to answer i in
        // onItemSelected.
        for (int i = 0; i < questionBean.getAnswerBeans().size(); i++) {   //将选项值提取出来给spinner
            options.add(questionBean.getAnswerBeans().get(i).getOptions());
        }
        boolean mustAnswer = questionBean.isMust();

        addTitle(PageNum);
        buildSpinner();


    }

    /**
     * Inner class, so it reads the outer options list directly; it also serves the drop-down rows,
     * because BaseAdapter's getDropDownView falls back to getView.
     */
    public class SpinnerAdapter extends BaseAdapter {       //自定义适配器
        private Context context;

        public SpinnerAdapter(Context context) {

            this.context = context;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int position) {
            return options.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            AppCompatTextView textView;

            ViewHolder(View itemView) {
                textView = itemView.findViewById(R.id.SpinnerItem);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row already carries its holder in its tag, so only a new row is inflated
            // and has its text view looked up.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_questions_spinner, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textView.setText(options.get(position));
            OcspLog.logDebug("spinnerText  "+options.get(position));

            return convertView;
        }
    }
}
