package com.ralbetec.jalnoren.membercenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Proxy;

/**
 * The rule the member centre's pay choice rests on: Huawei pay is offered only on a
 * Huawei phone, on the Huawei channel, when the app's business side has the Huawei pay plugin.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberStateRulesTest {

    @After
    public void clear() {
        MemberBusinessHelper.businessImpl = null;
    }

    @Test
    public void huaweiPayNeedsPhoneChannelAndPlugin() {
        ShadowBuild.setManufacturer("HUAWEI");
        App.get().channel = "A023";
        assertFalse(MemberStateUtils.isHuaweiPayAvailable());

        MemberBusinessHelper.businessImpl = (IMemberCenterBusiness) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{IMemberCenterBusiness.class},
                (proxy, method, args) -> method.getName().equals("isHasHuaweiPayPlugin") ? Boolean.TRUE : null);
        assertTrue(MemberStateUtils.isHuaweiPayAvailable());

        App.get().channel = "A004";
        assertFalse(MemberStateUtils.isHuaweiPayAvailable());

        App.get().channel = "A023";
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Xiaomi");
        assertFalse(MemberStateUtils.isHuaweiPayAvailable());
    }
}
