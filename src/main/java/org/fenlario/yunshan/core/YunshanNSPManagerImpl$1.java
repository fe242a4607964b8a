/*
 * Connects the refresh timer to the manager: startRefreshThread schedules one instance, whose run
 * calls sendRefreshTokenMsg on the timer's daemon thread.
 */
package org.fenlario.yunshan.core;

/**
 * The scheduled token refresh. It sends a RefreshTokenMsg carrying the refresh token held when it
 * runs.
 */
class YunshanNSPManagerImpl$1 implements Runnable {
    final YunshanNSPManagerImpl manager;

    YunshanNSPManagerImpl$1(YunshanNSPManagerImpl manager) {
        this.manager = manager;
    }

    public void run() {
        this.manager.sendRefreshTokenMsg();
    }
}
