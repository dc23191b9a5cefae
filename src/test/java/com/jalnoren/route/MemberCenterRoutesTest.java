package com.jalnoren.route;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.membercenter.activity.RedeemCodeWebViewActivity;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.TransactionRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * P10 member centre jobs as the game starts them: each route opens its page through
 * MemberCenterPao, the member-centre plugin and MemberCenterManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberCenterRoutesTest {

    /** Job 36: account/toMemberCenter opens the member centre. */
    @Test
    public void toMemberCenterOpensMemberCenter() throws Exception {
        opens("account/toMemberCenter?source=1", MemberCenterActivity.class);
    }

    /** Job 41: push/toConvertCode opens the redeem-code page. */
    @Test
    public void toConvertCodeOpensRedeemCodePage() throws Exception {
        opens("push/toConvertCode", RedeemCodeWebViewActivity.class);
    }

    /** Job 43: account/toOrderList opens the order list. */
    @Test
    public void toOrderListOpensOrderList() throws Exception {
        opens("account/toOrderList", TransactionRecordsActivity.class);
    }

    static void opens(String route, Class<?> page) throws Exception {
        GameRouteCalls.startToMain();
        GameRouteCalls.data(route);
        List<String> started = new ArrayList<>();
        GameRouteCalls.idleUntil(() -> {
            Intent intent = shadowOf(App.get()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                started.add(intent.getComponent().getClassName());
            }
            return started.contains(page.getName());
        });
    }
}
