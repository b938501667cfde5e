/*
 * Runnable that forwards a typed login to LoginManager.performLogin on the handler's thread.
 */
package d.a.login;

class CommonLoginTask implements Runnable {

  final LoginManager owner;
  final String accountId;
  final String openToken;
  final String type;

  /**
   * commonLogin passes the open token as accountID and the game account id as openToken; run
   * forwards them in that order, which matches performLogin's (type, openToken, gameAccountId)
   * parameters.
   */
  CommonLoginTask(LoginManager loginManager, String type,
      String accountID,
      String openToken) {
    this.owner = loginManager;
    this.type = type;
    this.accountId = accountID;
    this.openToken = openToken;
  }

  @Override
  public void run() {
    this.owner.performLogin(this.type, this.accountId, this.openToken);
  }
}
