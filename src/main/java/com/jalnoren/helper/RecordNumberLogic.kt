/*
 * Opens the record number web page in a browser through ApkUtil.
 */
package com.jalnoren.helper

import com.jalnoren.utils.ApkUtil

class RecordNumberLogic {

    /**
     * 打开备案号的网页
     */
    fun openRecordNumberWeb() {
        ApkUtil.openBrowser("https://beian.miit.gov.cn/#/home", 0)
    }

}
