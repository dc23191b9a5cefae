package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.jalnoren.plugin.adbase.vipbanner.VipBannerHelper;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.autolayout.vpbanner1.BBVpBanner1;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import localserver.AdService;

/**
 * The member page's banner filled by an own ad: account/toMemberCenter opens the member centre, whose top banner
 * shows the own ad of the member-page banner placement (66) in its carousel in place of the
 * image banner, and reports it seen.
 */
public class AdMemberVipBannerTest extends AdOwnSlotBase {

    @Test
    public void memberCentreTopBannerShowsTheOwnAd() throws Exception {
        // The slot's ad has loaded and its picture is fetched (the carousel takes ready pictures only).
        idleUntil(AdBasePao.Companion::isVipBannerLoad);
        idleUntil(() -> {
            BAdInfo ad = VipBannerHelper.INSTANCE.getProvider().getBAd().getAvailableBAdInfo();
            return ad != null && !ad.getAdNativeList().get(0).getContent().getReadyImgList().isEmpty();
        });
        data("account/toMemberCenter?source=1");
        Intent page = nextPage();
        assertEquals(MemberCenterActivity.class.getName(), page.getComponent().getClassName());
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class, page).setup().get();
        BBVpBanner1<?, ?> banner = centre.findViewById(R.id.vpBanner);
        idleUntil(() -> banner.getVisibility() == View.VISIBLE && banner.getAdapter() != null);
        assertEquals(View.GONE, centre.findViewById(R.id.ivBanner).getVisibility());
        idleUntil(() -> server.service(AdService.class).reports.toString().contains("/AdReport/view?{adID=6601"));
    }
}
