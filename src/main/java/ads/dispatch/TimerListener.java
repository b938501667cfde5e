package ads.dispatch;

/**
 * May be called on a Timer thread or the stopAndNotify caller.
 */
interface TimerListener
{
	// Simply to fire callbacks
	void onTimeout();
}
