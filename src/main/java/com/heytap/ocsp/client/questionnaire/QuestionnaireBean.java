/*
 * Holds one questionnaire question as a serializable value object, together with its list of
 * answer options. Each option is an AnswerBean that carries its own checked and isOther flags, so
 * a question and the user's picks travel as one object graph. Both classes only store values
 * through getters and setters and do no checks. Both toString methods print just a subset of the
 * fields.
 */
package com.heytap.ocsp.client.questionnaire;

import java.io.Serializable;
import java.util.List;

public class QuestionnaireBean implements Serializable {
    /**
     * A fixed stream version, so serialized copies still read back as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 2692273940447554520L;

    private String title;
    private String message;
    private long id;
    private String desStart;
    private String desEnd;

    private boolean must;

    private String hintMessage;

    private int type;
    /**
     * 是否结束
     */
    private boolean isFinish;

    /**
     * Returns the stored list itself, so changes made by the caller change this bean. It is null
     * until setAnswerBeans is called.
     */
    public List<AnswerBean> getAnswerBeans() {
        return answerBeans;
    }

    public void setAnswerBeans(List<AnswerBean> answerBeans) {
        this.answerBeans = answerBeans;
    }

    /**
     * The field is declared after its accessors, but it is still part of the serialized state
     * because it is not transient.
     */
    private List<AnswerBean> answerBeans;

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public String getHintMessage() {
        return hintMessage;
    }

    public void setHintMessage(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public String getDesStart() {
        return desStart;
    }

    public void setDesStart(String desStart) {
        this.desStart = desStart;
    }

    public String getDesEnd() {
        return desEnd;
    }

    public void setDesEnd(String desEnd) {
        this.desEnd = desEnd;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A single answer option. The getters and setters work on one plain field each, with no link
     * back to the question that holds it.
     */
    public static class AnswerBean implements Serializable {

        private long id;

        private String text;

        private String options;

        private boolean checked;

        private boolean isOther;

        /**
         * Prints only isOther, options and checked, the last under the label isCheck, and leaves
         * out id and text.
         */
        @Override
        public String toString() {
            return "AnswerBean{" +
                    "isOther=" + isOther +
                    ", options='" + options + '\'' +
                    ", isCheck=" + checked +
                    '}';
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public String getOptions() {
            return options;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isOther() {
            return isOther;
        }

        public void setText(String text) {
            this.text = text;
        }


        public void setOptions(String options) {
            this.options = options;
        }

        public void setOther(boolean other) {
            this.isOther = other;
        }
    }



    /**
     * Leaves out id, desStart, desEnd, must and hintMessage. The answer list prints through each
     * AnswerBean's own toString.
     */
    @Override
    public String toString() {
        return "QuestionnaireBean{" +
                "isFinish=" + isFinish +
                ", type=" + type +
                ", message='" + message + '\'' +
                ", title='" + title + '\'' +
                ", answerBeans=" + answerBeans +
                '}';
    }
}
