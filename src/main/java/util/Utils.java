/*
 * An empty holder class whose private constructor blocks instantiation.
 */
package util;

public final class Utils {
	private Utils() {

	}
}
