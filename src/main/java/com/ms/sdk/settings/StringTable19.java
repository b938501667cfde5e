package com.ms.sdk.settings;

/** A hidden string table (see StringTable). */
final class StringTable19 extends StringTable {
}
