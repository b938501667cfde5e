/*
 * On success, clears the owner's configTask, so reconnects no longer restart it, and hands the
 * body to saveConfig; failures keep the task for a later restart.
 */
package app.http.task;

import analysis.controller.AnalysisController;

class ResetCallback implements ResponseListener {
    final RequestManager owner;

    ResetCallback(RequestManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String body, int code) {
        owner.configTask = null;
        AnalysisController.getInstance().saveConfig(body);
    }

    @Override
    public void onFailure(String body, int code) {
    }
}
