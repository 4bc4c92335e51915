/*
 * Ends the pull-to-refresh state of the ecosystem screen's refreshList each time it is run.
 */
package com.sellelor.uc.activity.contact;

class EcosystemRefreshCompleter implements Runnable {

    final EcosystemActivity activity;

    EcosystemRefreshCompleter(EcosystemActivity a) {
        activity = a;
    }

    public void run() {
        activity.refreshList.onRefreshComplete();
    }
}
