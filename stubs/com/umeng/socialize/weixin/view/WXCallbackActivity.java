// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Base of the app's WeChat entry activity. Since nothing is shared through WeChat here, there is
 * no share result for it to take in; subclasses handle the intent themselves.
 */
public class WXCallbackActivity extends Activity {
}
