package com.zaltavik.analysis.utils;

/**
 * The name the session queue logs through; the same log as Logger.
 */
public class LogUtil extends Logger {
}
