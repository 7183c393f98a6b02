// Stand-in for Play's AppUpdateInfo: no update is downloaded (install status 0, unknown).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public int installStatus() {
        return 0;
    }
}
