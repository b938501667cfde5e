/*
 * Maps the ordinals of two enums to fixed case numbers from 1 to 4, and leaves 0 for any constant
 * not listed.
 */
package ads.dispatch;

import ads.mediation.constants.Capping.CappingMode;

class EnumSwitchMaps
{
  /**
   * The array is sized from values(), so every ordinal of the enum has a slot whatever the number
   * of constants.
   */
  static final int[] cappingModeMap = new int[CappingMode.values().length];
  static final int[] adFormatMap;
  
  static
  {
    adFormatMap = new int[AdFormat.Format.values().length];
    // Each entry is set in its own try, so a constant missing at run time throws a
    // NoSuchFieldError that is swallowed; that slot stays 0 and the other entries are still
    // filled.
    try
    {
      adFormatMap[AdFormat.Format.REWARDED_VIDEO.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      adFormatMap[AdFormat.Format.INTERSTITIAL.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      adFormatMap[AdFormat.Format.OFFERWALL.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      adFormatMap[AdFormat.Format.BANNER.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      cappingModeMap[CappingMode.CAPPED_PER_DELIVERY.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      cappingModeMap[CappingMode.CAPPED_PER_COUNT.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      cappingModeMap[CappingMode.CAPPED_PER_PACE.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignore) {}
    
    try
    {
      cappingModeMap[CappingMode.NOT_CAPPED.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignore) {}
  }
}
