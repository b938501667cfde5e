/*
 * Runnable that runs a custom-type login through LoginManager.performLogin.
 */
package d.a.login;

import app.strings.AnalysisConstants;

class CustomLoginTask implements Runnable {

  final String ggid;
  final LoginManager owner;
  final String token;

  /**
   * sendLogin passes the open token as ggid and the game account id as token; run forwards them as
   * performLogin's openToken and gameAccountId.
   */
  CustomLoginTask(LoginManager loginManager, String ggid,
      String token) {
    this.owner = loginManager;
    this.ggid = ggid;
    this.token = token;
  }

  @Override
  public void run() {
    this.owner.performLogin(AnalysisConstants.LOGIN_TYPE_CUSTOM, this.ggid, this.token);
  }
}
