/*
 * Runnable that runs a guest-type login through performLogin with an empty open token.
 */
package d.a.login;

import app.strings.AnalysisConstants;

class GuestLoginTask implements Runnable {

  final String token;
  final LoginManager owner;

  /**
   * The stored token is the caller's game account id, and it reaches performLogin as
   * gameAccountId.
   */
  GuestLoginTask(LoginManager loginManager, String token) {
    this.owner = loginManager;
    this.token = token;
  }

  @Override
  public void run() {
    owner.performLogin(AnalysisConstants.LOGIN_TYPE_GUEST, "", token);
  }
}
