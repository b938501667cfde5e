/*
 * Empty package-private class with no members or behaviour.
 */
package device.info;

class Placeholder {
}
