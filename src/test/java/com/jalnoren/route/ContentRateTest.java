package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.jalnoren.plugin.rate.ui.RateActivity;
import com.jalnoren.plugin.rate.ui.RateFeedbackActivity;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.util.List;
import java.util.Map;

import localserver.FeedbackService;
import localserver.StandInServer;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Rate, from the start with the config server answering. */
@RunWith(RobolectricTestRunner.class)
public class ContentRateTest {
    private StandInServer server;
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        main = GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The rate plugin asks the config server for its config at start; the game's review on the first day of use is refused (0), in the other scene it opens the rate page (1) with the config's title and its five stars; a low rating's feedback page sends a full feedback to the feedback service and thanks the user. */
    @Test
    public void appReviewOpensTheRatePageFromTheConfig() throws Exception {
        idleUntil(() -> RateManager.getInstance().getRateConfig() != null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        int from = Cocos2dxEngine.getCalls().size();
        assertEquals("true", data("business/openAppReview?{\"scene\":\"2\",\"from\":\"home\"}"));
        idleUntil(() -> rateAnswer(from) != null);
        assertTrue(rateAnswer(from), rateAnswer(from).contains("\"0\""));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        int next = Cocos2dxEngine.getCalls().size();
        data("business/openAppReview?{\"scene\":\"3\",\"from\":\"home\"}");
        idleUntil(() -> rateAnswer(next) != null);
        assertTrue(rateAnswer(next), rateAnswer(next).contains("\"1\""));
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RateActivity.class.getName(), started.getComponent().getClassName());
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, started).setup().get();
        assertEquals("Do you like the game?", ((TextView) rate.findViewById(R.id.tvTitle)).getText().toString());
        // Three of the five stars is under the rate limit: the feedback page opens and this one closes.
        ViewGroup stars = rate.findViewById(R.id.llRate);
        assertEquals(5, stars.getChildCount());
        stars.getChildAt(2).performClick();
        Intent feedback = shadowOf(rate).getNextStartedActivity();
        assertEquals(RateFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(rate.isFinishing());
        // A full feedback reaches the feedback service, which keeps it, and the page thanks the user.
        RateFeedbackActivity page = Robolectric.buildActivity(RateFeedbackActivity.class, feedback).setup().get();
        ((EditText) page.findViewById(R.id.etDes)).setText("游戏很好玩");
        ((EditText) page.findViewById(R.id.etContact)).setText("13600136000");
        page.findViewById(R.id.llBtn).performClick();
        idleUntil(page::isFinishing);
        assertEquals("您的反馈已收到，感谢您的支持~", ShadowToast.getTextOfLatestToast());
        Map<String, String> taken = server.service(FeedbackService.class).feedbacks().get(0);
        assertEquals("游戏很好玩", taken.get("content"));
        assertEquals("13600136000", taken.get("contract"));
    }

    private static String rateAnswer(int from) {
        List<String[]> calls = Cocos2dxEngine.getCalls();
        for (String[] call : calls.subList(from, calls.size())) {
            if (call.length > 2 && call[2] != null && call[2].contains("SCORE_DIALOG_CALLBACK")) {
                return call[2];
            }
        }
        return null;
    }
}
