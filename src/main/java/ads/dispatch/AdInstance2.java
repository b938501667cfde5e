package ads.dispatch;

/**
 * Stands for the ad instance an AdInstanceListener reports on. Only the type is used; the class
 * behind it is not in the tree.
 */
public class AdInstance2 {
}
