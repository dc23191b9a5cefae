/*
 * Holds a question name and its answer, both starting as empty strings.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.bean

class QuestionBean {
    var name: String = ""

    var answer: String = ""

}
