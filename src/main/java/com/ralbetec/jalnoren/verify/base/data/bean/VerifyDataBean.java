/*
 * Carries one verification question: its display text, two question indices, the number of the
 * right answer and the list of Answer options. clear() resets these fields so the same instance
 * can be filled again.
 */
package com.ralbetec.jalnoren.verify.base.data.bean;

import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VerifyDataBean {
    public static ChangeQuickRedirect changeQuickRedirect ;
    private SpannableString text;
    private int questionIndex1;
    private int questionIndex2;
    private int rightNumber;//正确答案
    private List<Answer> answerList;

    public void clear() {
		// If PatchProxy reports that a patch handled clear(), the call returns here and the reset
		// below is skipped.
		if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"clear()",new Class[0],void.class).isSupported){
			return;
		}
        // Both indices go to -1 and rightNumber to 0, and text becomes an empty SpannableString
        // rather than null.
        questionIndex1 = -1;
        questionIndex2 = -1;
        rightNumber = 0;
        text = new SpannableString("");

        // answerList stays null until setAnswerList runs. The existing list is emptied in place,
        // so any other holder of that same list sees it empty too.
        if (answerList != null) {
            answerList.clear();
        }
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public int getQuestionIndex1() {
        return questionIndex1;
    }

    public int getQuestionIndex2() {
        return questionIndex2;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    public SpannableString getText() {
        return text;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    public void setQuestionIndex1(int questionIndex1) {
        this.questionIndex1 = questionIndex1;
    }

    public void setQuestionIndex2(int questionIndex2) {
        this.questionIndex2 = questionIndex2;
    }

    public void setRightNumber(int rightNumber) {
        this.rightNumber = rightNumber;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }
}
