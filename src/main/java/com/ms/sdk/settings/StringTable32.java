package com.ms.sdk.settings;

/** A hidden string table (see StringTable). */
final class StringTable32 extends StringTable {
}
