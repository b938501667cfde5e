/*
 * Loads a result from the handler and passes it to the same handler's handleResult, printing any
 * exception instead of letting it escape run.
 */
package ads.dispatch;

class RetryRunnable implements Runnable
{
	final AdResponseHandler handler;
	
	RetryRunnable(AdResponseHandler handler)
	{
		this.handler = handler;
	}
	
	@Override
	public void run()
	{
		try
		{
			this.handler.handleResult(this.handler.loadResult());
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
