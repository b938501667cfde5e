/*
 * Runnable that runs a portal-type login through LoginManager.performLogin.
 */
package d.a.login;

import app.strings.AnalysisConstants;

class PortalLoginTask implements Runnable {

  final LoginManager owner;
  final String portalId;
  final String token;

  /**
   * portalLogin passes the open token as portalId and the game account id as token, which run
   * forwards as performLogin's openToken and gameAccountId.
   */
  PortalLoginTask(LoginManager loginManager, String portalId,
      String token) {
    this.owner = loginManager;
    this.portalId = portalId;
    this.token = token;
  }

  @Override
  public void run() {
    this.owner.performLogin(AnalysisConstants.LOGIN_TYPE_PORTAL, this.portalId, this.token);
  }
}
