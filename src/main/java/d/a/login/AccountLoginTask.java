/*
 * Runnable that carries one account login, with its ggid, open token and extras, to
 * LoginManager.sendAccountLogin, so the work runs on the thread of the handler it is posted to.
 */
package d.a.login;

import java.util.Map;

class AccountLoginTask implements Runnable {

  final LoginManager owner;
  final String gameAccountId;
  final String ggid;
  final String openToken;
  /**
   * Raw Map, handed to sendAccountLogin unchanged as its extras.
   */
  final Map extras;
  final String type;

  AccountLoginTask(LoginManager loginManager, String type,
      String gameAccountId, String ggid, String openToken, Map extras) {
    this.owner = loginManager;
    this.type = type;
    this.gameAccountId = gameAccountId;
    this.ggid = ggid;
    this.openToken = openToken;
    this.extras = extras;
  }

  @Override
  public void run() {
    this.owner.sendAccountLogin(this.type, this.gameAccountId, this.ggid, this.openToken,
        this.extras);
  }
}
