package com.ms.sdk.settings;

/** A hidden string table (see StringTable). */
final class StringTable41 extends StringTable {
}
