/*
 * Runnable that runs a Facebook-type login through LoginManager.performLogin.
 */
package d.a.login;

import app.strings.AnalysisConstants;

class FacebookLoginTask implements Runnable {

  final LoginManager owner;
  final String token;
  final String accountId;

  /**
   * facebookLogin passes the open token as accountId and the game account id as token, which run
   * forwards as performLogin's openToken and gameAccountId.
   */
  FacebookLoginTask(LoginManager loginManager, String accountId,
      String token) {
    this.owner = loginManager;
    this.accountId = accountId;
    this.token = token;
  }

  @Override
  public void run() {
    this.owner.performLogin(AnalysisConstants.LOGIN_TYPE_FACEBOOK, this.accountId, this.token);
  }
}
