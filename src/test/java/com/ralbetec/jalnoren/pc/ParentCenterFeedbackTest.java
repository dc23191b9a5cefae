package com.ralbetec.jalnoren.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.activity.CommonWebViewLandscapeActivity;
import com.jalnoren.app.App;
import com.jalnoren.customerservice.CustomServiceWebViewActivity;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pc.fragment.feedback.R;
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.BBRadioButton;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import localserver.FeedbackService;
import localserver.StandInServer;

/**
 * Help and feedback from the game's routes: business/openFeedback opens the parent centre on its help and
 * feedback page, whose form reaches the feedback service; account/toService opens the customer
 * service page, account/showVipOrderOut the refund page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ParentCenterFeedbackTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void feedbackFromTheGame() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        long end = System.currentTimeMillis() + 20000;
        while (!AppModuleManager.get().hasInitSDK() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        P03TestSignature.register();
        Activity home = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();

        EngineMessageManager.sendMessage("openProtocol", "jalnoren://business/openFeedback?data=game");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ParentCenterActivity centre = Robolectric.buildActivity(ParentCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // "其他" (the sixth item) asks for the text and a contact.
        RecyclerView items = centre.findViewById(R.id.rl_list);
        items.scrollToPosition(5);
        items.measure(0, 0);
        items.layout(0, 0, 1200, 600);
        items.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.rb_type).performClick();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.et_suggest).getVisibility());
        ((EditText) centre.findViewById(R.id.et_suggest)).setText("动画没有字幕");
        ((EditText) centre.findViewById(R.id.et_phone)).setText("13600136000");
        centre.findViewById(R.id.tv_confirm).performClick();

        FeedbackService feedback = server.service(FeedbackService.class);
        end = System.currentTimeMillis() + 10000;
        // The form gives way to the thank-you page once the service took it.
        while (centre.findViewById(R.id.lay).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, centre.findViewById(R.id.lay_successful_page).getVisibility());
        Map<String, String> taken = feedback.feedbacks().get(0);
        assertEquals("其他", taken.get("feedbackType"));
        assertEquals("动画没有字幕", taken.get("content"));
        assertEquals("13600136000", taken.get("contract"));

        // account/toService: the customer-service page.
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://account/toService");
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(centre).getNextStartedActivity();
        assertEquals(CustomServiceWebViewActivity.class.getName(), service.getComponent().getClassName());
        // account/showVipOrderOut: the refund page.
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://account/showVipOrderOut");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CommonWebViewLandscapeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // A quick item ("应用很卡", no text boxes) sent signed out goes with its title as content and
        // no contact; the service keeps it too.
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://business/openFeedback?data=game");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ParentCenterActivity again = Robolectric.buildActivity(ParentCenterActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // A second on, on the looper's clock and the real one (ClickUtils reads System.currentTimeMillis),
        // past the 0.8 s in which the submit button takes no second click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        items = again.findViewById(R.id.rl_list);
        items.measure(0, 0);
        items.layout(0, 0, 1200, 600);
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_type).performClick();
        again.findViewById(R.id.tv_confirm).performClick();
        end = System.currentTimeMillis() + 10000;
        while (feedback.feedbacks().size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, feedback.feedbacks().size());
        assertEquals("应用很卡", feedback.feedbacks().get(1).get("content"));
        assertEquals("", feedback.feedbacks().get(1).get("contract"));
    }

    /** A feedback item keeps the red dot that showHint puts up, and measuring it asks for no new layout. */
    @Test
    public void feedbackItemKeepsItsHint() {
        View item = LayoutInflater.from(App.get()).inflate(R.layout.item_radiobutton, null);
        BBRadioButton button = item.findViewById(R.id.rb_type);
        button.showHint();
        item.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), 0);
        item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        item.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), 0);
        assertNotNull(button.getCompoundDrawables()[2]);
        assertFalse(button.isLayoutRequested());
    }
}
