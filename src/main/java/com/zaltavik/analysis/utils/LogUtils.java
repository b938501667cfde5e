package com.zaltavik.analysis.utils;

/**
 * The name most of the SDK's files log through; the same log as Logger.
 */
public class LogUtils extends Logger {
}
