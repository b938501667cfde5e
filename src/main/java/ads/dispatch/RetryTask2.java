/*
 * A Runnable that forwards to handleRetry on the holder's owner when run.
 */
package ads.dispatch;

class RetryTask2 implements Runnable {

    final MediationHolder holder;

    RetryTask2(MediationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.owner.handleRetry();
    }

}
