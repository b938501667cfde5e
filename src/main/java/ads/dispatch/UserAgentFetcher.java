/*
 * Reads the browser user-agent string from a new WebView, stores it on the provider, logs it and
 * saves it to preferences.
 */
package ads.dispatch;

import ads.mediation.constants.PreferenceStore;
import app.logging.SdkLogger;
import android.content.Context;
import android.webkit.WebView;

class UserAgentFetcher implements Runnable
{
	final UserAgentProvider provider;
	final Context context;
	
  UserAgentFetcher(UserAgentProvider provider, Context context)
	{
		this.provider = provider;
		this.context = context;
	}
	
  @Override
  public void run()
  {
    // Any exception is swallowed; if it is thrown by the WebView step, mBrowserUserAgent keeps its
    // earlier value and nothing is saved.
    try
    {
	  this.provider.mBrowserUserAgent = new WebView(this.context).getSettings().getUserAgentString();
      SdkLogger.INTERNAL.log("mBrowserUserAgent = " + this.provider.mBrowserUserAgent);
	  PreferenceStore.saveUserAgent(this.context, this.provider.mBrowserUserAgent);
    }
    catch (Exception localException) {}
  }
}
