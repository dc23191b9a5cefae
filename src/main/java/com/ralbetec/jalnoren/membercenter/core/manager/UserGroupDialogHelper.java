package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

/**
 * Helper of the user-group (discount package) dialog. log writes under the user-group dialog tag,
 * as the other managers of this package log under their own.
 */
public class UserGroupDialogHelper {

    public static void log(String msg) {
        MemberCenterLogTag.INSTANCE.showLog(msg, MemberCenterLogTag.user_group_dialog);
    }
}
