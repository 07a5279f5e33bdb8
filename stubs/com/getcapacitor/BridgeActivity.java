// Stand-in for Capacitor's BridgeActivity, which no registry reached here serves: a plain
// Activity. The WebView bridge that the real one hosts, and its web app, are no part of this project.
package com.getcapacitor;

import android.app.Activity;

/**
 * The empty body sets no content view, unlike Capacitor, whose BridgeActivity builds its bridge in
 * onCreate.
 */
public class BridgeActivity extends Activity {
}
