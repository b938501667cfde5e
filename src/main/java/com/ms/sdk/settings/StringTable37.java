package com.ms.sdk.settings;

/** A hidden string table (see StringTable). */
final class StringTable37 extends StringTable {
}
