/*
 * Runs a survey screen: it reads a task id, a survey id and an isOver flag from the launching
 * intent, fetches the survey, turns its subjects into QuestionnaireBean items and shows them one
 * at a time inside the scroll view. Navigation is driven by currentIndex, which runs from 0 up to
 * questions.size(). The extra last position shows a QuestionsResult review page, and pressing next
 * there submits the request built by buildSubmitRequest. Each question layout reports through
 * canNextCallback whether the next button may be enabled, and that callback also sets hasAnswered,
 * which makes finish() show a confirmation dialog instead of closing. With isOver set, the screen
 * opens straight on the review page.
 */
package com.heytap.ocsp.client.questionnaire;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.LevelView;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.QuestionnaireDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.QuestionnaireReq;
import com.heytap.ocsp.client.network.domain.resp.QuestionnaireResp;
import com.heytap.ocsp.client.network.domain.resp.QuestionnaireResultBean;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.questionnaire.options.BaseQuestionLayout;
import com.heytap.ocsp.client.questionnaire.options.QuestionsMultiGroup;
import com.heytap.ocsp.client.questionnaire.options.QuestionsMultiLine;
import com.heytap.ocsp.client.questionnaire.options.QuestionsRadioGroup;
import com.heytap.ocsp.client.questionnaire.options.QuestionsResult;
import com.heytap.ocsp.client.questionnaire.options.QuestionsScale;
import com.heytap.ocsp.client.questionnaire.options.QuestionsSingleLine;
import com.heytap.ocsp.client.questionnaire.options.QuestionsSpinner;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.DensityUtil;
import app.util.KeyboardHeightWatcher;
import app.util.OcspLog;
import app.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Holds all questionnaire state in the fields below; it is changed by the click handlers, the
 * keyboard listener and the two network callbacks.
 */
@SuppressLint("NonConstantResourceId")
public class QuestionnaireActivity extends BaseActivity {

    /**
     * Filled from the right when moving forward and from the left when moving back, both times to
     * the same percentage computed in showQuestion.
     */
    @BindView(R.id.id_01a5)
    LevelView progress;

    @BindView(R.id.id_08fa)
    TextView progressText;

    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;

    @BindView(R.id.id_0092)
    ShapeTextView check;

    @BindView(R.id.left_button)
    ShapeTextView leftButton;

    @BindView(R.id.id_084e)
    ShapeTextView rightButton;

    /**
     * Container of the previous and next buttons; its bottom margin is rewritten by the keyboard
     * listener in loadQuestionnaire.
     */
    @BindView(R.id.log_debug_info)
    LinearLayout lastNextLayout;

    @BindView(R.id.id_084a)
    ShapeLinearLayout resultSuccessLayout;

    @BindView(R.id.id_0959)
    LinearLayout successLayout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.id_08e0)
    AppCompatTextView questionnaireTitle;

    @BindView(R.id.id_08dc)
    AppCompatTextView questionnaireDes;

    /**
     * Receives the points from a successful submission, formatted into a string resource by
     * showResult.
     */
    @BindView(R.id.tv)
    TextView jiFenText;

    /**
     * Bound to the same view id as questionnaireTitle, so the task name written here after
     * submission replaces the questionnaire title text.
     */
    @BindView(R.id.id_08e0)
    TextView questionnaireText;

    /**
     * Shown by finish() while hasAnswered is true; its result listener is attached in
     * bindListeners and closes the screen.
     */
    QuestionnaireDialog dialog;

    /**
     * Read from the "isOver" intent extra, defaulting to false; when true, populateQuestions shows
     * the review page instead of the first question and binds no button listeners.
     */
    private boolean isOver;
    /**
     * Set once in onCreate, so the reported fill start is the moment the screen opened, not the
     * moment the survey finished loading.
     */
    private String fillStart;
    private String taskId;
    /**
     * Copied from the loaded survey's base info and sent back as the request id on submission.
     */
    private int questionnaireId;

    /**
     * Type of the page on screen: 1 to 6 for a question, or -1 for the review page that follows
     * the last question.
     */
    private int currentType;
    /**
     * Ranges from 0 to questions.size(); the value questions.size() itself means the review page,
     * and a next press from there submits.
     */
    private int currentIndex;
    /**
     * Set to 200 when submission succeeds or the server answers with code 40012, then handed to
     * setResult for the caller.
     */
    private int resultCode;

    /**
     * Filled once by populateQuestions in response order, minus skipped types; the same beans go
     * to the question layouts, and buildSubmitRequest reads the answers back from them.
     */
    private final List<QuestionnaireBean> questions = new ArrayList<>();
    /**
     * Becomes true the first time any question reports it can proceed; cleared only by a
     * successful submit, server code 40012 or the dialog result, and while true it turns finish()
     * into a confirmation prompt.
     */
    private boolean hasAnswered;

    /**
     * Cached once so both keyboard callbacks change and reapply the same params object.
     */
    ViewGroup.MarginLayoutParams lastNextLayoutParams;

    /**
     * Shared by the fill start and fill end timestamps so both use one pattern and the
     * LocalTime.LOCAL_TIME locale.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Loads the questionnaire and moves the bottom buttons along with the keyboard.
     */
    private void loadQuestionnaire() {
        // Must run after ButterKnife.bind in onCreate, because lastNextLayout is a bound view.
        lastNextLayoutParams = (ViewGroup.MarginLayoutParams) lastNextLayout.getLayoutParams();

        // Keeps the button bar clear of the soft keyboard by changing only its bottom margin.
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // Keyboard shown: a fixed 34dp bottom margin, converted to pixels; setLayoutParams
                // is needed so the changed margin actually triggers a relayout.
                lastNextLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(QuestionnaireActivity.this, 34.0F));
                lastNextLayout.setLayoutParams(lastNextLayoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardOffset) {
                // Keyboard hidden: the reported offset plus 12dp, so an offset of 0 leaves just
                // the 12dp gap in pixels.
                lastNextLayoutParams.setMargins(0, 0, 0, keyboardOffset + DensityUtil.dp2px(QuestionnaireActivity.this, 12.0F));
                lastNextLayout.setLayoutParams(lastNextLayoutParams);
            }
        });

        // Loading state is shown before the request and replaced by showLoadResult or
        // showResultState in the callbacks.
        showLoading();
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        String surveyId = getIntent().getStringExtra("surveyId");
        isOver = getIntent().getBooleanExtra("isOver", false);
        // The request is asynchronous; the survey id goes to the API as read from the intent, and
        // the UI is built only in onSuccess.
        ApiFactory.createTaskApi().getSurveyInfo(surveyId).enqueue(new ResponseCallback<QuestionnaireResp>(this) {
            @Override
            public void onHttpError(int code) {
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                showLoadResult(false, 0, t);
            }

            @Override
            public void onServerError(int code, String message) {
                // Server-side failures show the server's message through the result state, while
                // HTTP and network failures pass their code or throwable to showLoadResult.
                showResultState(false, message, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<QuestionnaireResp>> response, ResponseMsg<QuestionnaireResp> wrapperData, QuestionnaireResp data) {
                // The content state is shown before the questions are built, so the first question
                // appears inside the visible layout.
                showLoadResult(true, 0, null);
                // Stored here because buildSubmitRequest needs the survey id long after this
                // response is gone.
                questionnaireId = data.getBaseInfo().getId();
                populateQuestions(data);
            }
        });
    }

    /**
     * Called only from populateQuestions after the first question is shown, and not in isOver
     * mode; the dialog must already exist, which onCreate guarantees.
     */
    private void bindListeners() {
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);

        dialog.setResultListener(this::onDialogDismiss);
        check.setOnClickListener(this::onCheckClick);
    }

    private void onLeftButtonClick(View v) {
        goPrevious();
    }

    private void onRightButtonClick(View v) {
        goNext();
    }

    /**
     * Clears hasAnswered before calling finish() so the re-entrant call goes straight to
     * super.finish() instead of reopening the dialog.
     */
    private void onDialogDismiss(boolean leave) {
        hasAnswered = false;
        finish();
    }

    private void onCheckClick(View v) {
        showSummary();
    }

    /**
     * Toggles the description between 3 lines and unlimited; onCreate sets the starting limit of
     * 3.
     */
    private void toggleDescription(View view) {
        questionnaireDes.setMaxLines(questionnaireDes.getMaxLines() == 3 ? Integer.MAX_VALUE : 3);
    }

    /**
     * Steps back one page, including from the review page to the last question, and shows the
     * description only on the first question.
     */
    private void goPrevious() {
        if (currentIndex > 0) {
            currentIndex--;
            showQuestion(false);
            questionnaireDes.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
        } else { // == 0
            // Back on the first question leaves the screen through the overridden finish(), which
            // prompts if anything has been answered.
            finish();
        }
    }

    /**
     * Worked example with 3 questions: from index 0 or 1, next moves to the following question;
     * from index 2 it moves to index 3, the review page; from index 3 it submits.
     */
    private void goNext() {
        if (currentIndex < questions.size() - 1) {
            currentIndex++;
            showQuestion(true);
        } else if (currentIndex == questions.size()) {
            submitAnswers();
        } else {
            currentIndex++;
            showQuestion(true);
        }

        // After a submit the index stays at questions.size(), so this hides the description there
        // too.
        questionnaireDes.setVisibility(currentIndex == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches to the success view and sets resultCode before submitAnswers passes it to
     * setResult.
     */
    private void showResult(QuestionnaireResultBean result) {
        resultCode = 200;
        // Cleared so a later back press or finish() closes without the confirmation dialog.
        hasAnswered = false;
        successLayout.setVisibility(View.VISIBLE);
        lastNextLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

        // The string resource is a format pattern and the points value fills its placeholder.
        jiFenText.setText(String.format(getString(R.string.string_0388), result.getPoints()));
        questionnaireText.setText(result.getTaskName());
        setTitleRes(R.string.string_0591, TitleBarEnum.NORMAL);
    }

    @SuppressLint("DefaultLocale")
    private void showQuestion(boolean isGoNext) {
        if (questions.size() > 0) {
            if (isGoNext) {
                // Percentage of pages reached, integer division: with 3 questions, index 1 gives
                // 2*100/3 = 66, and on the review page index 3 gives 133, capped to 100.
                progress.setProgressRight(Math.min((currentIndex + 1) * 100 / questions.size(), 100));
            } else {
                progress.setProgressLeft(Math.min((currentIndex + 1) * 100 / questions.size(), 100));
            }
            // Counter is capped at the question count, so the review page of a 3-question survey
            // reads "3/3", not "4/3".
            progressText.setText(String.format("%d/%d", Math.min(currentIndex + 1, questions.size()), questions.size()));
        }

        // Past the last question: the review page, marked by currentType -1.
        if (currentIndex > questions.size() - 1) {
            currentType = -1;
            leftButton.setText(R.string.string_0a99);
            rightButton.setText(R.string.string_0b2b);
        } else {
            currentType = questions.get(currentIndex).getType();

            // Last question: the right button gets its own label, and when there is only one
            // question the left button uses the same label as on the first question.
            if (currentIndex == questions.size() - 1) {
                if (questions.size() == 1) {
                    leftButton.setText(R.string.string_03e3);
                } else {
                    leftButton.setText(R.string.string_0a99);
                }
                rightButton.setText(R.string.string_03f2);
            } else {
                if (currentIndex == 0) {
                    leftButton.setText(R.string.string_03e3);
                } else {
                    leftButton.setText(R.string.string_0a99);
                }
                rightButton.setText(R.string.string_0ac4);

            }
        }

        // Everything is hidden and emptied first so only the layout chosen by the switch stays
        // visible; a type not matched below leaves an empty screen.
        progressLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.GONE);
        lastNextLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        scrollView.removeAllViews();

        // Each question case follows the same order: give the layout its bean, build it with the
        // 1-based question number, attach canNextCallback, then ask it to report its state so the
        // next button reflects any existing answer at once.
        switch (currentType) {
            case 1: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsRadioGroup radio = new QuestionsRadioGroup(this);
                radio.setQuestion(questions.get(currentIndex));
                radio.init(currentIndex + 1);
                radio.setCanNextCallBack(canNextCallback);
                radio.checkCompletion();
                scrollView.addView(radio);
                break;
            }
            case 2: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsMultiGroup multi = new QuestionsMultiGroup(this);
                multi.setQuestion(questions.get(currentIndex));
                multi.init(currentIndex + 1);
                multi.setCanNextCallBack(canNextCallback);
                multi.checkCompletion();
                scrollView.addView(multi);
                break;
            }
            case 3: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsSpinner spinner = new QuestionsSpinner(this);
                spinner.setQuestion(questions.get(currentIndex));
                spinner.showSpinner(currentIndex + 1);
                spinner.setCanNextCallBack(canNextCallback);
                spinner.notifyAnswered();
                scrollView.addView(spinner);
                break;
            }
            case 4: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsSingleLine single = new QuestionsSingleLine(this);
                single.setQuestion(questions.get(currentIndex));
                single.showSingleLine(currentIndex + 1);
                single.setCanNextCallBack(canNextCallback);
                single.checkAnswerState();
                scrollView.addView(single);
                break;
            }
            case 5: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsMultiLine multiLine = new QuestionsMultiLine(this);
                multiLine.setQuestion(questions.get(currentIndex));
                multiLine.init(currentIndex + 1);
                multiLine.setCanNextCallBack(canNextCallback);
                multiLine.checkCompletion();
                scrollView.addView(multiLine);
                break;
            }
            case 6: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsScale scale = new QuestionsScale(this);
                scale.setQuestion(questions.get(currentIndex));
                scale.showScale(currentIndex + 1);
                scale.setCanNextCallBack(canNextCallback);
                scale.notifyAnswerState();
                scrollView.addView(scale);
                break;
            }
            // The review page gets the whole question list rather than one bean, and no completion
            // callback, so the next button keeps its last enabled state.
            case -1: {
                progressLayout.setVisibility(View.VISIBLE);
                lastNextLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                QuestionsResult result = new QuestionsResult(this);
                result.setQuestion(questions);
                result.showResult(currentIndex + 1);
                scrollView.addView(result);
                break;
            }

        }
    }

    /**
     * Called by the question layouts with whether the current answer allows moving on; it styles
     * and enables the next button accordingly.
     */
    BaseQuestionLayout.CanNextListener canNextCallback = canNext -> {

        // Only the first true value matters here; later false reports do not reset hasAnswered.
        if (!hasAnswered) {
            if (canNext) {
                hasAnswered = true;
            }
        }

        OcspLog.logDebug("onCanNext=" + canNext);
        // The colour is changed together with the enabled flag, and refreshShape is needed for the
        // new solid colour to be redrawn.
        if (canNext) {
            rightButton.setSolidColor(getColor(R.color.theme_green));
        } else {
            rightButton.setSolidColor(getColor(R.color.color_0531));
        }
        rightButton.refreshShape();

        rightButton.setEnabled(canNext);
    };

    /**
     * Sends all answers with a loading dialog up; each callback path dismisses that dialog.
     */
    private void submitAnswers() {
        LoadingDialog.showLoadingWithText(this, getString(R.string.string_0b2c));
        ApiFactory.createTaskApi().submitQuestionnaireAnswer(buildSubmitRequest()).enqueue(new ResponseCallback<QuestionnaireResultBean>(this) {
            @Override
            public void onHttpError(int code) {
                // The superclass default handling runs first, then the loading dialog is
                // dismissed.
                super.onHttpError(code);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String message) {
                LoadingDialog.dismissLoading();
                // Code 40012 is handled like completion: resultCode 200 is returned and
                // hasAnswered is cleared so finish() closes at once instead of prompting.
                if (code == 40012) {
                    resultCode = 200;
                    hasAnswered = false;
                    setResult(resultCode);
                    finish();
                } else {
                    ToastUtil.showShortToast(message);
                }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<QuestionnaireResultBean>> response, ResponseMsg<QuestionnaireResultBean> wrapperData, QuestionnaireResultBean data) {
                // showResult sets resultCode to 200 first, so setResult on the next line reports
                // it.
                showResult(data);
                setResult(resultCode);
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Builds the screen from the survey response: title and description from the base info, then
     * one QuestionnaireBean per supported subject, then the first page or the review page.
     */
    private void populateQuestions(QuestionnaireResp del) {
        if (del == null) {
            return;
        }
        if (del.getBaseInfo() != null) {
            QuestionnaireResp.BaseInfoBean baseInfo = del.getBaseInfo();
            questionnaireTitle.setText(baseInfo.getName());
            // An empty or missing description hides the view, so toggleDescription has nothing to
            // show.
            if (TextUtils.isEmpty(baseInfo.getDes())) {
                questionnaireDes.setVisibility(View.GONE);
            } else {
                questionnaireDes.setVisibility(View.VISIBLE);
                questionnaireDes.setText(baseInfo.getDes());
            }
        }

        List<QuestionnaireResp.SubjectListBean> subjectLists = del.getSubjectList();
        for (int i = 0; i < subjectLists.size(); i++) {
            QuestionnaireResp.SubjectListBean bean = subjectLists.get(i);
            QuestionnaireBean baseBean = new QuestionnaireBean();

            baseBean.setId(bean.getId());
            baseBean.setMust(bean.isEssential());
            baseBean.setTitle(bean.getName());
            baseBean.setType(bean.getType());
            baseBean.setDesStart(bean.getDesStart());
            baseBean.setDesEnd(bean.getDesEnd());

            // Single and multiple choice questions keep each choice's name, chosen flag, fill
            // text, id and whether it has a fill-in blank.
            if (baseBean.getType() == 1 || baseBean.getType() == 2) {
                List<QuestionnaireResp.SubjectListBean.ChoicesBean> choicesBeans = bean.getChoices();
                List<QuestionnaireBean.AnswerBean> answerBeans = new ArrayList<>();
                for (int count = 0; count < choicesBeans.size(); count++) {
                    QuestionnaireBean.AnswerBean answer = new QuestionnaireBean.AnswerBean();
                    answer.setOptions(choicesBeans.get(count).getName());
                    answer.setChecked(choicesBeans.get(count).isChoose());
                    answer.setText(choicesBeans.get(count).getFillText());
                    answer.setId(choicesBeans.get(count).getId());
                    // Rewritten on every choice, so after the loop the question's message holds
                    // the last choice's fill text.
                    baseBean.setMessage(choicesBeans.get(count).getFillText());
                    answer.setOther(choicesBeans.get(count).isHasFillBlank());
                    answerBeans.add(answer);
                }

                baseBean.setAnswerBeans(answerBeans);
            } else if (baseBean.getType() == 3) {
                List<QuestionnaireResp.SubjectListBean.ChoicesBean> choicesBeans = bean.getChoices();
                List<QuestionnaireBean.AnswerBean> answerBeans = new ArrayList<>();
                for (int count = 0; count < choicesBeans.size(); count++) {
                    QuestionnaireBean.AnswerBean answer = new QuestionnaireBean.AnswerBean();
                    answer.setOptions(choicesBeans.get(count).getName());
                    answer.setChecked(choicesBeans.get(count).isChoose());
                    answer.setId(choicesBeans.get(count).getId());
                    answerBeans.add(answer);
                }

                baseBean.setAnswerBeans(answerBeans);
            } else if (baseBean.getType() == 4 || baseBean.getType() == 5) {
                baseBean.setMessage(bean.getBlankStr());
                baseBean.setHintMessage(bean.getHintMessage());
            } else if (baseBean.getType() == 6) {
                List<QuestionnaireResp.SubjectListBean.ChoicesBean> choicesBeans = bean.getChoices();
                List<QuestionnaireBean.AnswerBean> answerBeans = new ArrayList<>();
                for (int count = 0; count < choicesBeans.size(); count++) {
                    QuestionnaireBean.AnswerBean answer = new QuestionnaireBean.AnswerBean();
                    answer.setOptions(choicesBeans.get(count).getName());
                    answer.setChecked(choicesBeans.get(count).isChoose());
                    answer.setId(choicesBeans.get(count).getId());
                    answerBeans.add(answer);
                }

                baseBean.setAnswerBeans(answerBeans);
            } else {
                // unknown question types are skipped
                continue;
            }
            questions.add(baseBean);
        }
        // An empty or fully skipped subject list leaves the screen with no question shown and no
        // listeners bound.
        if (questions.size() > 0) {
            if (isOver) {
                showSummary();
            } else {
                // Set here even though showQuestion derives it again from currentIndex, which is
                // still 0.
                currentType = questions.get(0).getType();
                showQuestion(true);
                bindListeners();
            }
        }
    }

    /**
     * Converts the answered beans into the submit request; a question with no checked choice is
     * still sent, with an empty choice list.
     */
    private QuestionnaireReq buildSubmitRequest() {
        QuestionnaireReq questionnaireReq = new QuestionnaireReq();
        List<QuestionnaireReq.SubjectListBean> subjectListBeans = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getType() == 1 || questions.get(i).getType() == 2) {
                QuestionnaireReq.SubjectListBean subjectListBean = new QuestionnaireReq.SubjectListBean();
                subjectListBean.setId(questions.get(i).getId());
                List<QuestionnaireReq.SubjectListBean.ChoicesBean> choicesBeans = new ArrayList<>();
                for (int count = 0; count < questions.get(i).getAnswerBeans().size(); count++) {
                    QuestionnaireReq.SubjectListBean.ChoicesBean choicesBean;
                    // Single choice: only the first checked answer is sent, and its fill text is
                    // included only when that choice has a blank.
                    if (questions.get(i).getType() == 1) {
                        if (questions.get(i).getAnswerBeans().get(count).isChecked()) {
                            choicesBean = new QuestionnaireReq.SubjectListBean.ChoicesBean();
                            if (questions.get(i).getAnswerBeans().get(count).isOther()) {
                                choicesBean.setBlankStr(questions.get(i).getAnswerBeans().get(count).getText());
                            }
                            choicesBean.setId(questions.get(i).getAnswerBeans().get(count).getId());
                            choicesBeans.add(choicesBean);
                            break;
                        }
                    } else {
                        if (questions.get(i).getAnswerBeans().get(count).isChecked()) {
                            choicesBean = new QuestionnaireReq.SubjectListBean.ChoicesBean();
                            if (questions.get(i).getAnswerBeans().get(count).isOther()) {
                                choicesBean.setBlankStr(questions.get(i).getAnswerBeans().get(count).getText());
                            }
                            choicesBean.setId(questions.get(i).getAnswerBeans().get(count).getId());
                            choicesBeans.add(choicesBean);
                        }
                    }
                }

                subjectListBean.setChoices(choicesBeans);
                subjectListBeans.add(subjectListBean);

            } else if (questions.get(i).getType() == 4 || questions.get(i).getType() == 5) {
                QuestionnaireReq.SubjectListBean subjectListBean = new QuestionnaireReq.SubjectListBean();
                subjectListBean.setBlankStr(questions.get(i).getMessage());
                subjectListBean.setId(questions.get(i).getId());
                subjectListBeans.add(subjectListBean);
            } else if (questions.get(i).getType() == 3) {
                QuestionnaireReq.SubjectListBean subjectListBean = new QuestionnaireReq.SubjectListBean();
                subjectListBean.setId(questions.get(i).getId());
                List<QuestionnaireReq.SubjectListBean.ChoicesBean> choicesBeans = new ArrayList<>();
                for (int count = 0; count < questions.get(i).getAnswerBeans().size(); count++) {
                    if (questions.get(i).getAnswerBeans().get(count).isChecked()) {
                        QuestionnaireReq.SubjectListBean.ChoicesBean choicesBean = new QuestionnaireReq.SubjectListBean.ChoicesBean();
                        choicesBean.setId(questions.get(i).getAnswerBeans().get(count).getId());
                        choicesBeans.add(choicesBean);
                        break;
                    }
                }
                subjectListBean.setChoices(choicesBeans);
                subjectListBeans.add(subjectListBean);
            } else if (questions.get(i).getType() == 6) {
                QuestionnaireReq.SubjectListBean subjectListBean = new QuestionnaireReq.SubjectListBean();
                subjectListBean.setId(questions.get(i).getId());
                List<QuestionnaireReq.SubjectListBean.ChoicesBean> choicesBeans = new ArrayList<>();
                for (int count = 0; count < questions.get(i).getAnswerBeans().size(); count++) {
                    if (questions.get(i).getAnswerBeans().get(count).isChecked()) {
                        QuestionnaireReq.SubjectListBean.ChoicesBean choicesBean = new QuestionnaireReq.SubjectListBean.ChoicesBean();
                        choicesBean.setId(questions.get(i).getAnswerBeans().get(count).getId());
                        choicesBeans.add(choicesBean);
                        break;
                    }
                }
                subjectListBean.setChoices(choicesBeans);
                subjectListBeans.add(subjectListBean);
            }
        }

        questionnaireReq.setId(questionnaireId);
        questionnaireReq.setFillStart(fillStart);
        questionnaireReq.setTaskId(taskId);
        // Fill end is taken at build time, just before sending, with the same formatter as
        // fillStart.
        questionnaireReq.setFillEnd(dateFormat.format(new Date()));
        questionnaireReq.setFromType(4);
        questionnaireReq.setSubjectList(subjectListBeans);

        return questionnaireReq;
    }

    /**
     * Read-only review used in isOver mode and by the check button; navigation buttons and
     * progress are hidden.
     */
    private void showSummary() {
        setTitleRes(R.string.string_0a16, TitleBarEnum.NORMAL);
        successLayout.setVisibility(View.GONE);
        lastNextLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        scrollView.removeAllViews();

        progressLayout.setVisibility(View.GONE);
        QuestionsResult result = new QuestionsResult(this);
        result.setQuestion(questions);
        // Passes 0 where the review page reached from the last question passes currentIndex + 1.
        result.showResult(0);

        scrollView.addView(result);
    }

    /**
     * While hasAnswered is true, every exit through finish(), including back on the first
     * question, shows the dialog instead of closing.
     */
    @Override
    public void finish() {
        if (hasAnswered) {
            dialog.showSafely();
        } else {
            super.finish();
        }
    }

    /**
     * Order matters: views are bound before anything touches them, the dialog exists before
     * bindListeners can run, and fillStart is recorded before the survey request starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);

        super.titleView = findViewById(R.id.titleView);
        bindViews(findViewById(R.id.layoutState));

        setTitleRes(R.string.string_0a00, TitleBarEnum.NORMAL);
        dialog = new QuestionnaireDialog(this);
        fillStart = dateFormat.format(new Date());

        loadQuestionnaire();
        // Runs after the request is only enqueued, so the 3-line limit is in place before
        // populateQuestions sets the description.
        questionnaireDes.setMaxLines(3);
        questionnaireDes.setOnClickListener(this::toggleDescription);
    }
}
