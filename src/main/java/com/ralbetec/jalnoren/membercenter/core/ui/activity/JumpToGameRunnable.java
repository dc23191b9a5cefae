/*
 * Finishes the pay-success activity with RESULT_OK and a KEY_MEMBER_JUMP_TO_GAME extra set to
 * true, after recording an analytics event. A Once tag keyed on the activity name debounces
 * repeated runs, so a second run inside the window produces no extra event or finish.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.jalnoren.membercenter.analysis.product.ProductReporterManager;

import java.util.HashMap;

import jonathanfinerty.once.Once;

public final class JumpToGameRunnable implements Runnable {

    public final AppRunningCheckAction action;

    public JumpToGameRunnable(AppRunningCheckAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Skip if this already ran within the last 500 ms
        if (Once.beenDone(500L, "MemberPlanPaySuccessActivity")) {
            return;
        }
        HashMap<String, String> map = new HashMap<>(1);
        map.put("select", "继续学习");
        ProductReporterManager.get().getRecorder().recordEvent("paysuccessfull_select", map);
        // The mark is set only when a run goes ahead, so the 500 ms window restarts from this run.
        Once.markDone("MemberPlanPaySuccessActivity");
        Intent intent = new Intent();
        intent.putExtra("KEY_MEMBER_JUMP_TO_GAME", true);
        // setResult must come before finish so the calling activity receives this intent.
        action.activity.setResult(Activity.RESULT_OK, intent);
        action.activity.finish();
    }
}
