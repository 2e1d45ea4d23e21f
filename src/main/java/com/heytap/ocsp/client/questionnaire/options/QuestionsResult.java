/*
 * Renders a read-only summary of every question and the answer recorded on its bean, as plain text
 * rows stacked vertically. showResult takes the list from getQuestion() and passes the page number
 * to buildAnswerViews. buildAnswerViews adds an optional heading and divider, then a title row and
 * an answer row for each question. The answer text depends on the question's type code and reads
 * only the checked flags, option labels, free text and message already stored on the beans.
 */
package com.heytap.ocsp.client.questionnaire.options;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtil;
import app.util.OcspLog;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.questionnaire.QuestionnaireBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionsResult extends BaseQuestionLayout<List<QuestionnaireBean>>{
    /**
     * Filled by showResult from getQuestion(); buildAnswerViews iterates it, so it must be
     * assigned before that call.
     */
    List<QuestionnaireBean> questions;

    public QuestionsResult(Context context) {
        this(context,null);
    }

    public QuestionsResult(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QuestionsResult(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DefaultLocale")
    private void buildAnswerViews(int PageNumber){     //答案输出

        // A positive page number adds a heading and a divider above the answers; zero or a
        // negative value shows the answers alone.
        if (PageNumber>0){      //显示的是最后一页

            TextView lastPageText = new TextView(getContext());
            lastPageText.setText(R.string.string_0b3a);
            lastPageText.setTextColor(getContext().getColor(R.color.theme_black));
            lastPageText.setTextSize(16);
            lastPageText.setPadding(0,DensityUtil.dpToPx(getContext(),30),0,0);
            addView(lastPageText);

            View viewLine=new View(getContext());  //分割线
            viewLine.setBackgroundColor(getContext().getColor(R.color.color_052e));
            addView(viewLine);

            // The cast only works after addView, because adding a child to a LinearLayout without
            // params gives it default LinearLayout.LayoutParams; before that getLayoutParams()
            // returns null.
            LinearLayout.LayoutParams viewLineLay= (LinearLayout.LayoutParams) viewLine.getLayoutParams();
            viewLineLay.height=DensityUtil.dpToPx(getContext(),1);
            viewLineLay.topMargin=DensityUtil.dpToPx(getContext(),15);
            viewLine.setLayoutParams(viewLineLay);
        }

        for (int i = 0; i < questions.size(); i++) {
            TextView textView=new TextView(getContext());
            // Numbering is one-based, so the first question with title "Age" shows as "1.Age".
            textView.setText(String.format("%d.%s",i+1,questions.get(i).getTitle()));      //标题
            textView.setTextColor(getContext().getColor(R.color.theme_black));
            textView.setTextSize(14);
            textView.setPadding(0, DensityUtil.dpToPx(getContext(),25),0,0);

            TextView answerTextView = new TextView(getContext());     //答案

            answerTextView.setTextColor(getContext().getColor(R.color.theme_gray));
            answerTextView.setTextSize(14);
            answerTextView.setPadding(0,DensityUtil.dpToPx(getContext(),10),0,0);



            // Type 1 shows only the first checked option; if that option is an "other" choice with
            // non-empty text, the text follows on a new line, e.g. "Other\nmy words".
            if (questions.get(i).getType()==1){    //单选题
                for (int j = 0; j < questions.get(i).getAnswerBeans().size(); j++) {
                    if (questions.get(i).getAnswerBeans().get(j).isChecked()){        //选择咯的选项添加到答案中
                        answerTextView.setText(String.format("%s%s",questions.get(i).getAnswerBeans().get(j).getOptions(),
                                (questions.get(i).getAnswerBeans().get(j).isOther()&&!TextUtils.isEmpty(questions.get(i).getAnswerBeans().get(j).getText()))?
                                "\n"+questions.get(i).getAnswerBeans().get(j).getText():""));

                        break;
                    }
                }
            }else if (questions.get(i).getType()==2) {      //多选
                // Options are joined with newlines, and a checked "other" option's text comes
                // right after its label: checked A and C, with C holding "foo", gives "A\nC\nfoo".
                StringBuilder content = new StringBuilder();

                for (int j = 0; j < questions.get(i).getAnswerBeans().size(); j++) {
                    if (questions.get(i).getAnswerBeans().get(j).isChecked()) {
                        content.append(content.length() > 0 ? "\n" : "");
                        content.append(questions.get(i).getAnswerBeans().get(j).getOptions());
                        OcspLog.logDebug(">>>>>r-i--="+questions.get(i).getAnswerBeans().get(j).getOptions());
                    }
                    if (questions.get(i).getAnswerBeans().get(j).isOther() && questions.get(i).getAnswerBeans().get(j).isChecked()) {
                        content.append(!TextUtils.isEmpty(questions.get(i).getAnswerBeans().get(j).getText()) ?
                                "\n" + questions.get(i).getAnswerBeans().get(j).getText() : "");
                    }
                }

                OcspLog.logDebug(">>>>>r-i--===="+content);
                answerTextView.setText(content);


            }else if (questions.get(i).getType()==4 || questions.get(i).getType()==5){   //填空 多行
                answerTextView.setText(questions.get(i).getMessage());

            }else if (questions.get(i).getType()==3){      //单题 增加子题
                for (int j = 0; j < questions.get(i).getAnswerBeans().size(); j++) {
                    if (questions.get(i).getAnswerBeans().get(j).isChecked()){
                        answerTextView.setText(questions.get(i).getAnswerBeans().get(j).getOptions());
                        break;
                    }
                }

            } else if (questions.get(i).getType()==6){  //多题 增加子题

                for (int j = 0; j < questions.get(i).getAnswerBeans().size(); j++) {
                    if (questions.get(i).getAnswerBeans().get(j).isChecked()){
                        answerTextView.setText(questions.get(i).getAnswerBeans().get(j).getOptions());
                    }
                }
            }
            // Both rows are added for any type code, so an unknown type or a question with nothing
            // checked still shows its title over an empty answer row.
            addView(textView);
            addView(answerTextView);

        }

    }

    public void showResult(int PageNum){
        setOrientation(LinearLayout.VERTICAL);

        questions=new ArrayList<>();

        questions=getQuestion();
        buildAnswerViews(PageNum);

    }
}
