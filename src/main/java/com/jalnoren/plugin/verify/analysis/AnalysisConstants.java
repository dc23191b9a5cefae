/*
 * Declares two string constants, a key and a secret, that any implementing class can refer to
 * without qualification.
 */
package com.jalnoren.plugin.verify.analysis;

public interface AnalysisConstants {

    String analysisKey = "K677EE17F_B9D3_B7BF_C148_A9F0E39F3473";
    String analysisSecret = "LEB771099_C20D_9609_E7A2_71912D3BC5BB";
}
