package ads.unity;

/**
 * Finish listener that ignores the callback.
 */
final class EmptyAdsListener implements Ads.FinishListener {
  /**
   * Discards every finish event, whatever the placement or finish state.
   */
  @Override
  public final void onFinish(String placementId,
      Ads.FinishState state) {}
}
