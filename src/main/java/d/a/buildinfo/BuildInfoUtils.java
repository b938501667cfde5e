/*
 * Holds no members and has only a private constructor, so it cannot be instantiated.
 */
package d.a.buildinfo;

public final class BuildInfoUtils {

  private BuildInfoUtils() {}
}
